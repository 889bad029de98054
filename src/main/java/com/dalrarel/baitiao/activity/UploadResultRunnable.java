/*
 * Applies an upload result code on behalf of CarProveActivity: on 1 it continues to the identity
 * submission, and any other value shows a failure toast.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class UploadResultRunnable implements Runnable {
    final int result;
    final CarProveActivity activity;

    UploadResultRunnable(CarProveActivity carProveActivity, int i) {
        this.activity = carProveActivity;
        this.result = i;
    }

    @Override
    public void run() {
        // Loading is cleared before branching, so it ends for both success and failure.
        this.activity.dismissLoading();
        // 1 means the photo upload succeeded
        if (this.result == 1) {
            this.activity.uploadIdentity();
        } else {
            ToastUtils2.showToast("照片上传失败！");
        }
    }
}
