/*
 * Compresses a picked image and saves it as a timestamp-named PNG under the disk cache's
 * darlingwalletimage folder. It records the saved path in the activity field that matches
 * imageType, then signals the activity's uiHandler using imageType as the message code. On
 * IOException no field is updated and no message is sent.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class CompressImageTask implements Runnable {
	final PersonInfoCertificationAcitvity activity;
	final String path;
	final int size;
	final int imageType;

	CompressImageTask(PersonInfoCertificationAcitvity activity, String path,
			int size, int imageType) {
		this.activity = activity;
		this.path = path;
		this.size = size;
		this.imageType = imageType;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapUtil.compressImage(this.path, this.size);
		try {
			String timestamp = "" + System.currentTimeMillis();
			// No separator is added after getRootPath(), and saveBitmap builds its path the same
			// way, so the two stay in step.
			String savedPath = this.activity.diskCache.getRootPath() + "darlingwalletimage/" + timestamp + ".png";
			BitmapUtil.saveBitmap(bitmap, this.activity.diskCache.getRootPath() + "darlingwalletimage", timestamp + ".png");
			AppLog.logInfoWithTag("mSelectPath2", savedPath);
			// Types 1, 2 and 3 map to the front, profession and opposite paths. Any other type
			// still saves the file and sends its code, but records no path.
			if (this.imageType == 1) {
				this.activity.idFrontPath = savedPath;
			} else if (this.imageType == 2) {
				this.activity.professionPhotoPath = savedPath;
			} else if (this.imageType == 3) {
				this.activity.idOppositePath = savedPath;
			}
			System.out.println("----error-myPath-" + savedPath);
			this.activity.uiHandler.sendEmptyMessage(this.imageType);
			AppLog.logInfo("压缩成功！");
			return;
		} catch (IOException e) {
			e.printStackTrace();
			AppLog.logInfo("压缩失败！");
		}
	}
}
