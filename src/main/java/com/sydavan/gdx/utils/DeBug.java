package com.sydavan.gdx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.scene2d.LeLabel;

/**
 * Debug switches and logging; Log prints only while DeBug is on.
 */
public class DeBug {
	public static boolean DeBug = false;
	public static boolean DeBugOptionsMenu = false;

	public static void Log(Class<?> cls, String message) {
		if (DeBug) {
			Gdx.app.log(cls.getSimpleName(), message);
		}
	}

	public static void error(Class<?> cls, String message) {
		Gdx.app.error(cls.getSimpleName(), message);
	}

	public static String FPS() {
		return "FPS:" + Gdx.graphics.getFramesPerSecond();
	}

	/** A label for FPS(), in libGDX's built-in font. */
	public static LeLabel FPSLabel(Color color) {
		return new LeLabel(FPS(), new Label.LabelStyle(new BitmapFont(), color), LeApplicationConfiguration.screenStyle);
	}
}
