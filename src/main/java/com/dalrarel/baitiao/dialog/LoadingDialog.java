package com.dalrarel.baitiao.dialog;

import android.content.Context;

import com.dalrarel.baitiao.view.DWProgressBar;

/**
 * The loading dialog shown while a request runs: the animated loading image of DWProgressBar.
 */
public class LoadingDialog extends DWProgressBar {

    public LoadingDialog(Context context) {
        super(context);
    }
}
