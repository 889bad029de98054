/*
 * Handles an image upload reply for the signature screen. When code is "1", it appends the first
 * returned file to mfFiles and notifies the screen with 1. Any other code, or a failed request,
 * notifies with 2.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResponseCallback;
import com.dalrarel.baitiao.entity.PersonUploadImage;

class UploadImageCallback implements ResponseCallback {
    final SignatureActivity activity;

    UploadImageCallback(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The reply is parsed twice, first loosely to read code and then into PersonUploadImage; a
        // missing code throws here.
        if (JSON.parseObject(s).getString("code").equals("1")) {
            PersonUploadImage personUploadImage = JSONObject
                    .parseObject(s, PersonUploadImage.class);
            // Only element 0 of the result list is kept, and an empty list throws.
            activity.mfFiles.add(personUploadImage.getResult().get(0));
            activity.notifyOnUi(1);
        } else {
            activity.notifyOnUi(2);
        }
    }

    @Override
    public void onFailure(String s) {
        activity.notifyOnUi(2);
    }
}
