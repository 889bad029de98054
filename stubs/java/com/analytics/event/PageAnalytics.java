/*
 * Stand-in for the analytics agent the app's code calls com.analytics.event.PageAnalytics, which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.analytics.event;

import android.content.Context;

public class PageAnalytics {

    public static void onEvent(Context context, String eventId) {
        com.e.b.b_2.a(context, eventId);
    }
}
