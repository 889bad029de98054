/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. There is
 * no push service here: the client never registers, so it has no client id (null, as the real SDK
 * answers before registering), and no feedback is sent. Nothing arrives unless a test's own call to
 * deliver hands the app what the service would.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Hands the app's receivers (those its manifest declares) the broadcast the push service sends:
     * extras with "action" 10001 for a message ("payload", "taskid", "messageid") or 10002 for the
     * client id ("clientid").
     */
    public void deliver(Context context, Bundle extras) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return;
            }
            for (ActivityInfo receiver : info.receivers) {
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), receiver.name);
                intent.putExtras(extras);
                context.sendBroadcast(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no such package: nothing to deliver to
        }
    }
}
