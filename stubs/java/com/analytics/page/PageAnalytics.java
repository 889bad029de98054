/*
 * Stand-in for the analytics agent the app's code calls com.analytics.page.PageAnalytics, which no registry serves.
 * It sends nothing; each call goes to the stand-in com.e.b.b_2, which logs it.
 */
package com.analytics.page;

public class PageAnalytics {

    public static void onPageStart(String page) {
        com.e.b.b_2.a(page);
    }

    public static void onPageEnd(String page) {
        com.e.b.b_2.b(page);
    }

    public static void pageStart(String page) {
        com.e.b.b_2.a(page);
    }

    public static void pageEnd(String page) {
        com.e.b.b_2.b(page);
    }
}
