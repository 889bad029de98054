/*
 * Handles the photo upload response for HouseProveActivity. A code of 1 parses the response as
 * PersonUploadImage, appends the first uploaded file entry to mfFiles and calls postResult(1). Any
 * other code, or a failed request, calls postResult(2).
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResponseCallback;
import com.dalrarel.baitiao.entity.PersonUploadImage;

class HouseProveUploadCallback implements ResponseCallback {
    private final HouseProveActivity activity;

    HouseProveUploadCallback(HouseProveActivity houseProveActivity) {
        activity = houseProveActivity;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        String code = jsonObject.getString("code");
        if (code.equals("1")) {
            PersonUploadImage personUploadImage = JSONObject.parseObject(result, PersonUploadImage.class);
            // Only index 0 of the result list is taken, so an empty list would throw here, before
            // postResult is reached.
            activity.mfFiles.add(personUploadImage.getResult().get(0));
            activity.postResult(1);
        } else {
            activity.postResult(2);
        }
    }

    @Override
    public void onFailure(String exceptionMsg) {
        activity.postResult(2);
    }
}
