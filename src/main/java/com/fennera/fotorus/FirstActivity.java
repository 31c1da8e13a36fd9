/*
 * Home screen that starts the ad SDK, shows a splash, loads native, banner and interstitial ads,
 * and wires five tappable views. onCreate keeps a fixed order: the SDK is initialised before the
 * splash and the layout, and PACKAGE_NAME is stored before any click handler reads it to build
 * this app's store link. One tile opens MainActivity directly. Two tiles ask for confirmation
 * before opening a Play Store search, and share and rate send or open the app's store link. Every
 * handler but the first shows the current interstitial and then loads the next. The native ad
 * result arrives later in nativeAdListener, which fills the free-app image and text views.
 */
package com.fennera.fotorus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;

public class FirstActivity extends Activity {
	LinearLayout shap, classic, magazin;
	AdView adView;

	ImageView shareapp;
	ImageView rateus;
	String murl = "https://play.google.com/store/search?q=pip%20magazine%20app";
	String curl = "https://play.google.com/store/search?q=Pip%20Camera%20Photo%20Editor";

	/**
	 * Static so the click handlers can build store links from it; it stays null until onCreate
	 * sets it.
	 */
	public static String PACKAGE_NAME;
	/**
	 * Created with the activity as context during field initialisation and shared by all handlers,
	 * where each showAd is followed by loadAd so another interstitial is ready for the next tap.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAd = null;
	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "DeveloperID",
				getString(R.string.starapp_id), false);
		StartAppAd.showSplash(
				this,
				savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.GLOOMY)

				.setLogo(R.drawable.ss).setAppName("Loading"));
		setContentView(R.layout.first_activity2);

		imgFreeApp = (ImageView) findViewById(R.id.imgFreeApp);
		txtFreeApp = (TextView) findViewById(R.id.txtFreeApp);

		// These views are looked up by id and may be absent from the layout, hence the null checks
		// here and in the listener.
		if (txtFreeApp != null) {
			txtFreeApp.setText("Loading Native Ad...");
		}

		// Requests a single ad with its image already downloaded at 150x150, so onReceiveAd can
		// show the bitmap without a second fetch.
		startAppNativeAd.loadAd(new NativeAdPreferences()
				.setAdsNumber(1)
				.setAutoBitmapDownload(true)
				.setImageSize(
						NativeAdPreferences.NativeAdBitmapSize.SIZE150X150),
				nativeAdListener);

		Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
		startAppBanner.showBanner();

		adView = (AdView) this.findViewById(R.id.ads);
		FirstActivity.PACKAGE_NAME = getApplicationContext().getPackageName();
		AdRequest adreq = new AdRequest.Builder().build();
		// Any exception from the banner request is swallowed, so a failed load leaves the ad view
		// empty while the screen still opens.
		try {
			adView.loadAd(adreq);
		} catch (Exception e) {

		}
		shareapp = (ImageView) findViewById(R.id.im4);
		rateus = (ImageView) findViewById(R.id.im5);
		classic = (LinearLayout) findViewById(R.id.Classic);
		magazin = (LinearLayout) findViewById(R.id.Magazine);
		shap = (LinearLayout) findViewById(R.id.Shap);
		shap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i1 = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(i1);
			}
		});
		magazin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad

				AlertDialog.Builder builder = new AlertDialog.Builder(
						FirstActivity.this);

				// The positive button, labelled cancel, only closes the dialog; the negative
				// button, labelled Yes, opens murl with ACTION_VIEW. setCancelable(false) keeps
				// back presses and outside taps from dismissing it.
				builder.setMessage(
						"Are you sure you want to open Pip Magazine In Play Store? ")
						.setCancelable(false)
						.setPositiveButton("cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								})
						.setNegativeButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(murl));
										startActivity(i);
									}
								});
				AlertDialog alert = builder.create();
				alert.setTitle("Pip Magazine");
				alert.show();
			}
		});
		classic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad

				AlertDialog.Builder builder = new AlertDialog.Builder(
						FirstActivity.this);

				builder.setMessage(
						"Are you sure you want to open Pip Camera Photo Editor In Play Store? ")
						.setCancelable(false)
						.setPositiveButton("cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								})
						.setNegativeButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(curl));
										startActivity(i);
									}
								});
				AlertDialog alert = builder.create();
				alert.setTitle("Pip Camera");
				alert.show();
			}
		});
		shareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad
				Intent iinviteapp = new Intent(Intent.ACTION_SEND);

				iinviteapp.setType("text/plain");
				// Marks the shared-to activity to be cleared from this task when the task is reset
				// from the launcher.
				iinviteapp
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				iinviteapp.putExtra(Intent.EXTRA_SUBJECT,
						"PIP Photo Shap-Android Apps on Google Play");

				iinviteapp
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id="
										+ FirstActivity.PACKAGE_NAME);

				startActivity(Intent.createChooser(iinviteapp, "Share link!"));
			}
		});

		rateus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad

				Intent irateus = new Intent(Intent.ACTION_VIEW);
				irateus.setData(Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ FirstActivity.PACKAGE_NAME));
				startActivity(irateus);
			}
		});
	}

	/**
	 * The SDK calls this once the load started in onCreate finishes. On success it takes the first
	 * returned ad, reports an impression, enables both views and shows the ad's bitmap and title.
	 * On failure only the text changes.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> arrayList = startAppNativeAd
					.getNativeAds();
			// An empty list leaves nativeAd as it was, null on the first load, so nothing is
			// shown.
			if (arrayList.size() > 0) {
				nativeAd = arrayList.get(0);
			}
			if (nativeAd != null) {
				nativeAd.sendImpression(FirstActivity.this);
				if ((null != imgFreeApp) && (null != txtFreeApp)) {
					imgFreeApp.setEnabled(true);
					txtFreeApp.setEnabled(true);

					imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
					txtFreeApp.setText(nativeAd.getTitle());
				}
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if (txtFreeApp != null) {
				txtFreeApp.setText("Error while loading Native Ad");
			}
		}
	};
}
