package com.zalnerex.shaw.game.able;

/**
 * Updated once per frame by its owner.
 */
public interface Updateable {

    void update(float delta);
}
