// Stand-in for the Creative SDK's credentials interface, which the Application implements.
package com.aviary.android.feather.sdk;

public interface IAviaryClientCredentials {
	String getClientID();

	String getClientSecret();

	String getBillingKey();
}
