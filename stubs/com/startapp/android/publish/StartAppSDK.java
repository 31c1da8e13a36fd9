// Stand-in for the StartApp SDK's entry point: nothing is registered, as there is no network here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
