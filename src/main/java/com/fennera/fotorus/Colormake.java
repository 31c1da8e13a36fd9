/*
 * Applies fixed colour filters to a Drawable, or clears the filter. Each filter is built by first
 * removing all saturation with a ColorMatrix, then scaling the red, green, blue and alpha channels
 * of the grey result by factors set in each method. Every method does nothing for a null drawable.
 * Each one replaces whatever filter the drawable held, so calling several in a row does not stack
 * their effects, and setNoColorFilter undoes any of them.
 */
package com.fennera.fotorus;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class Colormake {

	public static void setNoColorFilter(Drawable d) {
		if (d != null) {
			d.setColorFilter(null);
		}
	}

	/**
	 * Saturation 0 turns each pixel into its luminance-weighted grey and leaves alpha as it was.
	 */
	public static void setBlackAndWhiteColorFilter(Drawable d) {
		if (d != null) {
			ColorMatrix colorMatrix_Black_White = new ColorMatrix();
			colorMatrix_Black_White.setSaturation(0);

			ColorMatrixColorFilter colorFilter_Black_White = new ColorMatrixColorFilter(
					colorMatrix_Black_White);

			d.setColorFilter(colorFilter_Black_White);
		}
	}

	/**
	 * Tints the grey image warm: a pixel that desaturates to grey 200 comes out as red 200, green
	 * 190, blue 164, with alpha unchanged.
	 */
	public static void setSepiaColorFilter(Drawable d) {
		if (d != null) {
			ColorMatrix colorMatrix_Sepia = new ColorMatrix();
			colorMatrix_Sepia.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1, (float) .95, (float) 0.82, (float) 1.0);

			// setConcat(a, b) yields a times b, so the desaturation is applied first and the
			// channel scale second; reversed, the scale would act on the original colours and then
			// be flattened back to plain grey, losing the tint.
			colorMatrix_Sepia.setConcat(colorScale, colorMatrix_Sepia);

			ColorMatrixColorFilter colorFilter_Sepia = new ColorMatrixColorFilter(
					colorMatrix_Sepia);

			d.setColorFilter(colorFilter_Sepia);
		}
	}

	/**
	 * Same steps as setSepiaColorFilter with smaller green and blue factors, so grey 200 becomes
	 * 200, 178, 156.
	 */
	public static void SepiaColorFilter(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix_Sepia = new ColorMatrix();
			colorMatrix_Sepia.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1, (float) .89, (float) 0.78, (float) 1.0);

			colorMatrix_Sepia.setConcat(colorScale, colorMatrix_Sepia);

			ColorMatrixColorFilter colorFilter_Sepia = new ColorMatrixColorFilter(
					colorMatrix_Sepia);
			d.setColorFilter(colorFilter_Sepia);
		}
	}

	public static void Color1(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1, (float) .79, (float) 0.988, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}

	/**
	 * A red factor of 0 removes red entirely: grey 200 becomes red 0, green 138, blue about 178.
	 */
	public static void Color2(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(0, (float) .69, (float) 0.888, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	
	/**
	 * Factors above 1 can push values past 255, which the filter clamps: grey 200 gives red 0 and
	 * green and blue 300, shown as 0, 255, 255.
	 */
	public static void Color3(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(0, (float) 1.5, (float) 1.5, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	/**
	 * Only red is boosted: grey 100 becomes 140, 100, 100, while grey 200 reaches 280 in red and
	 * is clamped to 255.
	 */
	public static void Color4(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1.40f, (float) 1, (float) 1.0, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	public static void Color5(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1, (float) .55, (float) 0.78, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	/**
	 * The fourth factor scales alpha by 1.15, so a pixel at alpha 100 becomes 115 while opaque
	 * pixels stay at 255; blue drops to about a tenth.
	 */
	public static void Color6(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale
					.setScale(1, (float) .99, (float) 0.114, (float) 1.15);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	public static void Color7(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale.setScale(1, (float) .53, (float) 1.0, (float) 1.0);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}
	/**
	 * Red and blue factors are 0, leaving only green (grey 200 gives 140) with alpha scaled by
	 * 1.2.
	 */
	public static void Color8(Drawable d) {
		if (d != null) {

			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(0);

			ColorMatrix colorScale = new ColorMatrix();
			colorScale.setScale(0, (float) .70, (float) 0.0, (float)1.20);

			colorMatrix.setConcat(colorScale, colorMatrix);

			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
					colorMatrix);
			d.setColorFilter(colorFilter);
		}
	}

}
