package com.sydavan.gdx.utils;

import com.badlogic.gdx.Game;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;

/**
 * Settings live both in these static fields and in the shared preferences; setters write both, and
 * getters reload the field from storage.
 */
public class Global {
	public static boolean bMusic = true;
	public static boolean bVibration = true;
	public static boolean bSound = true;
	public static boolean bSmooth = false;
	public static Game game ;
	
	/**
	 * 改变音乐开关
	 */
	public static void changeMusic() {
		// Toggles flip the cached field, so call the matching getter first if the field may not
		// yet hold the stored value.
		bMusic = !bMusic;
		DeBug.Log(Global.class, "改变音乐状态：" + bMusic);
		setMusic(bMusic);
		
	}
	/**
	 * 改变流畅模式开关
	 */
	public static void changeSmooth() {
		bSmooth = !bSmooth;
		DeBug.Log(Global.class, "改变流畅模式状态：" + bSmooth);
		setSmooth(bSmooth);

	}
	/**
	 * 改变音效开关
	 */
	public static void changeSound() {
		bSound = !bSound;
		DeBug.Log(Global.class, "改变音效状态：" + bSound);
		setSound(bSound);
	}
	/**
	 * 改变震动开关
	 */
	public static void changeVibration() {
		bVibration = !bVibration;
		DeBug.Log(Global.class, "改变震动状态：" + bVibration);
		setVibration(bVibration);
	}
	/**
	 * 第一次开始游戏
	 * @param run 第一次登陆执行的方法
	 */
	public static void firstLoginGame(Runnable run) {
		// The flag is saved before run executes, so a throwing run still marks the first launch as
		// done; the switches set afterwards override anything run stored.
		if (!getShp().loadBooleanSharedPreference("notFirstTimePlayGame", false)) {
			getShp().saveSharedPreferences("notFirstTimePlayGame", true);
			run.run();
			setMusic(true);
			setSound(true);
			setVibration(true);
		}
	}
	/**
	 * 获取 音乐状态
	 * @return 音乐是否打开 true：打开
	 */
	public static boolean getMusic() {
		bMusic =  getShp().loadBooleanSharedPreference("bMusic", true);
		return bMusic;
	}
	/**
	 * 获取音乐音量百分比
	 * @return 音量百分比
	 */
	public static float getMusicPercent() {
		return getShp().loadFloatSharedPreference("musicPercent", 1f);
	}
	/**
	 * 获得当前游戏屏幕 可直接强转成需要的屏幕
	 * @return 当前屏幕
	 */
	public static LeScreen getScreen() {
		// Requires initialize to have been called first; throws ClassCastException if the current
		// screen is not a LeScreen.
		return (LeScreen) game.getScreen();
	}
	/**
	 * 获得游戏的 shp 对象
	 * @return shp
	 */
	public static SharePreferenceUtil getShp() {
		if (shp == null) {
			shp = new SharePreferenceUtil("yo");
		}
		return shp;
	}
	/**
	 * 获取当前流畅模式状态
	 * @return true：流畅模式
	 */
	public static boolean getSmooth() {
		bSmooth = getShp().loadBooleanSharedPreference("bSmooth", false);
		return bSmooth;
	}
	/**
	 * 获取当前音效状态
	 * @return 音效是否打开 true：打开
	 */
	public static boolean getSound() {
		bSound = getShp().loadBooleanSharedPreference("bSound", true);
		return bSound;
	}
	/**
	 * 获取音效音量百分比
	 * @return 音量百分比
	 */
	public static float getSoundPercent() {
		return getShp().loadFloatSharedPreference("soundPercent", 1f);
	}
	/**  
	 * 获取震动状态
	 * @return 是否震动 true：震动
	 */
	public static boolean getVibration() {
		// An unsaved vibration setting reads as off, while unsaved sound and music read as on.
		bVibration = getShp().loadBooleanSharedPreference("bVibration", false);
		return bVibration;
	}
	/**
	 * 初始化全局变量
	 * @param game {@link Game}
	 */
	public static void initialize(Game game) {
		Global.game = game;
	}
	/**
	 * 设置音乐开关
	 * @param b true：音乐开启 false：音乐关闭
	 */
	public static void setMusic(boolean b){
		bMusic = b;
		getShp().saveSharedPreferences("bMusic", b);
		if (!b) {
			SoundManager.pauseBgm();
		}else {
			// Turning music on plays SoundManager.currentMusic, not a track chosen here.
			SoundManager.playBgm(SoundManager.currentMusic);
		}
	}
	/**
	 * 设置背景音乐音量百分比
	 * @param percent 音量百分比
	 */
	public static void setMusicPercent(float percent){
		// Stored as given with no range check; readers fall back to 1 when nothing is saved.
		getShp().saveSharedPreferences("musicPercent", percent);
	}
	/**
	 * 设置流畅模式开关
	 * @param b true：流畅模式开启 false：流畅模式关闭
	 */
	public static void setSmooth(boolean b){
		bSmooth = b;
		getShp().saveSharedPreferences("bSmooth", b);
	}
	/**
	 * 设置音效开关
	 * @param b true：音效开启 false：音效关闭
	 */
	public static void setSound(boolean b){
		bSound = b;
		getShp().saveSharedPreferences("bSound", b);
	}
	/**
	 * 设置音效音量百分比
	 * @param percent 音量百分比
	 */
	public static void setSoundPercent(float percent){
		getShp().saveSharedPreferences("soundPercent", percent);
	}
	/**
	 * 设置震动开关
	 * @param b true：震动开启 false：震动关闭
	 */
	public static void setVibration(boolean b){
		bVibration = b;
		getShp().saveSharedPreferences("bVibration", b);
	}
	private static SharePreferenceUtil shp;
}
