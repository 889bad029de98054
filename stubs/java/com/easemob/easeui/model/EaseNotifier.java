/*
 * Stand-in for the EaseUI kit's EaseNotifier (com.easemob.easeui.model), which no registry serves.
 * The real one rings and shows a notification for new chat messages; here they are only logged.
 */
package com.easemob.easeui.model;

import android.util.Log;

import com.easemob.chat.EMMessage;

import java.util.List;

public class EaseNotifier {

    public synchronized void onNewMsg(EMMessage message) {
        Log.d("EaseNotifier", "new message");
    }

    public synchronized void onNewMesg(List<EMMessage> messages) {
        Log.d("EaseNotifier", (messages == null ? 0 : messages.size()) + " offline messages");
    }
}
