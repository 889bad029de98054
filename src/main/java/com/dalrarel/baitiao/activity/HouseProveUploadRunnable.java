/*
 * UI-thread step after a photo upload: it hides the loading indicator, then calls submitData when
 * position is 1 and toasts 照片上传失败 for any other value.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class HouseProveUploadRunnable implements Runnable {
    private final HouseProveActivity activity;
    private final int position;

    HouseProveUploadRunnable(HouseProveActivity houseProveActivity, int temp) {
        activity = houseProveActivity;
        position = temp;
    }

    @Override
    public void run() {
        activity.hideLoading();
        if (position == 1) {
            activity.submitData();
        } else {
            ToastUtils2.showToast("照片上传失败！");
        }
    }
}
