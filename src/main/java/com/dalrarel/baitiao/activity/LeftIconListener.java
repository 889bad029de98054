/*
 * Swaps the icon beside the account field as its text changes. Text that AppUtils.isValidValue
 * accepts gets the selected drawable, and anything else gets the plain account_left drawable.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText;

class LeftIconListener implements CustomEditText.ShowDrawableListener {
    final ImproveInfoActivity activity;

    LeftIconListener(ImproveInfoActivity improveInfoActivity) {
        this.activity = improveInfoActivity;
    }

    @Override
    public void showLeft(String text) {
        if (AppUtils.isValidValue(text)) {
            activity.userLeftImage.setBackgroundResource(R.drawable.account_left_sel);
        } else {
            activity.userLeftImage.setBackgroundResource(R.drawable.account_left);
        }
    }
}
