/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. There is
 * no push service here: the client never registers, so it has no client id (null, as the real SDK
 * answers before registering), and no feedback is sent.
 */
package com.igexin.sdk;

import android.content.Context;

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
}
