/*
 * UI-thread handler that displays compressed certificate images for IdentityCertificationAcitvity,
 * using the codes IdentityCompressRunnable sends after it stores each path. Codes 2 and 4 redraw
 * through refreshImageViews(2). Codes 5 to 9 each load one stored path into one image view. Every
 * code is printed first, and codes without a case do nothing more.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class IdentityImageHandler extends Handler {
    private final IdentityCertificationAcitvity activity;

    IdentityImageHandler(IdentityCertificationAcitvity identityCertificationAcitvity) {
        this.activity = identityCertificationAcitvity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        System.out.println("----error---" + msg.what);
        switch (msg.what) {
            case 2:
            case 4:
                activity.refreshImageViews(2);
                break;
            // Each of these cases reads the field filled for the same code; code 7 stores
            // contractCertPath, and cardFrontView shows it. The field must be non-null when the
            // message arrives, or new File throws.
            case 5:
                activity.sdvStudentTwo.setImageURI(Uri.fromFile(new File(
                    activity.salaryCertPath)));
                break;
            case 6:
                activity.sdvStudentThrd.setImageURI(Uri.fromFile(new File(
                    activity.schoolCertPath)));
                break;
            case 7:
                activity.cardFrontView.setImageURI(Uri.fromFile(new File(
                    activity.contractCertPath)));
                break;
            case 8:
                activity.cardOnHandView.setImageURI(Uri.fromFile(new File(
                    activity.employmentCertPath)));
                break;
            case 9:
                activity.cardBackView.setImageURI(Uri.fromFile(new File(
                    activity.sscCertPath)));
                break;
        }
    }
}
