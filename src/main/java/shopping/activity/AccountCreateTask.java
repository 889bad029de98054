/*
 * Creates an account on the Easemob chat server from the username and password held in
 * LoginActivity's static pending fields, and logs a message for each failure. It has no result to
 * return, so callers see a failure only in the log.
 */
package shopping.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

//进行环信注册
 class AccountCreateTask implements Runnable {
    @Override
    public void run() {
        try {
            // Reads the static fields when run() executes, not when the task is built, so
            // pendingUsername and pendingPassword must already be set by then.
            EMChatManager.getInstance().createAccountOnServer(LoginActivity.pendingUsername, LoginActivity.pendingPassword);
        } catch (EaseMobException e) {
            //注册失败
            int errorCode = e.getErrorCode();
            // Each error code only picks which log line is written; nothing is passed back to the
            // caller or shown to the user.
            if (errorCode == -1001) {
                android.util.Log.e("LoginActivity", "网络异常，请检查网络！");
            } else if (errorCode == -1015) {
                android.util.Log.e("LoginActivity", "用户已存在！");
            } else if (errorCode == -1021) {
                android.util.Log.e("LoginActivity", "注册失败，无权限！");
            } else {
                android.util.Log.e("LoginActivity", "注册失败: " + e.getMessage());
            }
        }
    }
}
