/*
 * Stand-in for the analytics agent the app's code calls com.analytics.agent.PageAnalytics, which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.analytics.agent;

import android.content.Context;

public class PageAnalytics {

    public static void onEvent(Context context, String eventId) {
        com.e.b.b_2.a(context, eventId);
    }

    public static void onPageStart(String page) {
        com.e.b.b_2.a(page);
    }

    public static void onPageEnd(String page) {
        com.e.b.b_2.b(page);
    }

    /** Pages are reported by the app's own onPageStart/onPageEnd calls either way. */
    public static void setAutoPageTracking(boolean enable) {
    }
}
