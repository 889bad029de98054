/*
 * Base FragmentActivity that owns a non-cancelable LoadingDialog, created in either onCreate
 * overload, and exposes dismissLoading for subclasses and callbacks. onDestroy dismisses the
 * dialog so it does not stay attached to a destroyed window.
 */
package com.dalrarel.baitiao.activity.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;

import com.dalrarel.baitiao.dialog.LoadingDialog;

public class BaseFragmentActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    public void dismissLoading() {
        // the dialog only exists once onCreate has run
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        // This overload runs for activities launched with persistent state; creating the dialog
        // here too keeps dismissLoading working on either path.
        super.onCreate(bundle, persistableBundle);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
