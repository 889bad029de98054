/*
 * Volley error listener that logs the failure. When the server sent a response, it also toasts the
 * raw body bytes, decoded with the platform default charset.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalrarel.baitiao.util.AppLog;

class ImproveInfoErrorListener implements Response.ErrorListener {
    final ImproveInfoActivity activity;

    ImproveInfoErrorListener(ImproveInfoActivity improveInfoActivity) {
        this.activity = improveInfoActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logInfo("---4444");
        AppLog.logError("---4444"+error.getMessage());
        // An error that carries no network response produces only the log lines and no toast.
        if (error != null && error.networkResponse != null){
            Toast.makeText(activity, " error " + new String(error.networkResponse.data), Toast.LENGTH_SHORT).show();
        }
    }
}
