package com.zalnerex.shaw.game.able;

/**
 * The platform hook MyGame.exitable holds: whether the game runs as an app, and what exit does.
 */
public interface Exitable {

	boolean isapp();

	void exit();
}
