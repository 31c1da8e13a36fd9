/*
 * Lets the user pick a photo through the system content picker, shows it, tints the shown drawable
 * with the effect chosen in the spinner, and saves a tinted PNG copy. The picked bitmap and its
 * URI are stored in the Global application object, so onCreate shows any image already held there
 * and save reads its source from there. Effects change only the ImageView's drawable, and save
 * redraws Global's bitmap through that drawable's current color filter, so the saved file matches
 * the preview.
 */
package com.fennera.fotorus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Picks Global's working image, tints it with Colormake and saves it to Global's file. */
public class MainActivity extends Activity {
	/**
	 * Request code that onActivityResult checks to recognise the picker's reply.
	 */
	static final int PICK_IMAGE = 1;
	ImageView image;
	Spinner effects;
	Global global;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		global = (Global) getApplication();

		image = (ImageView) findViewById(R.id.image);
		if (global.getImage() != null) {
			image.setImageBitmap(global.getImage());
		}
		effects = (Spinner) findViewById(R.id.effects);
		effects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				applyEffect(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		((Button) findViewById(R.id.pick)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, PICK_IMAGE);
			}
		});
		((Button) findViewById(R.id.save)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/** Applies the effect at this position of R.array.effects to the shown picture. */
	void applyEffect(int position) {
		Drawable d = image.getDrawable();
		// Positions above 11 match no case and leave the drawable unchanged.
		switch (position) {
		case 0: Colormake.setNoColorFilter(d); break;
		case 1: Colormake.setBlackAndWhiteColorFilter(d); break;
		case 2: Colormake.setSepiaColorFilter(d); break;
		case 3: Colormake.SepiaColorFilter(d); break;
		case 4: Colormake.Color1(d); break;
		case 5: Colormake.Color2(d); break;
		case 6: Colormake.Color3(d); break;
		case 7: Colormake.Color4(d); break;
		case 8: Colormake.Color5(d); break;
		case 9: Colormake.Color6(d); break;
		case 10: Colormake.Color7(d); break;
		case 11: Colormake.Color8(d); break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and replies without data are ignored, leaving the
		// current image in place.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap;
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Toast.makeText(this, "Could not open: " + e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		// Global is updated only after the stream has been read, so a failed open keeps the
		// previous selection.
		global.setSelectedImage(data.getData().toString());
		global.setImage(bitmap);
		image.setImageBitmap(bitmap);
		// Reapplies the spinner's current effect, because the newly set bitmap drawable starts
		// without a color filter.
		applyEffect(effects.getSelectedItemPosition());
	}

	/** Draws the working image through the shown effect and writes it as PNG to Global's file. */
	void save() {
		Bitmap source = global.getImage();
		if (source == null) {
			Toast.makeText(this, "Pick a photo first", Toast.LENGTH_SHORT).show();
			return;
		}
		// The filtered drawing goes into a fresh ARGB_8888 bitmap of the same size, so Global's
		// source bitmap stays untinted.
		Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		// The filter set by applyEffect lives on the shown drawable; copying it into the paint
		// makes the saved pixels match what the user sees.
		paint.setColorFilter(image.getDrawable().getColorFilter());
		new Canvas(out).drawBitmap(source, 0, 0, paint);
		// The file sits in Global's directory under Global's image name, and an existing file with
		// that name is overwritten.
		File file = new File(global.getFilePath(), global.getmImagename());
		try (FileOutputStream os = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect here.
			out.compress(Bitmap.CompressFormat.PNG, 100, os);
			Toast.makeText(this, "Saved to " + file, Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
