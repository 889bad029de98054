/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves. There is no Alipay
 * here: pay answers as a user who leaves without paying (resultStatus 6001), unless a test has set
 * another status with setResultStatus (e.g. "9000", paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the status every later payment answers with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String pay(String orderInfo) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
