/*
 * Main-thread handler that receives the compressor's finished message and displays the compressed
 * file. Code 100088 loads photoPath into sdv and sets hasPhoto, and code 100089 loads
 * secondPhotoPath into sdv1.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class IncomeProveHandler extends Handler {
    final IncomeProveActivity activity;

    IncomeProveHandler(IncomeProveActivity incomeProveActivity) {
        this.activity = incomeProveActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than 100088 selects secondPhotoPath, so other messages still build a URI
        // but leave every view unchanged.
        String path = msg.what == 100088 ? activity.photoPath : activity.secondPhotoPath;
        Uri uri = Uri.fromFile(new File(path));
        switch (msg.what) {
            case 100088:
                activity.sdv.setImageURI(uri);
                activity.hasPhoto = true;
                break;
            case 100089:
                activity.sdv1.setImageURI(uri);
                break;
        }
    }
}
