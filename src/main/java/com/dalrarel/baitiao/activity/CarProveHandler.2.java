/*
 * Reacts to messages for the car proof screen: on REQ_SMALL_CARPROVE it shows the image file at
 * the activity's imagePath in searchImage, passes 180 to AppUtils.rotateObservableView and marks
 * that a VIN image is present.
 */
package com.dalrarel.baitiao.activity;

class CarProveHandler extends Handler {
	final CarProveActivity activity;

	CarProveHandler(CarProveActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String imagePath = activity.imagePath;
		
		// The file Uri is built before the switch, for every message.
		Uri uri = Uri.fromFile(new File(imagePath));
		switch (msg.what) {
		case MsgConstants.REQ_SMALL_CARPROVE:
			activity.searchImage.setImageURI(uri);
			AppUtils.rotateObservableView(activity.searchImage, 180);
			activity.hasVinImage = true;
			break;
		default:
			break;
		}
	}
}
