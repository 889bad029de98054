/*
 * Stand-in for the analytics agent the app's code calls com.analytics.tracker.PageAnalytics, which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.analytics.tracker;

import android.content.Context;

public class PageAnalytics {

    public static void trackEvent(Context context, String eventId) {
        com.e.b.b_2.a(context, eventId);
    }
}
