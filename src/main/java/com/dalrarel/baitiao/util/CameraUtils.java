package com.dalrarel.baitiao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera photo helpers.
 */
public class CameraUtils {

	/**
	 * Re-encodes the photo as JPEG at the given quality (1..100) beside the original and returns
	 * the new file's path; returns the original path when the photo cannot be read or written.
	 */
	public static String compressImageFile(String path, int quality) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return path;
		}
		int dot = path.lastIndexOf('.');
		String target = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + "_compressed.jpg";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, quality)), out);
			out.flush();
			return target;
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
