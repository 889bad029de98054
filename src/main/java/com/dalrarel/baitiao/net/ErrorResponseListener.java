package com.dalrarel.baitiao.net;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {

    final RequestManager manager;

    ErrorResponseListener(RequestManager manager_) {
        this.manager = manager_;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if ((this.manager.progressDialog != null) && (this.manager.progressDialog.isShowing())) {
            this.manager.progressDialog.dismiss();
        }
        // A time-out is reported as such; any other error (no connection, a server error) as unknown.
        this.manager.handler.sendError((error instanceof TimeoutError) ? new TimeoutException(this.manager) : error);
    }
}
