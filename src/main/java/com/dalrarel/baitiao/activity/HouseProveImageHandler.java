/*
 * Handler for HouseProveActivity that acts only on message 100088, loading the file at photoPath
 * into sdv and setting hasPhoto; every other code is ignored.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class HouseProveImageHandler extends Handler {
    private final HouseProveActivity activity;

    HouseProveImageHandler(HouseProveActivity houseProveActivity) {
        activity = houseProveActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // photoPath is turned into a file Uri for every message, before the code is checked, so it
        // must be non-null whenever any message arrives.
        String imagePath = activity.photoPath;
        Uri imageUri = Uri.fromFile(new File(imagePath));
        switch (message.what) {
            case 100088:
                activity.sdv.setImageURI(imageUri);
                activity.hasPhoto = true;
                break;
            default:
                break;
        }
    }
}
