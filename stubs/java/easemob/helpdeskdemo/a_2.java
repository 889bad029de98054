/*
 * Stand-in for the Easemob helpdesk demo's helper (easemob.helpdeskdemo.a_2, the name the app's
 * code writes), which no registry serves. a() is the single instance; a(Activity)/b(Activity) add
 * and remove a screen from the ones in front; g() is the message notifier; a(boolean, EMCallBack)
 * signs the chat user out (there is no chat server here, so it always succeeds).
 */
package easemob.helpdeskdemo;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final List<Activity> activities = new ArrayList<Activity>();
    private final EaseNotifier notifier = new EaseNotifier();

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void a(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void b(Activity activity) {
        activities.remove(activity);
    }

    public EaseNotifier g() {
        return notifier;
    }

    public void a(boolean unbindDeviceToken, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
