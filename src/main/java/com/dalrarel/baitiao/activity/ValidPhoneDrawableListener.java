/*
 * Listener the custom edit text calls with its current content. showLeft tests that content with
 * AppUtils.isValidValue, and neither result changes any state.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText.ShowDrawableListener;

class ValidPhoneDrawableListener implements ShowDrawableListener {
    final ValidPhoneActivity activity;

    ValidPhoneDrawableListener(ValidPhoneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void showLeft(String content) {
        if (AppUtils.isValidValue(content)) {
        }

    }
}
