// Stand-in for multi-image-selector's MultiImageSelectorActivity (me.nereo.multi_image_selector): shows no
// gallery; it takes one picture with its stand-in camera (a JPEG it writes to the app's cache dir) and
// returns it at once under EXTRA_RESULT, after the pre-selected paths in multi mode (up to the maximum
// count), alone in single mode.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** The name one caller writes for EXTRA_SELECT_MODE; the same key. */
    public static final String EXTRA_SELECT_COUNT_MODE = EXTRA_SELECT_MODE;
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int DEFAULT_COUNT = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int mode = request.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        int count = request.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_COUNT);
        ArrayList<String> result = new ArrayList<String>();
        ArrayList<String> selected = request.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (mode == MODE_MULTI && selected != null) {
            result.addAll(selected);
        }
        if (result.size() >= count) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            result.add(takePicture());
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /** The stand-in camera: a plain grey 640x480 JPEG in the cache dir. */
    private String takePicture() throws IOException {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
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
