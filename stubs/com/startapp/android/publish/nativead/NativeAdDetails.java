// Stand-in for one StartApp native ad.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {
	String getTitle();

	Bitmap getImageBitmap();

	void sendImpression(Context context);
}
