/*
 * Multipart Volley request whose file parts come from the map passed at construction. Its text
 * fields are read from activity.params each time getParams is called.
 */
package com.dalrarel.baitiao.activity;

import com.android.volley.Response;
import com.dalrarel.baitiao.http.MultipartRequest;

import java.io.File;
import java.util.Map;

class ImproveInfoUploadRequest extends MultipartRequest {
    final ImproveInfoActivity activity;
    /**
     * Raw Map that getFiles returns as Map<String, File>, so its keys must be part names and its
     * values File objects.
     */
    final Map fileParams;
    ImproveInfoUploadRequest(ImproveInfoActivity activity, int method, String url,
                                    Response.Listener<String> listener, Response.ErrorListener errorListener, Map fileMap) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        fileParams = fileMap;
    }

    @Override
    public Map<String, File> getFiles() {
        return fileParams;
    }
    @Override
    public Map<String, String> getParams(){
        return activity.params;
    }
}
