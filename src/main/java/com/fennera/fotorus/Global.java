/*
 * Application object that, at process start, initialises the image-editing SDK, creates a PIPIMAGE
 * folder on external storage and picks one time-stamped PNG name. It then holds state shared
 * across activities: screens store and read the selected image path and Bitmap through its getters
 * and setters. The credential methods supply the editor SDK with fixed values.
 */
package com.fennera.fotorus;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthIMSEnvironment;
import com.aviary.android.feather.sdk.IAviaryClientCredentials;

import java.io.File;
import java.util.Calendar;

public class Global extends Application implements IAviaryClientCredentials {
	private final static String CREATIVE_SDK_CLIENT_ID = "YOUR_CLIENT_ID";
	private final static String CREATIVE_SDK_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	File dir;
	File filepath;
	Calendar cal;
	String mImagename = "";
	Bitmap bitmap_forground;
	String selectedImage = "";
	Bitmap image;

	public String getSelectedImage() {
		return selectedImage;
	}

	public void setSelectedImage(String selectedImage) {
		this.selectedImage = selectedImage;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext(),
				AdobeAuthIMSEnvironment.AdobeAuthIMSEnvironmentProductionUS);
		filepath = Environment.getExternalStorageDirectory();
		cal = Calendar.getInstance();
		dir = new File(filepath.getAbsolutePath() + "/PIPIMAGE/");

		dir.mkdirs();

		// Computed once per process: a clock of 1234567 ms gives image1234567.png, and the name
		// stays the same for every save until setmImagename replaces it.
		mImagename = "image" + cal.getTimeInMillis() + ".png";

	}

	public void setmImagename(String mImagename) {
		this.mImagename = mImagename;
	}
	public String getFilePath() {

		return dir.getAbsolutePath();
	}
	public String getmImagename(){
		return mImagename;
	}
	@Override
	public String getClientID() {

		return CREATIVE_SDK_CLIENT_ID;
	}

	@Override
	public String getClientSecret() {

		return CREATIVE_SDK_CLIENT_SECRET;
	}

	@Override
	public String getBillingKey() {
		return "";
	}
}
