/*
 * Static facade the game calls for ads, level events, rating and purchases. Some methods forward
 * to SDK static calls; the others are empty or return a fixed value. Callers such as ADAgent and
 * Pay therefore get those fixed answers.
 */
package sdk.game.shaw;

import com.cydarix.engine.SDK;

import sdk.game.shaw.able.GameAdable;
import sdk.game.shaw.able.GameRewardListener;
import sdk.game.shaw.able.Sdkable;

public class OpenGame {
 
	public static void onCreate(Sdkable sdkable) {
	}
	public static void exit() {
		SDK.onExit();
	}

	public static void showBanner() {
		SDK.onShowBanner();
	}

	public static void hideBanner() {
		SDK.onHideBanner();
	}
	
	public static void setViewportSize(float width,float height){}
	
	public static void setScreenSize(float width,float height){}
	
	public static void setOffset(float x,float y){}

	public static boolean isNativeWithNgs() {
		return false;
	}

	public static boolean getDevAdSwitch() {
		return true;
	}

	public static void devAdClick() {

	}

	/**
	 * The difficulty string goes to SDK.onShowAd, so starting a level requests an ad.
	 */
	public static void startLevel(String diff) {
		SDK.onShowAd(diff);
	}

	public static void failLevel() {
		SDK.onGameOver();
	}

	/**
	 * Both victory methods ignore their arguments and make the same SDK.onGameNextLevel call.
	 */
	public static void appVictory(String diff, int level) {
		SDK.onGameNextLevel();
	}

	public static void victoryLevel(int level) {
		SDK.onGameNextLevel();
	}

	public static void setGPlusVisibility(boolean b) {
		
	}

	/**
	 * Fixed to true, which makes ADAgent choose the layout keys without the "2" suffix.
	 */
	public static boolean canPlayVideo() {

		return true;
		
	}
	/**
	 * listener is never called here.
	 */
	public static void showGameAd(GameAdable.ShowGameAdListener listener) {
		SDK.onShowInteristitial();
		
	}
	public static void playVideo() {
		SDK.onShowVideo();
	}
	public static void setRewardListener(GameRewardListener listener){
	}
	
	public static boolean isNativeWithBanner() {
		return false;
	}
	
	/**
	 * 好评。
	 */
	public static void rateApp() {
		SDK.onRate();
	}
	
	/**
	 * 设置付费点信息。
	 * 当玩家支付时需要发送这些信息。
	 * @param dollars 花费的美元数
	 * @param diamonds 得到的游戏币数
	 */
	public static void pay(double dollars, double diamonds) {
		
	}
	
	/**
	 * 玩家付费后的奖励。
	 * @param diamonds
	 * @param id
	 */
	public static void bonus(double diamonds, int id) {
		
	}
	
	/**
	 * 禁用并隐藏所有的广告。
	 */
	public static void dontShowAD() {
		
	}

	/**
	 * The position, size and ngs flag are ignored; this shows the banner instead.
	 */
	public static void showNative(int x,int y,float w,float h,boolean ngs) {
		SDK.onShowBanner();
	}
	
	public static void hideNativeAd(){
		
	}

	/**
	 * Only the price string reaches SDK.onBuy; diamonds and dollars are dropped.
	 */
	public static void buy(String price, int diamonds, double dollars) {
		SDK.onBuy(price);
	}
	
	public static boolean isNativeLoaded(){
		return false;
	}
	
	public static void useUmengGame(boolean use){
		
	}
}
