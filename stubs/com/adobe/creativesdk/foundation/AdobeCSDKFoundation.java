// Stand-in for the Creative SDK foundation: no sign-in is made; it only reads the application's
// credentials, as the SDK does when it is initialised.
package com.adobe.creativesdk.foundation;

import android.content.Context;

import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthIMSEnvironment;
import com.aviary.android.feather.sdk.IAviaryClientCredentials;

public class AdobeCSDKFoundation {
	public static String clientId, clientSecret, billingKey;

	public static void initializeCSDKFoundation(Context context, AdobeAuthIMSEnvironment environment) {
		IAviaryClientCredentials credentials = (IAviaryClientCredentials) context.getApplicationContext();
		clientId = credentials.getClientID();
		clientSecret = credentials.getClientSecret();
		billingKey = credentials.getBillingKey();
	}
}
