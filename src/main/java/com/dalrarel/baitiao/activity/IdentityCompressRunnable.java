/*
 * Background task for IdentityCertificationAcitvity that loads an image scaled to maxSize and
 * saves it as a new PNG named by timestamp under darlingwalletimage in the activity's sd card
 * root. It records the new path in the slot that messageWhat selects, then sends messageWhat to
 * uiHandler, where IdentityImageHandler shows the image.
 */
package com.dalrarel.baitiao.activity;

import android.graphics.Bitmap;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.BitmapUtil;

import java.io.IOException;

class IdentityCompressRunnable implements Runnable {
    private final IdentityCertificationAcitvity activity;
    private final String path;
    private final int maxSize;
    private final int messageWhat;

    IdentityCompressRunnable(IdentityCertificationAcitvity identityCertificationAcitvity, String path, int maxSize, int what) {
        activity = identityCertificationAcitvity;
        this.path = path;
        this.maxSize = maxSize;
        messageWhat = what;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtil.loadScaledBitmap(path, maxSize);
        try {
            // The name is the current time in milliseconds, so each run writes a new file rather
            // than replacing an earlier one; a name of 12345 gives darlingwalletimage/12345.png.
            String name = "" + System.currentTimeMillis();
            // newPath rebuilds the location that saveBitmapToDir writes to, from the root,
            // darlingwalletimage/ and the name, so it must stay in step with the directory and
            // file name passed below.
            String newPath = activity.sdCardFolder.getRootPath() + "darlingwalletimage/" + name + ".png";
            BitmapUtil.saveBitmapToDir(bitmap, activity.sdCardFolder.getRootPath() + "darlingwalletimage", name + ".png");
            AppLog.logInfoWithTag("mSelectPath2", newPath);
            // the message code decides which image slot receives the compressed file
            if (messageWhat < 4) {
                // Codes 0 to 3 index selectedPaths directly; messageWhat 2 replaces element 2. The
                // list must already hold at least four entries, because set does not grow it.
                activity.selectedPaths.set(messageWhat, newPath);
            } else if (messageWhat == 4) {
                activity.studentIdCardPath = newPath;
            } else if (messageWhat == 8) {
                activity.employmentCertPath = newPath;
            } else if (messageWhat == 5) {
                activity.salaryCertPath = newPath;
            } else if (messageWhat == 6) {
                activity.schoolCertPath = newPath;
            } else if (messageWhat == 7) {
                activity.contractCertPath = newPath;
            } else if (messageWhat == 9) {
                activity.sscCertPath = newPath;
            }

            activity.uiHandler.sendEmptyMessage(messageWhat);
            AppLog.logInfo("压缩成功！");
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("压缩失败！");
        }
    }
}
