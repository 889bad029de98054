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

	CompressImageTask(PersonInfoCertificationAcitvity paramPersonInfoCertificationAcitvity, String paramString,
			int paramInt1, int paramInt2) {
		this.activity = paramPersonInfoCertificationAcitvity;
		this.path = paramString;
		this.size = paramInt1;
		this.imageType = paramInt2;
	}

	@Override
	public void run() {
		Bitmap localBitmap = BitmapUtil.compressImage(this.path, this.size);
		try {
			// The current time in milliseconds names the file, so two compressions in the same
			// millisecond write to the same name.
			String str1 = "" + System.currentTimeMillis();
			// No separator is added after getRootPath(), and saveBitmap builds its path the same
			// way, so the two stay in step.
			String str2 = this.activity.diskCache.getRootPath() + "darlingwalletimage/" + str1 + ".png";
			BitmapUtil.saveBitmap(localBitmap, this.activity.diskCache.getRootPath() + "darlingwalletimage", str1 + ".png");
			AppLog.logInfoWithTag("mSelectPath2", str2);
			// Types 1, 2 and 3 match the what values CertificationHandler acts on. Any other type
			// sets no path but still sends a message.
			if (this.imageType == 1) {
				this.activity.idFrontPath = str2;
			} else if (this.imageType == 2) {
				this.activity.professionPhotoPath = str2;
			} else if (this.imageType == 3) {
				this.activity.idOppositePath = str2;
			}
			System.out.println("----error-myPath-" + str2);
			// Sent only after the path field is set, so the handler reads the new path.
			this.activity.uiHandler.sendEmptyMessage(this.imageType);
			AppLog.logInfo("压缩成功！");
			return;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			AppLog.logInfo("压缩失败！");
		}
	}
}
