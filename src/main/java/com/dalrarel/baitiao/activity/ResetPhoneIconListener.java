/*
 * Swaps the phone field's left icon as its text changes: text passing AppUtils.isValidValue shows
 * phone_left_sel, anything else shows phone_left.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText.ShowDrawableListener;

class ResetPhoneIconListener implements ShowDrawableListener {
    final ResetPassActivity activity;

    ResetPhoneIconListener(ResetPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showLeft(String text) {
        if (AppUtils.isValidValue(text)) {
            activity.userLeftImage.setBackgroundResource(R.drawable.phone_left_sel);
        }else {
            activity.userLeftImage.setBackgroundResource(R.drawable.phone_left);
        }
    }
}
