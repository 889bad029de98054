/*
 * Base for the app's activities: every onCreate copies the saved session id and profile values
 * from preferences into public static fields. Other classes then read those fields directly
 * instead of the preferences. It also owns a request queue that is cancelled and stopped when the
 * activity is destroyed. Pause and resume are forwarded to the Tencent stats service and to b_2.
 */
package shopping.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalrarel.baitiao.config.AppConstants;
import com.e.b.b_2;
import com.yanzhenjie.nohttp.NoHttp;
import com.tencent.stat.StatService;

import shopping.util.Prefs;

public abstract class BaseActivity extends AppCompatActivity {
    private com.yanzhenjie.nohttp.rest.RequestQueue lifecycleHelper;
    /**
     * Sign object used on destroy to cancel any requests tagged with it.
     */
    private Object lifecycleKey = new Object();
    /**
     * Shared by all activities, since the fields are static; an empty sessionId is how
     * LoginActivity and MainActivity tell that nobody is logged in.
     */
    public  static String sessionId="";
    public  static String userId="";
    public  static String logoUrl="";
    public  static String nickName="";
    public  static String displayName="";
    public  static String mobile="";
    public static String channelCode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        channelCode= AppConstants.TOUR_URL;
        // Queue created with a thread pool size of 1, so its requests run one at a time.
        lifecycleHelper = NoHttp.newRequestQueue(1);
        logoUrl=Prefs.getPref("logom", this);
        sessionId= Prefs.getPref("ssid", this);
        nickName= Prefs.getPref("nicename", this);
        mobile=Prefs.getPref("mobile", this);
        displayName=Prefs.getPref("dname", this);
        userId=Prefs.getPref("userId", this);
    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's requests before stopping the queue, so no callback runs after
        // the activity is gone.
        lifecycleHelper.cancelBySign(lifecycleKey);
        lifecycleHelper.stop();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onResume(this);
        b_2.b(this);
    }
}
