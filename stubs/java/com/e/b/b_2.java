/*
 * Stand-in for the analytics agent the app's code calls com.e.b.b_2, which no registry serves:
 * a(Context)/b(Context) when a screen pauses/resumes, a(String)/b(String) when a page starts/ends,
 * a(Context, String) for an event. Nothing is sent anywhere; each call is only logged.
 */
package com.e.b;

import android.content.Context;
import android.util.Log;

public class b_2 {
    private static final String TAG = "Analytics";

    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void a(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
