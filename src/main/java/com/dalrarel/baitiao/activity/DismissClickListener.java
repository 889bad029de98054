package com.dalrarel.baitiao.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    DismissClickListener(SettingActivity objsetAct0, Dialog dia) {
        super();
        activity = objsetAct0;
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
