/*
 * Runnable that only toasts that the photo submission failed and should be resubmitted; the stored
 * activity is not used.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class PhotoUploadFailRunnable implements Runnable {
    final RiskPersonalInfoActivity activity;

    PhotoUploadFailRunnable(RiskPersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils2.showToast("照片提交失败！请重新提交");

    }
}
