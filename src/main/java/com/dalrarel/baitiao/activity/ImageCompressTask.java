/*
 * Runnable that downsamples a chosen image, writes it as <index>.png under the darlingwalletimage
 * folder of the storage root, and records the saved path on the personal-info activity.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class ImageCompressTask implements Runnable {
    final RiskPersonalInfoActivity activity;
    /**
     * The index picks both the PNG file name and the activity slot that receives the path.
     */
    final int index;
    final String imagePath;
    final int sampleSize;

    ImageCompressTask(RiskPersonalInfoActivity activity, String filepath, int sample, int index) {
        super();
        this.activity = activity;
        imagePath = filepath;
        this.index = index;
        sampleSize = sample;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath, sampleSize);

        try {
            String curImagePath = activity.storageHelper.getRootPath()
                    + "darlingwalletimage/" + index + ".png";
            BitmapUtil.saveBitmap(bitmap,
                    activity.storageHelper.getRootPath()
                            + "darlingwalletimage", index + ".png");
            AppLog.logInfoWithTag("mSelectPath2", curImagePath);
            // slots 0-3 are selected photos, 4 the profession photo, 5+ student photos
            if (index < 4)
                activity.selectedPaths.set(index, curImagePath);
            else if (index == 4)
            {
                activity.professionPath = curImagePath;
            }else if(index>4)
            {
                // Example: index 6 writes 6.png and stores its path at studentPaths position 1.
                activity.studentPaths.set(index-5, curImagePath);
            }
            AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            // When saving fails no slot is updated, so the activity keeps whatever path it held
            // for this index.
            e.printStackTrace();
            AppLog.logInfo("压缩失败！");
        }
    }
}
