/*
 * Sends GET and POST requests through one Volley queue shared by all instances and routes each
 * outcome to its BaseHandler. Both methods first check the connection; without one they report
 * NoNetworkException through the handler and send nothing. A POST also shows a LoadingDialog,
 * stored in progressDialog, which ResponseListener or ErrorResponseListener dismisses when the
 * reply or the error arrives; a GET shows none.
 */
package com.dalrarel.baitiao.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.Map;

/**
 * 用于处理异步的HTTP请求，在发送POST请求之前创建了对话窗口
 */
public class RequestManager {
    /**
     * Each POST replaces this dialog, and the listeners dismiss whichever dialog is stored when a
     * reply comes in.
     */
    LoadingDialog progressDialog;
    BaseHandler handler;
    private Context context;
    /**
     * Static and created lazily from the application context, so it outlives any activity.
     */
    private static RequestQueue requestQueue;
    private Response.Listener<String> responseListener = new ResponseListener(
            this);
    private Response.ErrorListener errorListener = new ErrorResponseListener(
            this);

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(QYApplication.getInstance());
        }
        return requestQueue;
    }

    public RequestManager(Context context, BaseHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void get(String url) {
        if (!AppUtils.isNetworkConnected(this.context)) {
            this.handler.sendError(new NoNetworkException(this));
            return;
        }
        getRequestQueue().add(new StringRequest(Request.Method.GET, url, this.responseListener, this.errorListener));
    }

    public void post(String url, Map<String, String> params) {
        post(url, params, true);
    }

    public void post(String url, Map<String, String> params,
                     boolean isCancelablePrgoress) {
        if (!AppUtils.isNetworkConnected(this.context)) {
            this.handler.sendError(new NoNetworkException(this));
            return;
        }
        this.progressDialog = new LoadingDialog(this.context);
        this.progressDialog.setCancelable(false);
        AppLog.logInfo("----isCancelablePrgoress---" + isCancelablePrgoress);
        // This later call decides; post(url, params) passes true, so by default the dialog can be
        // cancelled.
        this.progressDialog.setCancelable(isCancelablePrgoress);
        this.progressDialog.show();
        ParamRequest request = new ParamRequest(this, Request.Method.POST,
                url, this.responseListener, this.errorListener,
                params);

        // A 30 s timeout with no retries: a slow POST is sent once, and after 30 s it becomes a
        // TimeoutError, which ErrorResponseListener reports as code 2.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 1.0F));
        getRequestQueue().add(request);
    }
}
