/*
 * Game code reaches the platform's ad, purchase and level hooks through this one static field,
 * which every method shares; the AbsSDK registered last receives all calls.
 */
package com.cydarix.engine;

/**
 * Static bridge: init registers the platform's AbsSDK, and each onX call forwards to it.
 */
public class SDK {

	private static AbsSDK sdk;

	/**
	 * Must run before any other method here, because until then sdk is null and each forwarding
	 * call throws NullPointerException.
	 */
	public static void init(AbsSDK absSDK) {
		sdk = absSDK;
	}

	public static void onExit() {
		sdk.onExit();
	}

	public static void onRate() {
		sdk.onRate();
	}

	public static void onGameOver() {
		sdk.onGameOver();
	}

	public static void onGameNextLevel() {
		sdk.onGameNextLevel();
	}

	public static void onShowInteristitial() {
		sdk.onShowInteristitial();
	}

	public static void onShowBanner() {
		sdk.onShowBanner();
	}

	public static void onHideBanner() {
		sdk.onHideBanner();
	}

	public static void onShowAd(String name) {
		sdk.onShowAd(name);
	}

	public static void onBuy(String itemid) {
		sdk.onBuy(itemid);
	}

	public static void onBuy(int itemid) {
		sdk.onBuy(itemid);
	}

	public static void onShowVideo() {
		sdk.onShowVideo();
	}
}
