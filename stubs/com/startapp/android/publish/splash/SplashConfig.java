// Stand-in for StartApp's splash settings: it keeps nothing, as the stand-in shows no splash.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		GLOOMY
	}

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int resId) {
		return this;
	}

	public SplashConfig setAppName(String name) {
		return this;
	}
}
