/*
 * Runs the game launcher and sends nearly every game callback to a single ad display through
 * configAds.showAdsGame. Before the launcher starts, initGame replaces the game's pause-ad hook,
 * game-over-ad hook and exit hook with stubs that do nothing. onCreate then initializes SDK and
 * builds configAds. The pause, next-level and banner-hide callbacks count their calls and show the
 * ad only on some of them. Exit, rate, share, buy and video callbacks all end in showAd, some of
 * them through a store link or a confirmation dialog.
 */
package com.evvibex.adventure2107;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydarix.engine.AbsSDK;
import com.cydarix.engine.FileUltil;
import com.cydarix.engine.SDK;
import com.dorvalia.jabbersuperjump.AndroidLauncher;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.able.Exitable;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.able.GameAdable;

public class MainActivity extends AndroidLauncher implements AbsSDK {

	/**
	 * These counters start at zero and only increase; the callbacks below test them with a modulo.
	 */
	int countpause = 0;
	int countnextlv = 0;
	int counthidebanner = 0;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initGame() {
		// Every boolean method of this stub returns false and every void method is empty, so the
		// game's own pause-ad calls have no effect.
		ADAgent.pauseAD = new GameAdable() {


			@Override
			public void show(ShowGameAdListener listener) {

			}

			@Override
			public void setSize(int x, int y, int width, int height) {

			}

			@Override
			public boolean showUseTime(boolean isShow) {
				return false;
			}

			@Override
			public boolean showNativeOnly() {
				return false;
			}

			@Override
			public boolean show(boolean isShow, boolean isStart) {
				return false;
			}

			@Override
			public void pauseEnd() {

			}

			@Override
			public boolean isShowNative() {
				return false;
			}

			@Override
			public void end() {

			}

			@Override
			public boolean show() {
				return false;
			}

			@Override
			public void startTime() {

			}

			@Override
			public void winEnd() {

			}

			@Override
			public void FailureEnd() {

			}

		};

		// Same stub as pauseAD, applied to the game-over ad slot.
		ADAgent.overAd = new GameAdable() {


			@Override
			public void show(ShowGameAdListener listener) {

			}

			@Override
			public void setSize(int x, int y, int width, int height) {

			}

			@Override
			public boolean showUseTime(boolean isShow) {
				return false;
			}

			@Override
			public boolean showNativeOnly() {
				return false;
			}

			@Override
			public boolean show(boolean isShow, boolean isStart) {
				return false;
			}

			@Override
			public void pauseEnd() {

			}

			@Override
			public boolean isShowNative() {
				return false;
			}

			@Override
			public void end() {

			}

			@Override
			public boolean show() {
				return false;
			}

			@Override
			public void startTime() {

			}

			@Override
			public void winEnd() {

			}

			@Override
			public void FailureEnd() {

			}

		};
		// isapp returns false and exit does nothing, so the game's exit request does not close the
		// activity here.
		MyGame.exitable = new Exitable() {
			@Override
			public boolean isapp() {
				return false;
			}
			@Override
			public void exit() {
			}

		};

	}

	FileUltil configAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the static hooks are already assigned when the launcher's
		// own onCreate runs.
		initGame();
		super.onCreate(savedInstanceState);
		// Any exception from SDK.init or the FileUltil constructor is swallowed; if either throws,
		// configAds keeps its default null.
		try {
			SDK.init(MainActivity.this);
			configAds = new FileUltil(MainActivity.this);
		} catch (Exception e) {
		}
	}

	/**
	 * Every ad path in this class ends here.
	 */
	private void showAd() {
		configAds.showAdsGame();
	}

	public void openURLLink(Context application, String url) {
		try {
			if (application != null && !TextUtils.isEmpty(url)) {
				// a bare package name opens the store page
				if (!url.contains("http")) {
					url = "market://details?id=" + url;
				}
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				application.startActivity(webIntent);
			}
			showAd();
		} catch (Exception e) {

		}
	}


	@Override
	public void onExit() {
		// Does not finish the activity; it only shows the ad through onNoBuy.
		onNoBuy();
	}

	@Override
	public void onRate() {
		// The package name never contains "http" in the usual case, so openURLLink turns it into a
		// store details URI.
		openURLLink(MainActivity.this, getPackageName());
	}

	@Override
	public void onShare() {
		// Sharing shows the ad through onShowMore.
		onShowMore();
	}

	@Override
	public void onGameOver() {
		showAd();
	}

	@Override
	public void onGamePause() {
		countpause++;
		// The ad appears on every fourth pause, so the 4th and 8th pauses show it and the 1st
		// to 3rd do not.
		if(countpause % 4 == 0) {
			showAd();
		}
	}

	@Override
	public void onGameResume() {
	}


	@Override
	public void onGameNextLevel() {
		countnextlv++;
		// The ad appears on every second level change.
		if(countnextlv % 2 == 0) {
			showAd();
		}
	}

	@Override
	public void onShowInteristitial() {
		showAd();
	}

	@Override
	public void onShowBanner(int index) {

	}

	@Override
	public void onShowBanner() {

	}

	@Override
	public void onHideBanner() {
		counthidebanner++;
		// The ad appears on every third banner hide.
		if(counthidebanner % 3 == 0) {
			showAd();
		}
	}

	@Override
	public void onShowMore() {
		showAd();
	}

	@Override
	public void onShowAd(String name) {
		showAd();
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. A missing
	 * ConnectivityManager throws inside the try and yields false.
	 */
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}


	public void onWatchToBuy() {
		showAd();
	}


	public void onNoBuy() {
		showAd();
	}


	/**
	 * The dialog is built on the UI thread and cannot be cancelled, so the user must press a
	 * button. If building or posting the dialog throws, it falls back to onNoBuy.
	 */
	public void showBuyForGift(final Activity activity) {
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setCancelable(false);
						builder.setTitle("Are You Watch Video To Buy Item Game ?");
						builder.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										// Connecting counts as online; both branches end in
										// showAd.
										if (isOnline()) {

											onWatchToBuy();
										} else {
											onNoBuy();
										}
									}
								});
						builder.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										onNoBuy();
									}
								});
						builder.show();
					} catch (Exception e) {
						onNoBuy();
					}
				}
			});
		} catch (Exception e) {
			onNoBuy();
		}
	}
	
	@Override
	public void onGameMenuHome() {
		showAd();
	}


	@Override
	public void onBuy(String itemid) {
		showAd();
	}



	@Override
	public void onBuy(int itemid) {
		// Unlike the String overload, which shows the ad directly, the int overload first asks the
		// user through the dialog.
		showBuyForGift(MainActivity.this);
	}

	@Override
	public void onShowVideo(int itemid) {
		showAd();
	}

	@Override
	public void onShowVideo(String itemid) {
		showAd();
	}

	@Override
	public void onShowVideo() {
		// The no-argument variant goes through onWatchToBuy, which also ends in showAd.
		onWatchToBuy();
	}

}
