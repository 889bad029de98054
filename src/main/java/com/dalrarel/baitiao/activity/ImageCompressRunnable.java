/*
 * Runs off the UI thread: it scales the image at imagePath to targetSize, writes the result to the
 * activity's photoPath, and posts messageId to the activity's handler so the preview can reload.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class ImageCompressRunnable implements Runnable{
	final MarrigeProveActivity activity;
	final String imagePath;
	final int targetSize;
	final int messageId;

	ImageCompressRunnable(MarrigeProveActivity marrigeProveActivity, String imgPath, int size,
			int msgId) {
		activity = marrigeProveActivity;
		imagePath = imgPath;
		targetSize = size;
		messageId = msgId;
	}

	@Override
	public void run() {
		//获取缩放后的bitmap图片

		Bitmap imageBitmap = BitmapUtil.loadScaledBitmap(imagePath, targetSize);
		try {
			BitmapUtil.saveBitmap(imageBitmap, activity.photoPath);
			AppLog.logInfoWithTag("压缩后图片path", activity.photoPath);
			// The message is sent only after the file is written, so an IOException posts nothing.
			activity.handler.sendEmptyMessage(messageId);
			AppLog.logInfo("压缩成功！");
		} catch (IOException e) {
			e.printStackTrace();
			AppLog.logInfo("压缩失败！");
		}
	}
}
