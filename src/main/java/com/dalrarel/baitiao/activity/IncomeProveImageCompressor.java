/*
 * Background job that decodes the image at imagePath, downsampled by BitmapUtil against maxSize,
 * and writes it back over the same file. It then sends messageWhat to the activity's handler so
 * the UI loads the result. If saving throws IOException, no message is sent and the preview does
 * not update.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class IncomeProveImageCompressor implements Runnable {
    final String imagePath;
    final int maxSize;
    final IncomeProveActivity activity;
    final int messageWhat;

    IncomeProveImageCompressor(IncomeProveActivity activity, String path,
                                      int compressSize, int messageType) {
        this.activity = activity;
        this.imagePath = path;
        this.maxSize = compressSize;
        this.messageWhat = messageType;
    }

    @Override
    public void run() {
        Bitmap photo = BitmapUtil.decodeSampledBitmap(imagePath, maxSize);
        try {
            BitmapUtil.saveBitmap(photo, imagePath);
            AppLog.logInfoWithTag("压缩后图片path", imagePath);
            // 发送消息
            activity.handler.sendEmptyMessage(messageWhat);
            com.dalrarel.baitiao.util.AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            e.printStackTrace();
            com.dalrarel.baitiao.util.AppLog.logInfo("压缩失败！");
        }

    }
}
