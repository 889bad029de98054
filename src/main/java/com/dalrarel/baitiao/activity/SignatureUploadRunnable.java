package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * Runs the upload outcome on the UI thread: 1 submits the contract with the uploaded file, any
 * other value closes the loading dialog and reports the failure.
 */
class SignatureUploadRunnable implements Runnable {
    final SignatureActivity activity;
    final int what;

    SignatureUploadRunnable(SignatureActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void run() {
        if (what == 1) {
            activity.submitContract();
        } else {
            activity.hideLoading();
            ToastUtils2.showToast("签名上传失败！");
        }
    }
}
