/*
 * Uploads one certification image with a blocking OkHttp call and records the result on the
 * activity. On success it stores the parsed PersonUploadImage, fills mfFiles with the returned
 * file entries and sets the upload flags. Once isPhotoPending and isPhotoUploaded are both true,
 * it posts UploadDoneRunnable to the UI thread to submit. Every failure path reports through
 * onUploadResult with imageType and a message.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.util.AppLog;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class UploadImageTask implements Runnable {
	final PersonInfoCertificationAcitvity activity;
	final OkHttpClient call;
	final Request request;
	final int imageType;

	UploadImageTask(PersonInfoCertificationAcitvity activity, OkHttpClient client,
			Request request, int imageType) {
		this.activity = activity;
		this.call = client;
		this.request = request;
		this.imageType = imageType;
	}

	@Override
	public void run() {
		// mfFiles is emptied on every run, so after any upload it holds only that upload's
		// entries.
		this.activity.mfFiles.clear();
		AppLog.logInfoNamed("---url----" , "111111111111111111111111");

		try {
			// execute() blocks until the response arrives, so this task has to run off the main
			// thread.
			Response response = this.call.newCall(this.request).execute();
			AppLog.logInfoNamed("---url----" , response.toString());
			// body().toString() logs the body object rather than its content, so string() below
			// can still read the content.
			AppLog.logInfoNamed("---url----" , response.body().toString());
			if (response.isSuccessful()) {
				String body = response.body().string();
				AppLog.logError("----------url data" + body);
				if (JSON.parseObject(body).getString("code").equals("1")) {
					boolean isFrontOk = false;
					boolean isOppositeOk = false;
					if (this.imageType == 1) {
						this.activity.idFrontImage = JSONObject.parseObject(body, PersonUploadImage.class);
						if (this.activity.idFrontImage.getCode().equals("1"))
							isFrontOk = true;
					} else {
						this.activity.idOppositeImage = JSONObject.parseObject(body, PersonUploadImage.class);
						if (this.activity.idOppositeImage.getCode().equals("1"))
							isOppositeOk = true;
					}

					if ((isFrontOk) || (isOppositeOk)) {
						if (this.imageType == 1) {
							// Type 1 adds every returned entry, while any other type adds only the
							// first; an empty result list throws there.
							for (int i = 0; i < this.activity.idFrontImage.getResult().size(); i++)
								this.activity.mfFiles.add(this.activity.idFrontImage.getResult().get(i));
						} else {
							this.activity.mfFiles.add(this.activity.idOppositeImage.getResult().get(0));
						}

						if (this.imageType == 1) {
							this.activity.isPhotoPending = true;
							this.activity.isPhotoUploaded = true;
						} else {
							this.activity.isPhotoUploaded = true;
						}

						// Type 1 sets both flags and so submits at once. Another type submits only
						// if an earlier type-1 run left isPhotoPending true.
						if ((this.activity.isPhotoPending) && (this.activity.isPhotoUploaded))
							this.activity.runOnUiThread(new UploadDoneRunnable(this));
					} else if (this.imageType == 1) {
						this.activity.onUploadResult(this.imageType, this.activity.idFrontImage.getMsg());
					} else {
						this.activity.onUploadResult(this.imageType, this.activity.idOppositeImage.getMsg());
					}
				} else {
					this.activity.onUploadResult(this.imageType, "照片上传失败！");
				}
			} else {
				response.body().close();
				this.activity.onUploadResult(this.imageType, "response-error");
			}
		} catch (IOException e) {
			e.printStackTrace();
			this.activity.onUploadResult(this.imageType, "请求失败！");
		}
	}
}
