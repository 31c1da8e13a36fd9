// Stand-in for StartApp's native ad loader: with no network, it has an ad only when a caller hands
// it one through offer().
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	private static NativeAdDetails offered;
	private final ArrayList<NativeAdDetails> received = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	/** Puts this ad on offer, as the ad network would; null withdraws it. */
	public static void offer(NativeAdDetails ad) {
		offered = ad;
	}

	/**
	 * Unlike StartApp, this ignores the preferences and fetches nothing. The result arrives on a
	 * later main-looper turn and uses whatever is on offer at that moment.
	 */
	public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				received.clear();
				if (offered == null) {
					listener.onFailedToReceiveAd(StartAppNativeAd.this);
				} else {
					received.add(offered);
					listener.onReceiveAd(StartAppNativeAd.this);
				}
			}
		});
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return received;
	}
}
