/*
 * Checks the photo screen reached from the launch screen's Shape tile: picking a photo, choosing
 * an effect from the spinner, and saving. open() builds MainActivity from the very intent the
 * Shape tile started, so it always runs after the launcher's own start. pick() answers the image
 * request with a tiny solid PNG served from a registered content URI. The tests then read the
 * picked bitmap from Global, the drawable's colour filter and the saved file. Effects are checked
 * by drawing the shown bitmap through its filter into a single pixel.
 */
package com.fennera.fotorus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	/**
	 * pick() registers its PNG under this content URI; the activity must open it through the
	 * content resolver to get the pixels.
	 */
	static final Uri PHOTO = Uri.parse("content://media/photo/1");

	/** Opens MainActivity through the launch screen's Shape tile. */
	static MainActivity open() throws Exception {
		Activity first = FirstActivityTest.start();
		first.findViewById(R.id.Shap).performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
	}

	/** Taps Pick photo and answers the pick with a 2x2 PNG of this colour, or cancels it. */
	static void pick(MainActivity main, int color, int result) {
		main.findViewById(R.id.pick).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("image/*", pick.intent.getType());
		// The photo is a 2x2 image filled with one colour, so any pixel read later shows the
		// effect directly.
		Bitmap photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(main.getContentResolver()).registerInputStream(PHOTO, new ByteArrayInputStream(png.toByteArray()));
		// The result decides the path: RESULT_CANCELED must leave Global untouched, while
		// RESULT_OK must load PHOTO.
		shadowOf(main).receiveResult(pick.intent, result, new Intent().setData(PHOTO));
	}

	static void choose(MainActivity main, int effect) {
		((Spinner) main.findViewById(R.id.effects)).setSelection(effect);
		// The spinner notifies its listener through the main looper, so the looper is drained
		// before the filter is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pickedPhotoBecomesTheWorkingImage() throws Exception {
		MainActivity main = open();
		Global global = (Global) main.getApplication();
		pick(main, Color.BLUE, Activity.RESULT_CANCELED);
		// A cancelled pick must set neither the selected URI nor the image.
		assertEquals("", global.getSelectedImage());
		assertNull(global.getImage());

		pick(main, Color.BLUE, Activity.RESULT_OK);
		assertEquals(PHOTO.toString(), global.getSelectedImage());
		// Pixel (1,1) of the decoded bitmap must keep the picked colour, so no filter is baked
		// into Global's image.
		assertEquals(Color.BLUE, global.getImage().getPixel(1, 1));
		Drawable shown = ((ImageView) main.findViewById(R.id.image)).getDrawable();
		// The view must show the very bitmap held by Global, not a copy.
		assertSame(global.getImage(), ((BitmapDrawable) shown).getBitmap());
	}

	@Test
	public void saveWritesTheTintedPhotoToGlobalsFile() throws Exception {
		MainActivity main = open();
		Global global = (Global) main.getApplication();
		// The saved file is Global's folder plus its image name, as checked on the launch screen.
		File saved = new File(global.getFilePath(), global.getmImagename());
		main.findViewById(R.id.save).performClick();
		// With no photo picked, save only shows this toast and writes nothing.
		assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
		assertFalse(saved.exists());

		pick(main, Color.rgb(200, 40, 90), Activity.RESULT_OK);
		choose(main, 1);
		FirstActivityTest.screenshot(main, "main");
		main.findViewById(R.id.save).performClick();
		int pixel;
		try (FileInputStream png = new FileInputStream(saved)) {
			pixel = BitmapFactory.decodeStream(png).getPixel(0, 0);
		}
		// Equal channels mean the saved pixel is grey. The value must also be brighter than 40,
		// the photo's green channel.
		assertEquals(Color.red(pixel), Color.green(pixel));
		assertEquals(Color.green(pixel), Color.blue(pixel));
		assertTrue(Color.red(pixel) > 40);
	}

	@Test
	public void effectsScaleTheGreyChannelsAsColormakeSays() throws Exception {
		MainActivity main = open();
		ImageView image = (ImageView) main.findViewById(R.id.image);
		choose(main, 1);
		// Before any pick the image view has no drawable, and choosing an effect must not create
		// one.
		assertNull(image.getDrawable());

		// A grey of 200 lets each factor be read straight off its channel.
		pick(main, Color.rgb(200, 200, 200), Activity.RESULT_OK);
		// Red, green and blue factors of each effect in R.array.effects; No filter comes last.
		float[][] factors = { { 1, 1, 1 }, { 1, .95f, .82f }, { 1, .89f, .78f }, { 1, .79f, .988f },
				{ 0, .69f, .888f }, { 0, 1.5f, 1.5f }, { 1.4f, 1, 1 }, { 1, .55f, .78f }, { 1, .99f, .114f },
				{ 1, .53f, 1 }, { 0, .7f, 0 }, { 1, 1, 1 } };
		for (int i = 0; i < factors.length; i++) {
			// i walks effects 1 to 11 and ends on 0, so factors[i] belongs to effect i+1 and the
			// last row to effect 0.
			int effect = (i + 1) % factors.length;
			choose(main, effect);
			Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			// The drawable's own filter is copied into a paint, so the drawn pixel shows what the
			// view would display.
			paint.setColorFilter(image.getDrawable().getColorFilter());
			new Canvas(out).drawBitmap(((BitmapDrawable) image.getDrawable()).getBitmap(), 0, 0, paint);
			int pixel = out.getPixel(0, 0);
			int[] got = { Color.red(pixel), Color.green(pixel), Color.blue(pixel) };
			for (int c = 0; c < 3; c++) {
				// The expected value is 200 times the factor, capped at 255, within 2. For
				// example, effect 6 ({0, 1.5, 1.5}) gives 0, 255, 255, and effect 2 gives 200,
				// 178, 156.
				assertEquals("effect " + effect + " channel " + c, Math.min(255, 200 * factors[i][c]), got[c], 2);
			}
			// Only effect 0 must leave the drawable without a colour filter.
			assertEquals(effect == 0, image.getDrawable().getColorFilter() == null);
		}
	}
}
