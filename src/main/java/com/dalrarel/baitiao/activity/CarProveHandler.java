/*
 * Main-thread handler for CarProveActivity. On message 100088 it shows the image file at the
 * activity's imagePath in sdv and sets photoTaken; other messages are ignored.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class CarProveHandler extends Handler {
    final CarProveActivity activity;

    CarProveHandler(CarProveActivity carProveActivity) {
        this.activity = carProveActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // This return comes before the Uri is built, so while sdv is null every message is
        // dropped, including 100088.
        if (this.activity.sdv == null) {
            return;
        }
        String imagePath = this.activity.imagePath;

        Uri imageUri = Uri.fromFile(new File(imagePath));
        switch (message.what) {
            case 100088:
                this.activity.sdv.setImageURI(imageUri);
                this.activity.photoTaken = true;
                break;
            default:
                break;
        }
    }
}
