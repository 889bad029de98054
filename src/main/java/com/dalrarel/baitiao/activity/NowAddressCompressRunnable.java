/*
 * Background task queued by NowAddressActivity.compressImage. It decodes the source image scaled
 * to the target width and saves it over the activity's imagePath. It then sends messageWhat to the
 * activity's handler so the preview updates on the UI thread. On an IOException only log lines are
 * written and no message is sent, so the preview stays as it was.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class NowAddressCompressRunnable implements Runnable {
    final NowAddressActivity activity;
    final String sourcePath;
    final int targetWidth;
    final int messageWhat;

    NowAddressCompressRunnable(NowAddressActivity activity, String sourcePath, int targetWidth, int messageWhat) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetWidth = targetWidth;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtil.decodeScaledBitmap(sourcePath, targetWidth);
        try {
            // 保存压缩后的图片
            BitmapUtil.saveBitmap(bitmap, activity.imagePath);
            AppLog.logInfoWithTag("压缩后图片path", activity.imagePath);
            // The message is sent only after saveBitmap returns, so the handler loads the finished
            // file.
            activity.handler.sendEmptyMessage(messageWhat);
            AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("压缩失败！");
        }
    }
}
