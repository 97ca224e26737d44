/*
 * Initializes the Unity and StartApp ad SDKs for the given activity as soon as the object is
 * built, with any exception printed rather than thrown. Each showAdsGame call picks one of two
 * display paths at random. The first shows a Unity ad when one is ready and otherwise falls back
 * to StartApp; the second always shows StartApp.
 */
package com.cydarix.engine;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class FileUltil {

	private String unityid = "YOUR_UNITY_GAME_ID";
	private String startappid = "YOUR_STARTAPP_APP_ID";

	private Activity activity;

	public FileUltil(Activity _activity) {
		this.activity = _activity;
		this.initAds();

	}

	private void initAds() {
		try {
			UnityAds.initialize(this.activity, this.unityid, null);
			StartAppSDK.init(this.activity, this.startappid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showAd1() {
		try {
			if (UnityAds.isReady()) {
				UnityAds.show(this.activity);
			} else {
				StartAppAd.showAd(this.activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showAd2() {
		try {
			StartAppAd.showAd(this.activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAdsGame() {
		Log.d("SDK_TEST", "onDEMoooooO...+");
		Random generator = new Random();
		// nextInt(2) returns 0 or 1, so x is 1 or 2. That matches the two cases in showAds, and
		// each path is taken with equal odds.
		int x = generator.nextInt(2) + 1;
		showAds(x);
	}

	private void showAds(int position) {
		switch (position) {
		case 1:
			showAd1();
			break;
		case 2:
			showAd2();
			break;
		}
	}
}
