/*
 * Receives a Volley answer, dismisses the POST's loading dialog if it is showing, and calls the
 * handler's handleMessage directly with the body. Because what stays 0, BaseHandler passes the
 * body to handleResult at once rather than through the queue.
 */
package com.dalrarel.baitiao.net;

import android.os.Message;

import com.android.volley.Response;

class ResponseListener implements Response.Listener<String> {

    final RequestManager manager;

    ResponseListener(RequestManager manager_) {
        this.manager = manager_;
    }

    public void deliverResponse(String response) {
        if ((this.manager.progressDialog != null) && (this.manager.progressDialog.isShowing())) {
            this.manager.progressDialog.dismiss();
        }
        Message message = this.manager.handler.obtainMessage();
        message.obj = response;
        this.manager.handler.handleMessage(message);
    }

    @Override
    public void onResponse(String response) {
        deliverResponse(response);
    }
}
