/*
 * Swaps the password field's left icon as its text changes: text passing AppUtils.isValidValue
 * shows pass_left_sel, anything else shows pass_left.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText.ShowDrawableListener;

class ResetPasswordIconListener implements ShowDrawableListener {
    final ResetPassActivity activity;

    ResetPasswordIconListener(ResetPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showLeft(String text) {
        if (AppUtils.isValidValue(text)) {
            activity.passLeftImage.setBackgroundResource(R.drawable.pass_left_sel);
        } else {
            activity.passLeftImage.setBackgroundResource(R.drawable.pass_left);
        }
    }
}
