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
        if ((error instanceof TimeoutError)) {
            this.manager.handler.sendError(new TimeoutException(this.manager));
        }
    }
}
