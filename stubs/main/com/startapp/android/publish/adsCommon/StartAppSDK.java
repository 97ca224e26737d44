// Stand-in for the StartApp in-app SDK (not served on Maven Central): only the member
// com.cydarix.engine.FileUltil calls.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * StartApp SDK stand-in: initialising does nothing.
 */
public class StartAppSDK {

	public static void init(Activity activity, String appId) {
	}
}
