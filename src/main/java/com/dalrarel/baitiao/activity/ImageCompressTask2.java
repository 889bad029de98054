/*
 * Compresses the image at sourcePath to the given size with BitmapUtil, saves it over the
 * activity's imagePath, and then sends messageWhat to the activity's handler so the UI can show
 * the result.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class ImageCompressTask2 implements Runnable {
    final String sourcePath;
    final int size;
    final int messageWhat;
    final CarProveActivity activity;

    ImageCompressTask2(CarProveActivity carProveActivity, String sourcePath, int size, int messageWhat) {
        this.activity = carProveActivity;
        this.sourcePath = sourcePath;
        this.size = size;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        Bitmap compressBitmap = BitmapUtil.compress(this.sourcePath, this.size);
        try {
            BitmapUtil.save(compressBitmap, this.activity.imagePath);
            AppLog.logInfoWithTag("压缩后图片path", this.activity.imagePath);
            // The message is sent only after the save succeeds, so the receiver reads a finished
            // file; on IOException no message is sent at all.
            this.activity.handler.sendEmptyMessage(this.messageWhat);
            AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("压缩失败！");
        }
    }
}
