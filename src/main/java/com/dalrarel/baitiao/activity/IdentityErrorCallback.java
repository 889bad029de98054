/*
 * Error callback for identity certification requests: it logs the message under the
 * addCommonParamLog tag, hides the loading indicator, and shows the message in a prompt dialog
 * titled 提示.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class IdentityErrorCallback implements ErrorMessageCallback {
    private final IdentityCertificationAcitvity activity;

    IdentityErrorCallback(IdentityCertificationAcitvity identityCertificationAcitvity) {
        this.activity = identityCertificationAcitvity;
    }

    @Override
    public void showError(String error_msg) {
        Log.d("addCommonParamLog", "error=" + error_msg);
        activity.hideLoading();
        PromptDialog offLineDialog = new PromptDialog(activity, "提示");
        offLineDialog.show();
        offLineDialog.setContent(error_msg);
    }
}
