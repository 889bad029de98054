/*
 * Turns the photo upload response into a result code for the activity: 1 when the server answers
 * with code "1", 2 on any other code or on request failure.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.net.ResponseCallback;

class CarProveUploadCallback implements ResponseCallback {
    final CarProveActivity activity;

    CarProveUploadCallback(CarProveActivity carProveActivity) {
        this.activity = carProveActivity;
    }

    @Override
    public void onFailure(String result) {
        this.activity.onUploadResult(2);
    }

    @Override
    public void onSuccess(String result) {
        // The code field is compared as the string "1", so a numeric-looking value must match
        // exactly.
        if (JSON.parseObject(result).getString("code").equals("1")) {
            PersonUploadImage personUploadImage = JSONObject.parseObject(result, PersonUploadImage.class);
            // The list is cleared before adding, so only the first file entry from this response
            // is kept and any earlier upload result is replaced.
            this.activity.mfFiles.clear();
            this.activity.mfFiles.add(personUploadImage.getResult().get(0));
            this.activity.onUploadResult(1);
            return;
        }
        this.activity.onUploadResult(2);
    }
}
