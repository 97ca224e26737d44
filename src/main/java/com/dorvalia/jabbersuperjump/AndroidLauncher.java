/*
 * Android entry activity for the libGDX game. initialize stores this instance in a static field,
 * sets up sound and the game, and installs a dialog listener that opens an unlock confirmation on
 * the UI thread. The static openService relies on that field, so it only works after initialize
 * has run. A cheat options menu is filled only while DeBug.DeBugOptionsMenu is true, and its
 * titles are matched back to actions on game state.
 */
package com.dorvalia.jabbersuperjump;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zalnerex.android.GameActivity;
import com.zalnerex.android.audio.GDXSoundAndroid;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.listener.DialogListener;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;

import sdk.gplus.push.pushService;

public class AndroidLauncher extends GameActivity {
	//当前的activity
	private static AndroidLauncher mActivity;

	/**
	 * Stops any running pushService and then starts it again with fresh extras. mActivity must
	 * already be set by initialize, or the first call on it throws a NullPointerException.
	 */
	public static void openService(){
		System.out.println("推送服务：openService");
		Intent intent = new Intent(mActivity.getApplicationContext(),
				pushService.class);
		mActivity.getApplicationContext().stopService(intent);
		
		// remaining stays 0 once ReceiveAwardNum reaches 4. Below that it is needTime minus
		// doingTime, clamped at 0. For example, needTime 300 and doingTime 120 give 180, while
		// doingTime 400 gives -100, which is clamped to 0.
		int remaining = 0;
		if (UserData.getInstance().ReceiveAwardNum < 4) {
			int doingTime = ChoosePage.doingTime();
			remaining = (ChoosePage.needTime() - doingTime);
			if (remaining < 0) {
				remaining = 0;
			}
		}
		intent.putExtra("remaining", remaining);
		
		System.out.println("今日领奖次数"+UserData.getInstance().ReceiveAwardNum + "     "+remaining);
		intent.putExtra("ReceiveAwardNum", UserData.getInstance().ReceiveAwardNum);
		mActivity.getApplicationContext().startService(intent);
	}
	
	
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("解锁全部关卡");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming only sets the global unlock flag. The "解锁所有关卡" menu item, by
						// contrast, also calls unlockNewScene when ChooseScreen is showing.
						Bool.openAllLevel = true;
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	@Override
	protected void statement() {
	}

	@Override
	protected void initialize() {
		// 这里设定屏幕常亮
		// 通过init初始化这个库类与libgdx的桥梁
		mActivity = this;
		// mActivity is assigned before anything else so that the static openService and the dialog
		// callback have an instance to use.
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useWakelock = true;
		SoundManager.initGDXAudio(new GDXSoundAndroid(this));
		initialize(new MyGame(), cfg);
		
		// AlertDialog must be built on the UI thread, so showDialog posts dialog() through
		// runOnUiThread whatever thread invokes it.
		MessageCenter.dialogListener = new DialogListener() {
			@Override
			public void showDialog() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog();
					}
				});
			}
		};
		// With DeBugOptionsMenu false, onCreateOptionsMenu adds no items, and none of the cheat
		// branches in onOptionsItemSelected can be reached from the menu.
		DeBug.DeBugOptionsMenu = false;
		DeBug.DeBug = false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (DeBug.DeBugOptionsMenu) {
			menu.add("无敌");
			menu.add("立即过关");
			menu.add("增加1000钻石");
			menu.add("增加20生命");
			menu.add("增加1分钟");
			menu.add("显示/隐藏FPS");
			menu.add("解锁所有关卡");
			menu.add("log输出");
			menu.add("去广告");
			menu.add("显示/隐藏Box2D调试");
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Amount added by the "增加1000钻石" menu item.
	 */
	private final int testDiamond = 1000;

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each title is compared against the same literal strings added in onCreateOptionsMenu. If
		// one side is renamed without the other, that action silently does nothing.
		CharSequence title = item.getTitle();
		if (title.equals("无敌")) {
			PlayerController.playerActor.addBuff("niubility");
		}
		if (title.equals("log输出")) {
			DeBug.DeBug = !DeBug.DeBug;
		}

		if (title.equals("解锁所有关卡")) {
			Bool.openAllLevel = true;
			// The level page is refreshed only when ChooseScreen is the current screen; on any
			// other screen only the flag changes.
			if (Global.game.getScreen() instanceof ChooseScreen) {
				((ChooseScreen) ((MyGame) Global.game)
						.getScreen(ChooseScreen.class)).choosePage
						.unlockNewScene();
			}
		}
		if (title.equals("增加1000钻石")) {
			UserData.getInstance().addDiamond(testDiamond);
		}
		if (title.equals("显示/隐藏FPS")) {
			MyGame.getInstance().showFps = !MyGame.getInstance().showFps;
		}
		if (title.equals("显示/隐藏Box2D调试")) {
			TiledStage.debugBox2dRender = !TiledStage.debugBox2dRender;
		}
		if (title.equals("增加20生命")) {
			UserData.numLife += 20;
		}
		if (title.equals("增加1分钟")) {
			UserData.gameTime += 60;
		}
		if (title.equals("去广告")) {
			UserData.getInstance().setNoAD();
		}
		if (title.equals("立即过关")) {
			MessageCenter.ImmediatelyPass = true;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
