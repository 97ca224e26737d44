// Stands in, on desktop, for the Android side's ad/SDK platform (MainActivity's AbsSDK answers, its
// two GameAdable ad slots and its MyGame.exitable hook): it shows no ad, every show* returns false,
// purchases stay unpaid, and exit() does nothing, as MainActivity's hook does.
package com.game.desktop;

import com.cydarix.engine.AbsSDK;
import com.zalnerex.shaw.game.able.Exitable;

import sdk.game.shaw.able.GameAdable;

/**
 * Desktop stand-in for the ad/SDK platform: no ads, no purchases.
 */
public class DesktopSDK implements AbsSDK, GameAdable, Exitable {

	@Override public void onExit() {}
	@Override public void onRate() {}
	@Override public void onShare() {}
	@Override public void onGameOver() {}
	@Override public void onGamePause() {}
	@Override public void onGameResume() {}
	@Override public void onGameNextLevel() {}
	@Override public void onShowInteristitial() {}
	@Override public void onShowBanner() {}
	@Override public void onShowBanner(int index) {}
	@Override public void onHideBanner() {}
	@Override public void onShowMore() {}
	@Override public void onShowAd(String name) {}
	@Override public void onGameMenuHome() {}
	@Override public void onBuy(String itemid) {}
	@Override public void onBuy(int itemid) {}
	@Override public void onShowVideo() {}
	@Override public void onShowVideo(int itemid) {}
	@Override public void onShowVideo(String itemid) {}

	@Override public boolean show(boolean showHand, boolean showWing) { return false; }
	@Override public boolean showNativeOnly() { return false; }
	@Override public boolean isShowNative() { return false; }
	@Override public void startTime() {}
	@Override public boolean showUseTime(boolean force) { return false; }
	@Override public void FailureEnd() {}
	@Override public void winEnd() {}
	@Override public void pauseEnd() {}
	@Override public void end() {}
	@Override public boolean show() { return false; }
	@Override public void setSize(int x, int y, int maxWidth, int maxHeight) {}
	@Override public void show(ShowGameAdListener listener) {}

	@Override public boolean isapp() { return false; }
	@Override public void exit() {}
}
