/*
 * UI-thread handler for NowAddressActivity. On message 100088 it shows the compressed file at
 * imagePath in sdv and sets hasPhoto, which makes onBackPressed ask before leaving.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class NowAddressImageHandler extends Handler {
	final NowAddressActivity activity;

	NowAddressImageHandler(NowAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String imagePath = activity.imagePath;
		Uri uri = Uri.fromFile(new File(imagePath));
		switch (msg.what) {
			case 100088:
				activity.sdv.setImageURI(uri);
				activity.hasPhoto = true;
				break;

			default:
				break;
		}
	}
}
