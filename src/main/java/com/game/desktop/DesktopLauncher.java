package com.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.cydarix.engine.SDK;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.zalnerex.audio.GDXSound;
import com.zalnerex.shaw.game.MyGame;

import sdk.game.shaw.ADAgent;

/**
 * Desktop start: sets what MainActivity and AndroidLauncher set, then runs MyGame in a portrait
 * LWJGL3 window. Run it with assets/ as the working directory.
 */
public class DesktopLauncher {
	/**
	 * The platform hooks: ad slots, MyGame.exitable, the SDK bridge, the audio backend and debug flags.
	 */
	public static void initialize() {
		DesktopSDK desktopSDK = new DesktopSDK();
		ADAgent.onCreate(desktopSDK, desktopSDK);
		MyGame.exitable = desktopSDK;
		SDK.init(desktopSDK);
		SoundManager.initGDXAudio(new GDXSound());
		DeBug.DeBugOptionsMenu = false;
		DeBug.DeBug = false;
	}

	public static void main(String[] args) {
		initialize();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Adventure 2107");
		config.setWindowedMode(384, 768);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MyGame(), config);
	}
}
