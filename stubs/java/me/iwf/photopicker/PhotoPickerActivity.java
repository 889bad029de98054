// Stand-in for PhotoPicker's picker screen (me.iwf.photopicker.PhotoPickerActivity): shows no gallery;
// it takes one picture with its stand-in camera (a JPEG it writes to the app's cache dir) and returns its
// path at once in the "SELECTED_PHOTOS" list, or cancels when asked for no photos.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    private static final int DEFAULT_MAX_COUNT = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT) < 1) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> photos = new ArrayList<String>();
        try {
            photos.add(takePicture());
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }

    /** The stand-in camera: a plain grey 640x480 JPEG in the cache dir. */
    private String takePicture() throws IOException {
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
