package com.dalrarel.baitiao.config;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants: server addresses, handler message codes, preference keys and the prompt texts
 * offered when a saving target is created.
 */
public class AppConstants {

    /**
     * Base of the wallet API; paths such as "api-login-dorun" are appended directly, so it ends
     * with "/". Not final: PromoteCreditActivity switches it to another server at run time.
     */
    public static String BASE_URL = "https://www.app-host.example/";

    /** Base of the mall API, without a trailing slash; paths start with "/". */
    public static final String TOUR_URL = "http://tour.mallservice.example";

    /** WeChat app id. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** Preference key under which the member's points are kept. */
    public static final String INTEGRAL = "integral";

    /** Handler message codes. */
    public static final int SET_PROGRESS_BAR_VISIBILITY = 1;
    public static final int LOGEDING_OUT = 2;

    /** Message obj that hides the progress bar for SET_PROGRESS_BAR_VISIBILITY. */
    public static final Integer GONE = Integer.valueOf(8);

    /** Directory where taken and picked images are kept. */
    public static final File IMAGE_ROOT = new File(Environment.getExternalStorageDirectory(), "baitiao/images");

    /** Camera mode value: take a small image. */
    public static final int IMAGE_SMALL = 1;

    /** Texts offered for a wedding target. */
    public static final String[] SAYINGS = {
            "执子之手，与子偕老。",
            "愿得一心人，白首不相离。",
            "从今以后，你的余生由我来照顾。",
            "一起存下每一分钱，给你一个最美的婚礼。"
    };

    /** Texts offered for the other targets. */
    public static final String[] PASSAGES = {
            "每天存一点，梦想早一天实现。",
            "世界那么大，我们一起去看看。",
            "积少成多，和你一起完成这个小目标。",
            "为了我们的未来，从今天开始攒钱吧。"
    };

    public static class IntentExtraName {
        public static final String MODE = "mode";
    }

    public static class MsgConstants {
        public static final int REQ_SMALL_CARPROVE = 101;
    }

    public static class UserInfo {
        /** Preferences file name; the same file PreferenceUtils uses. */
        public static final String USER_PREFERENCE = "darlingwallet";
    }
}
