/*
 * Stand-in for the analytics agent the app's code calls com.analytics.tracking.PageAnalytics, which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.analytics.tracking;

import android.content.Context;

public class PageAnalytics {

    public static void onPageStart(Context context) {
        com.e.b.b_2.a(context.getClass().getSimpleName());
    }

    public static void onPageEnd(Context context) {
        com.e.b.b_2.b(context.getClass().getSimpleName());
    }
}
