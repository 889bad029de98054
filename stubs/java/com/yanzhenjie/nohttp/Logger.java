/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.Logger): writes to the Android log.
 */
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    public static void e(Object msg) {
        Log.e("NoHttp", String.valueOf(msg));
    }
}
