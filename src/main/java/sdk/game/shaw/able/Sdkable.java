package sdk.game.shaw.able;

/**
 * SDK 抽象的接口类。
 */
public interface Sdkable {

	/**
	 * OpenGame has a static method with the same name for each method here, but it does not
	 * implement this interface.
	 */
	void exit();
	
	/**
	 * 显示小横幅 1。
	 */
	void showBanner();

	/**
	 * 隐藏小横幅 1。
	 */
	void hideBanner();
	
	/**
	 * OpenGame.getDevAdSwitch always returns true.
	 */
	boolean getDevAdSwitch();
	
	void devAdClick();

	/**
	 * 玩家开始一个新的关卡，开始游戏的时候调用。
	 * @param diff
	 */
	void startLevel(String diff);

	/**
	 * 玩家失败了这个关卡。
	 */
	void failLevel();

	/**
	 * 玩家胜利了这个关卡。
	 * @param diff
	 * @param level
	 */
	void appVictory(String diff, int level);

	/**
	 * 玩家胜利了这个关卡。
	 * @param level
	 */
	void victoryLevel(int level);

	void setGPlusVisibility(boolean b);

	/**
	 * 是否可以看某某类型的广告。
	 */
	boolean canPlayVideo();
	
	void showGameAd(GameAdable.ShowGameAdListener adListener);

	void playVideo();

	void setRewardListener(GameRewardListener listener);

	boolean isNativeWithBanner();
	
	/**
	 * 好评。
	 */
	void rateApp();
	
	/**
	 * 设置付费点信息。
	 * 当玩家支付时需要发送这些信息。
	 * @param dollars 花费的美元数
	 * @param diamonds 得到的游戏币数
	 */
	void pay(double dollars, double diamonds);
	
	/**
	 * 玩家付费后的奖励。
	 * @param diamonds
	 * @param id
	 */
	void bonus(double diamonds, int id);
	
	/**
	 * 禁用并隐藏所有的广告。
	 */
	void dontShowAD();

	/**
	 * bigNative is the value OpenGame.showNative calls ngs.
	 */
	void showNative(int x, int y, float width, float height, boolean bigNative);
	
	void hideNativeAd();

	boolean isNativeWithNgs();

	void buy(String price, int diamonds, double dollars);
	
	boolean isNativeLoaded();
	
	void useUmengGame(boolean use);

	
	/**
	 * OpenGame's static versions of these three setters ignore their arguments.
	 */
	void setOffset(float x, float y);
	
	void setViewportSize(float width,float height);
	
	void setScreenSize(float width,float height);
}
