// Stand-in for PhotoPicker's PhotoPicker (me.iwf.photopicker), under the short member names the code
// writes: a() makes a builder; a(int) sets the most photos to return; a(boolean) and b(boolean) are the
// library's two display switches, passed on as extras (the stand-in picker has no grid to apply them
// to); a(Activity) starts PhotoPickerActivity for result with request code 233.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    static final int REQUEST_CODE = 233;
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SWITCH_A = "SWITCH_A";
    static final String EXTRA_SWITCH_B = "SWITCH_B";
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private PhotoPicker() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder a(int photoCount) {
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public Builder a(boolean enabled) {
            intent.putExtra(EXTRA_SWITCH_A, enabled);
            return this;
        }

        public Builder b(boolean enabled) {
            intent.putExtra(EXTRA_SWITCH_B, enabled);
            return this;
        }

        public void a(Activity activity) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
