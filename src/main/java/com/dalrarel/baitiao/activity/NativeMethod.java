package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo file in place. The call blocks, so it runs on a worker thread; the caller posts
 * its handler message once it returns.
 */
class NativeMethod {

    /**
     * Re-encodes the image at path as JPEG with the given quality (0 to 100) and writes it back to
     * the same path. A file that cannot be decoded or written is left as it was.
     */
    static void compressBitmap(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
    }
}
