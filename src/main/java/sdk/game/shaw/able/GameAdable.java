package sdk.game.shaw.able;

/**
 * ADAgent always calls setSize just before show or showNativeOnly.
 */
public interface GameAdable {

	public interface ShowGameAdListener{
		/**
		 * As the show(listener) doc says, adClearRun holds the handling to run for the watched ad.
		 */
		public void showSuccess(Runnable adClearRun);
	}
	
	/**
	 * 显示插页。返回是否显示成功。
	 * @param showHand 是否显示手指
	 * @param showWing 是否显示翅膀
	 */
	boolean show(boolean showHand, boolean showWing);
	
	/**
	 * 显示banner。返回是否显示成功。
	 */
	boolean showNativeOnly();
	
	/**
	 * 是否只显示native。
	 */
	boolean isShowNative();
	
	/**
	 * 设置开始显示。
	 */
	void startTime();
	
	/**
	 * 是否并更新 showAD 时间。
	 */
	boolean showUseTime(boolean force);
	
	/**
	 * 失败时显示。
	 */
	void FailureEnd();
	
	/**
	 * 胜利时显示。
	 */
	void winEnd();
	
	/**
	 * 暂停时显示。
	 */
	void pauseEnd();
	
	/**
	 * 结束显示并恢复大小。
	 */
	void end();
	
	/**
	 * 不管设置是什么，只要广告是好的，就显示广告
	 */
	public boolean show();
	
	/**
	 * 设置显示的大小和位置。
	 */
	public void setSize(int x,int y,int maxWidth,int maxHeight);
	
	/**
	 * 显示广告后调用,看广告的处理在 runnable 中。
	 */
	public void show(ShowGameAdListener listener);
}
