// Stand-in for the Unity Ads Android SDK (not served on Maven Central): only the members
// com.cydarix.engine.FileUltil calls. It never has an ad ready and shows nothing.
package com.unity3d.ads;

import android.app.Activity;

/**
 * Unity Ads stand-in: no ad is ever ready.
 */
public class UnityAds {

	public static void initialize(Activity activity, String gameId, Object listener) {
	}

	public static boolean isReady() {
		return false;
	}

	public static void show(Activity activity) {
	}
}
