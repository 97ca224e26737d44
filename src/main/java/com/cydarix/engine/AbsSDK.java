package com.cydarix.engine;

/**
 * The ad/purchase/share hooks a platform answers; SDK forwards its static calls to the one registered.
 */
public interface AbsSDK {

	void onExit();

	void onRate();

	void onShare();

	void onGameOver();

	void onGamePause();

	void onGameResume();

	void onGameNextLevel();

	void onShowInteristitial();

	void onShowBanner();

	void onShowBanner(int index);

	void onHideBanner();

	void onShowMore();

	void onShowAd(String name);

	void onGameMenuHome();

	void onBuy(String itemid);

	void onBuy(int itemid);

	void onShowVideo();

	void onShowVideo(int itemid);

	void onShowVideo(String itemid);
}
