/*
 * Switches the left icon of the account field. When AppUtils.isValidValue accepts the given text,
 * the field shows account_left_sel; otherwise it falls back to the plain account_left drawable.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText;

class LoginAccountDrawableListener implements CustomEditText.ShowDrawableListener {
    final LoginActivity activity;

    LoginAccountDrawableListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLeft(String text) {
        if (AppUtils.isValidValue(text)) {
            this.activity.userLeftImage
                    .setBackgroundResource(R.drawable.account_left_sel);
        } else {
            this.activity.userLeftImage.setBackgroundResource(R.drawable.account_left);
        }
    }
}
