/*
 * Click listener that dismisses the dialog it was given; the stored settings activity is not used
 * by the click itself.
 */
package com.dalrarel.baitiao.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    DismissClickListener(SettingActivity activity, Dialog dia) {
        super();
        this.activity = activity;
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
