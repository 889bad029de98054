/*
 * A Volley StringRequest whose getParams returns the map given at construction, so Volley sends
 * that map as the form-encoded body of the POST.
 */
package com.dalrarel.baitiao.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ParamRequest extends StringRequest {

    final RequestManager manager;
    final Map params;

    ParamRequest(RequestManager manager_, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map map) {
        super(method, url, listener, errorListener);
        this.manager = manager_;
        this.params = map;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }
}
