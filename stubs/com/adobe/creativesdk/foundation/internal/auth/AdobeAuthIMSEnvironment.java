// Stand-in for the Creative SDK's sign-in environments.
package com.adobe.creativesdk.foundation.internal.auth;

public enum AdobeAuthIMSEnvironment {
	AdobeAuthIMSEnvironmentProductionUS
}
