/*
 * Switches the left icon of the password field. When AppUtils.isValidValue accepts the given text,
 * the field shows pass_left_sel; otherwise it falls back to the plain pass_left drawable.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText;

class LoginPasswordDrawableListener implements CustomEditText.ShowDrawableListener {
    final LoginActivity activity;

    LoginPasswordDrawableListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLeft(String text) {
        if (AppUtils.isValidValue(text)) {
            this.activity.passLeftImage.setBackgroundResource(R.drawable.pass_left_sel);
        } else {
            this.activity.passLeftImage.setBackgroundResource(R.drawable.pass_left);
        }
    }
}
