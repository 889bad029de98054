/*
 * Refreshes the marriage photo preview on the handler's thread. For message 100088 it loads the
 * file at photoPath into sdv and sets hasPhoto. Every other code is ignored, although the file Uri
 * is still built.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class MarriageImageHandler extends Handler {

	final MarrigeProveActivity activity;

	MarriageImageHandler(MarrigeProveActivity marrigeProveActivity) {
		activity = marrigeProveActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String uri = activity.photoPath;
		Uri imgUri = Uri.fromFile(new File(uri));
		switch (msg.what) {
		case 100088:
			activity.sdv.setImageURI(imgUri);
			activity.hasPhoto = true;
			break;

		default:
			break;
		}
	}
}
