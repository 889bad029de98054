/*
 * UI step that runs after an upload. It hides progress, then status 1 proceeds to submitData and
 * any other status shows a photo-upload failure toast.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class IncomeProveUploadFinisher implements Runnable {
    final int uploadStatus;
    final IncomeProveActivity activity;
    IncomeProveUploadFinisher(IncomeProveActivity activity, int ret) {
        this.activity = activity;
        this.uploadStatus = ret;
    }

    @Override
    public void run() {
        activity.dismissProgress();
        if(uploadStatus==1){
            activity.submitData();
        }else{
            ToastUtils2.showToast("照片上传失败！");
        }
    }


}
