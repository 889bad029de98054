/*
 * Photo upload callback. A reply whose "code" is "1" is parsed into PersonUploadImage, its first
 * result entry is appended to mfFiles, and onUploadResult(1) is called. Any other code, or a
 * failure, calls onUploadResult(2).
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResponseCallback;
import com.dalrarel.baitiao.entity.PersonUploadImage;

class IncomeProveUploadCallback implements ResponseCallback {
    final IncomeProveActivity activity;
    IncomeProveUploadCallback(IncomeProveActivity incomeProveActivity) {
        this.activity = incomeProveActivity;
    }
    @Override
    public void onSuccess(String data) {
        JSONObject temJson = JSON.parseObject(data);
        String codekey = temJson.getString("code");
        if (codekey.equals("1")) {
            PersonUploadImage personUploadFront = JSONObject.parseObject(data, PersonUploadImage.class);
            // Only the first entry is kept, so the result list must hold at least one item.
            activity.mfFiles.add(personUploadFront.getResult().get(0));
            activity.onUploadResult(1);
        }else{
            activity.onUploadResult(2);
        }
    }

    @Override
    public void onFailure(String data) {
        activity.onUploadResult(2);
    }



}
