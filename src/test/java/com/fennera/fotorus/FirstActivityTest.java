/*
 * Drives the app's launcher activity under Robolectric and checks what it does on start and when
 * its tiles are tapped. Every test begins with start(), which resolves the launcher from the
 * manifest and drains the main looper so that posted work, such as the native ad callback, has
 * already run. Most taps are checked through the next intent the shadow activity records. The
 * Magazine and Classic tiles are checked through the latest alert dialog first. The
 * StartAppNativeAd offer is static, so a test that sets it must clear it again.
 */
package com.fennera.fotorus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which screenshot() relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstActivityTest {
	/**
	 * The store details link that both the share text and the rate intent must equal.
	 */
	static final String DETAILS = "https://play.google.com/store/apps/details?id=com.fennera.fotorus";

	/** Starts the manifest's launcher activity, with Global as the Application, and lets it settle. */
	static Activity start() throws Exception {
		// The launcher class is read from the manifest's launch intent rather than named, so the
		// tests follow whatever activity the manifest marks as launcher; without one, launch is
		// null and this fails.
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so the layout exists for findViewById
		// and for drawing.
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// The native ad loader posts its success or failure to the main looper, so without this
		// idle the ad text would not yet be set.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Writes the activity's window as target/screenshots/name.png. */
	static void screenshot(Activity activity, String name) throws Exception {
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
		// below fails instead.
		new File("target/screenshots").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void startMakesFolderAndNameReadsCredentialsAndReportsNoAd() throws Exception {
		Activity activity = start();
		screenshot(activity, "first");
		Global global = (Global) activity.getApplication();
		File dir = new File(global.getFilePath());
		assertTrue(dir.isDirectory());
		assertEquals("PIPIMAGE", dir.getName());
		// The image name must be "image", one or more digits, then ".png".
		assertTrue(global.getmImagename().matches("image\\d+\\.png"));
		// No ad was offered to StartAppNativeAd, so its loader reports failure and the activity
		// shows this text.
		assertEquals("Error while loading Native Ad",
				((TextView) activity.findViewById(R.id.txtFreeApp)).getText().toString());
		// These values come from the Application, which initializeCSDKFoundation casts to
		// IAviaryClientCredentials during start.
		assertEquals("YOUR_CLIENT_ID", AdobeCSDKFoundation.clientId);
		assertEquals("YOUR_CLIENT_SECRET", AdobeCSDKFoundation.clientSecret);
		assertEquals("", AdobeCSDKFoundation.billingKey);
	}

	@Test
	public void offeredNativeAdIsShownAndCounted() throws Exception {
		final Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A one-element array lets the anonymous ad record that sendImpression was called.
		final boolean[] impression = { false };
		// The offer must be in place before start(), because the loader reads it only when its
		// posted task runs during the looper idle.
		StartAppNativeAd.offer(new NativeAdDetails() {
			public String getTitle() {
				return "Free game";
			}

			public Bitmap getImageBitmap() {
				return picture;
			}

			public void sendImpression(Context context) {
				impression[0] = true;
			}
		});
		try {
			Activity activity = start();
			assertEquals("Free game", ((TextView) activity.findViewById(R.id.txtFreeApp)).getText().toString());
			ImageView image = (ImageView) activity.findViewById(R.id.imgFreeApp);
			assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());
			// The activity must report the impression once the ad is shown.
			assertTrue(impression[0]);
		} finally {
			// The offer is static and outlives this test, so it is withdrawn even on failure; this
			// keeps the other tests on the no-ad path.
			StartAppNativeAd.offer(null);
		}
	}

	@Test
	public void shapeTileOpensMainActivity() throws Exception {
		Activity activity = start();
		activity.findViewById(R.id.Shap).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void magazineAndClassicTilesAskBeforeOpeningTheirLinks() throws Exception {
		Activity activity = start();
		// Each tile is tapped twice, once for each dialog button.
		answerTile(activity, R.id.Magazine, "Pip Magazine", "https://play.google.com/store/search?q=pip%20magazine%20app");
		answerTile(activity, R.id.Classic, "Pip Camera",
				"https://play.google.com/store/search?q=Pip%20Camera%20Photo%20Editor");
	}

	/** Taps the tile twice: "cancel" opens nothing, "Yes" views the link. */
	private static void answerTile(Activity activity, int tile, String title, String link) {
		// Per the checks below, the positive button must start nothing and the negative button
		// must start a view of the link.
		for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			activity.findViewById(tile).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(title, shadowOf(dialog).getTitle().toString());
			dialog.getButton(button).performClick();
			// Idling lets the dialog's click handling finish before the started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (button == AlertDialog.BUTTON_POSITIVE) {
				assertNull(next);
			} else {
				assertEquals(Intent.ACTION_VIEW, next.getAction());
				assertEquals(link, next.getDataString());
			}
		}
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		Activity activity = start();
		activity.findViewById(R.id.im4).performClick();
		// Share wraps the send intent in a chooser; the text intent itself travels as the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(DETAILS, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateViewsTheStoreDetails() throws Exception {
		Activity activity = start();
		activity.findViewById(R.id.im5).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(DETAILS, rate.getDataString());
	}
}
