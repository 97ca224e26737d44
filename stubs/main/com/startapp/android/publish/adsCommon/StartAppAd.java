// Stand-in for the StartApp in-app SDK's ad class (not served on Maven Central): only the member
// com.cydarix.engine.FileUltil calls. It shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * StartApp ad stand-in: showing an ad shows nothing; shown counts the calls.
 */
public class StartAppAd {

	public static int shown;

	public static void showAd(Context context) {
		shown++;
	}
}
