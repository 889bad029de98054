/*
 * Stand-in for Tencent's analytics StatService (com.tencent.stat), which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
        com.e.b.b_2.b(context);
    }

    public static void onPause(Context context) {
        com.e.b.b_2.a(context);
    }
}
