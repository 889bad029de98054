/*
 * PromptListener used by showBindPhoneDialog: OK opens ValidPhoneActivity with both the
 * vaildPhoneFlag and isOtherFrom extras set to true, and cancel does nothing.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.ValidPhoneActivity;
import com.dalrarel.baitiao.dialog.PromptListener;

final class GoToValidPhoneAction implements PromptListener {

    final Context context;

    GoToValidPhoneAction(Context context) {
        this.context = context;
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(context, ValidPhoneActivity.class);
        intent.putExtra("vaildPhoneFlag", true);
        intent.putExtra("isOtherFrom", true);
        context.startActivity(intent);
    }

    @Override
    public void negativeAction() {
    }
}
