/*
 * Turns an upload response into a result code for the activity. It gives 1 after adding the first
 * uploaded file entry to mfFiles, and 2 on a network failure or any code other than "1".
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.net.ResponseCallback;

class ImageUploadCallback implements ResponseCallback {

	final MarrigeProveActivity activity;

	ImageUploadCallback(MarrigeProveActivity marrigeProveActivity) {
		activity = marrigeProveActivity;
	}

	@Override
	public void onFailure(String response) {
		activity.notifyResult(2);
	}

	@Override
	public void onSuccess(String response) {
		JSONObject body1 = JSON.parseObject(response);
		String code1 = body1.getString("code");
		if (code1.equals("1")) {
			PersonUploadImage bank_image = JSONObject.parseObject(response,
					PersonUploadImage.class);
			// Only the first entry of the result list is kept, so a success reply must carry at
			// least one.
			activity.mfFiles.add(bank_image.getResult().get(0));
			activity.notifyResult(1);
		} else {
			activity.notifyResult(2);
		}
	}

}
