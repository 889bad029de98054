package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.android.volley.Response;

class PublishStoryErrorListener implements Response.ErrorListener{
    final PublishStoryActivity activity;
    PublishStoryErrorListener(PublishStoryActivity activity){
        this.activity = activity;
    }

    /**
     * Errors with no networkResponse, such as timeouts, show the error itself. The body bytes are decoded
     * with the platform default charset.
     */
    public void onErrorResponse(com.android.volley.VolleyError error){
        if (error != null && error.networkResponse != null) {
            Toast.makeText(activity, " error " + new String(error.networkResponse.data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, " error " + error, Toast.LENGTH_SHORT).show();
        }
    }
}
