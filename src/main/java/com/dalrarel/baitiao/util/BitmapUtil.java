package com.dalrarel.baitiao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload and writes them back to the card. The int of the scaling methods is
 * a percentage of the original width and height (the callers pass 100 / size in MB), except
 * decodeScaledBitmap, which takes the wanted width in pixels.
 */
public class BitmapUtil {

	public static Bitmap loadScaledBitmap(String path, int percent) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int width = Math.max(1, options.outWidth * percent / 100);
		int height = Math.max(1, options.outHeight * percent / 100);
		return decodeToSize(path, options, width, height);
	}

	public static Bitmap compress(String path, int percent) {
		return loadScaledBitmap(path, percent);
	}

	public static Bitmap compressImage(String path, int percent) {
		return loadScaledBitmap(path, percent);
	}

	public static Bitmap decodeSampledBitmap(String path, int percent) {
		return loadScaledBitmap(path, percent);
	}

	/** Scales the image to the given width, keeping its proportions. */
	public static Bitmap decodeScaledBitmap(String path, int targetWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0) {
			return null;
		}
		int height = Math.max(1, (int) ((long) options.outHeight * targetWidth / options.outWidth));
		return decodeToSize(path, options, targetWidth, height);
	}

	private static Bitmap decodeToSize(String path, BitmapFactory.Options options, int width, int height) {
		// Decode at the largest power-of-two reduction that still covers the wanted size.
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/** Writes the bitmap to path: PNG for a ".png" name, JPEG otherwise. */
	public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
		if (bitmap == null) {
			throw new IOException("no image decoded");
		}
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(format, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	public static void save(Bitmap bitmap, String path) throws IOException {
		saveBitmap(bitmap, path);
	}

	/** Writes the bitmap as dir/name, creating dir when it is missing. */
	public static void saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		saveBitmap(bitmap, new File(folder, name).getPath());
	}

	public static void saveBitmapToDir(Bitmap bitmap, String dir, String name) throws IOException {
		saveBitmap(bitmap, dir, name);
	}
}
