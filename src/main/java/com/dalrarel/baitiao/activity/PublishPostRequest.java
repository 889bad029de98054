package com.dalrarel.baitiao.activity;

import com.android.volley.Response;
import com.dalrarel.baitiao.http.MultipartRequest;

import java.io.File;
import java.util.Map;

/**
 * Multipart post of a new topic post: the text fields and the picked images are the maps the
 * activity filled before queueing the request.
 */
class PublishPostRequest extends MultipartRequest {
    final PublishPostActivity activity;

    PublishPostRequest(PublishPostActivity activity, int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, File> getFiles() {
        return activity.files;
    }

    @Override
    public Map<String, String> getParams() {
        return activity.params;
    }
}
