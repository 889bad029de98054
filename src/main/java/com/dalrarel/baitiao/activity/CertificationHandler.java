/*
 * Turns image-type message codes into preview updates on the certification screen: codes 1 and 3
 * go to showPickedImage, code 2 loads professionPhotoPath into sdvIdCardOnHand, and any other code
 * is only printed.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class CertificationHandler extends Handler {
	final PersonInfoCertificationAcitvity activity;

	CertificationHandler(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		System.out.println("----error---" + msg.what);
		if (msg.what == 1) {
			System.out.println("----error---zm");
			this.activity.showPickedImage(1);
		} else if (msg.what == 3) {
			System.out.println("----error---fm");
			this.activity.showPickedImage(3);
		} else if (msg.what == 2) {
			// professionPhotoPath must already hold the saved file path here; CompressImageTask
			// sets it before it sends code 2 to uiHandler.
			this.activity.sdvIdCardOnHand.setImageURI(Uri.fromFile(new File(this.activity.professionPhotoPath)));
		}
	}
}
