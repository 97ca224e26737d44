/*
 * Abstract libGDX Android activity base that keeps the screen in portrait and hides the system
 * bars. onCreate calls statement, hides the navigation bar, runs the platform onCreate and then
 * calls the subclass's initialize, which the Javadoc expects to start libGDX. Whenever the window
 * gains focus, the activity reasserts portrait and resumes background music. On every focus change
 * it schedules immersive mode to apply 700 ms later.
 */
package com.zalnerex.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;

/**
 * 该类主要是提供android下的一个基类
 */
public abstract class GameActivity extends AndroidApplication {
	protected Activity mActivity;

	/**
	 * 修改屏幕方向
	 */
	private void changeScreenOrientation() {
		DeBug.Log(getClass(),
				"     屏幕方向："
						+ (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
						+ "       " + getRequestedOrientation());
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			// 强制竖屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@SuppressLint("NewApi")
	public void ImmersiveMode(View decor) {
		// Immersive flags exist only from KITKAT onward, so older devices keep their current
		// system UI here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int uiOptions = 0;
			uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
			uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
			uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decor.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * 经过700毫秒后进入全面屏模式
	 * @param act
	 */
	public void ImmersiveModeFromCache(final Activity act){
		// The Handler binds to the calling thread's looper, which is the main thread when called
		// from onWindowFocusChanged. No earlier runnable is cancelled, so rapid focus changes
		// queue several of them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ImmersiveMode(act.getWindow().getDecorView());
				}
			}, 700);
		}
	}

	@SuppressLint("NewApi")
	public void hideNavigationBar() {
		int uiOptions;
		// Below ICE_CREAM_SANDWICH nothing is hidden. Between that version and KITKAT, LOW_PROFILE
		// takes the place of IMMERSIVE_STICKY.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
						 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						 View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
						 View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
						 | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
						 | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			} else {
				uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LOW_PROFILE;
			}
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * 在这里进行初始化 在该方法中进行{@link #initialize(ApplicationListener)}操作
	 */
	protected abstract void initialize();

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected abstract void statement();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// statement runs before super.onCreate and before libGDX is initialized. initialize runs
		// only after both, so subclass setup that needs the application belongs there.
		statement();
		hideNavigationBar();
		super.onCreate(savedInstanceState);
		Log.d("" + getClass().getName(), "onCreate");
		// 初始化libgdx
		initialize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		DeBug.Log(getClass(), "onResume恢复");
		super.onResume();
	}

	@Override
	@SuppressLint("NewApi")
	public void onWindowFocusChanged(final boolean hasFocus) {
		DeBug.Log(getClass(), "onWindowFocusChanged 窗口改变焦点   " + hasFocus);
		if (hasFocus) {
			// Portrait is reasserted before the superclass handles focus, and music resumes only
			// afterwards.
			changeScreenOrientation();

		}
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			SoundManager.resumeBgm(true);
		}
		ImmersiveModeFromCache(this);
	}

	@Override
	public void setRequestedOrientation(final int requestedOrientation) {
		// Any requested value is replaced by portrait, so every caller, including
		// changeScreenOrientation, ends up with portrait.
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
