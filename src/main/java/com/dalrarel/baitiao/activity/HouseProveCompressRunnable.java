/*
 * Background task that loads the image at path scaled by maxSize and saves it over the activity's
 * photoPath. After a successful save it sends messageWhat to the activity's handler, which updates
 * the preview.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class HouseProveCompressRunnable implements Runnable {
    private final HouseProveActivity activity;
    private final String path;
    private final int maxSize;
    private final int messageWhat;

    HouseProveCompressRunnable(HouseProveActivity houseProveActivity, String temp, int index, int what) {
        activity = houseProveActivity;
        path = temp;
        maxSize = index;
        messageWhat = what;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtil.loadScaledBitmap(path, maxSize);
        try {
            BitmapUtil.saveBitmap(bitmap, activity.photoPath);
            AppLog.logInfoWithTag("压缩后图片path", activity.photoPath);
            // The message goes out only after the file is written, because HouseProveImageHandler
            // reads photoPath when it handles it.
            activity.handler.sendEmptyMessage(messageWhat);
            AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("压缩失败！");
        }
    }
}
