/*
 * Handles the photo upload reply. Code "1" means success: the first name in the parsed result is
 * added to mfFiles, and result 1 is dispatched, which leads to submitIdentity. Any other code, or
 * a transport failure, dispatches 2 and ends in a failure toast.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.net.ResponseCallback;

class NowAddressUploadCallback implements ResponseCallback {
	final NowAddressActivity activity;

	NowAddressUploadCallback(NowAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		String code = JSON.parseObject(response).getString("code");
		// The reply must carry "code", since equals is called on it directly.
		if (code.equals("1")) {
			PersonUploadImage result = JSONObject.parseObject(response, PersonUploadImage.class);
			activity.mfFiles.add(result.getResult().get(0));
			activity.dispatchCompressResult(1);
		} else {
			activity.dispatchCompressResult(2);
		}
	}
	
	@Override
	public void onFailure(String msg) {
		activity.dispatchCompressResult(2);
	}
}
