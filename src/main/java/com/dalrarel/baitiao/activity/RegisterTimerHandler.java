package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 3: the sign-up failed, its message is shown. Message 6: the account exists and the user
 * is signed in, so the profile form opens next.
 */
class RegisterTimerHandler extends Handler {
    final RegisterActivity activity;

    RegisterTimerHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            Toast.makeText(activity, activity.mobileText, Toast.LENGTH_SHORT).show();
        } else if (msg.what == 6) {
            activity.stopTimer();
            Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, ImproveInfoActivity.class));
            activity.finish();
        }
    }
}
