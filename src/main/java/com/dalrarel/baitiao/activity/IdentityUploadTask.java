/*
 * Uploads one identity photo with a blocking OkHttp execute call, so run must execute off the main
 * thread. When the reply's "code" is "1", it parses the reply into the activity's front or back
 * PersonUploadImage, appends the returned entries to mfFiles and sets the photo flags. When both
 * flags are true it posts IdentityUploadRefresher to the UI thread. An unsuccessful HTTP status,
 * any other code or an IOException is reported through handleUploadResult with this side.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.util.AppLog;

import java.io.IOException;

class IdentityUploadTask implements Runnable {
	final com.squareup.okhttp.Request request;
	final com.squareup.okhttp.OkHttpClient client;
	/**
	 * A value of 1 selects the front image, and any other value is handled as the back.
	 */
	final int side;
	final IdentityCertificationAcitvity activity;
	IdentityUploadTask(IdentityCertificationAcitvity activity, com.squareup.okhttp.OkHttpClient client,
			com.squareup.okhttp.Request request, int side) {
		this.activity = activity;
		this.client = client;
		this.request = request;
		this.side = side;
	}
	@Override
	public void run() {
		try {
			com.squareup.okhttp.Response response = client.newCall(request).execute();

			if(response.isSuccessful()){
				String ret = response.body().string();
				AppLog.logError("----------url data" + ret);
				JSONObject data = JSON.parseObject(ret);

				String codekey = data.getString("code");
				if (codekey.equals("1")) {

					int sideFront = 0;
					int sideBack = 0;

					if (side==1) {
						activity.personUploadFront = JSONObject.parseObject(ret, PersonUploadImage.class);
						if(activity.personUploadFront.getCode().equals("1")){
							sideFront = 1;
						}
					}else {
						activity.personUploadBack = JSONObject.parseObject(ret, PersonUploadImage.class);
						if(activity.personUploadBack.getCode().equals("1")){
							sideBack = 1;
						}
					}



					// Both stay 0 only when the parsed object's own code is not "1", and then its
					// message is passed back as the error.
					if(sideFront==0&&sideBack==0){
						if (side==1) {
							activity.handleUploadResult(side,activity.personUploadFront.getMsg());
						}else {
							activity.handleUploadResult(side,activity.personUploadBack.getMsg());
						}
					}else {
						if (side==1) {
							// The front path copies every result entry, but the back path takes
							// only get(0), so a back reply needs at least one entry.
							for(int i =0;i<activity.personUploadFront.getResult().size();i++){
								activity.mfFiles.add(activity.personUploadFront.getResult().get(i));
							}
						}else {
							activity.mfFiles.add(activity.personUploadBack.getResult().get(0));
						}

						// Side 1 sets both flags, so a front upload on its own is enough to reach
						// submitInfo below.
						if(side==1){
							activity.hasStudentPhoto = true;
							activity.hasStaffPhoto = true;
						}else{
							activity.hasStaffPhoto = true;
						}
						if(activity.hasStudentPhoto && activity.hasStaffPhoto){
							activity.runOnUiThread(new IdentityUploadRefresher(this));
						}
					}
				}else {
					activity.handleUploadResult(side,"照片上传失败！");
				}
			}else{
				// The body of an unsuccessful response is closed before reporting, which releases
				// the connection.
				response.body().close();
				activity.handleUploadResult(side,"response-error");
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.handleUploadResult(side,"请求失败！");
		}
	}
}
