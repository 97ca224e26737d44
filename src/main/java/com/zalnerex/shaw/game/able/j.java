package com.zalnerex.shaw.game.able;

/**
 * The platform hook MyGame.j holds: whether the game runs as an app, and what exit does.
 */
public interface j {

	boolean isapp();

	void exit();
}
