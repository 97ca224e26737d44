package com.sydavan.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Clears the screen to a colour.
 */
public class GraphicsRender {

	public static void clear(float r, float g, float b, float a) {
		Gdx.gl.glClearColor(r, g, b, a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	/** Components from 0 to 255. */
	public static void clearInt(int r, int g, int b, int a) {
		clear(r / 255f, g / 255f, b / 255f, a / 255f);
	}
}
