package com.zalnerex.shaw.game.able;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * An actor that follows a Box2D body.
 */
public interface Box2DBodyable {

    void updatePosition();

    Body getbody();
}
