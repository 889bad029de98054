/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.rest.Request): url, method, form parameters, the
 * cancel sign and the cancelled flag; subclasses turn the body into the result.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final Map<String, String> params = new LinkedHashMap<String, String>();
    Object cancelSign;
    volatile boolean canceled;

    Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public void cancel() {
        canceled = true;
    }

    abstract T parseResponse(byte[] body, String contentType);
}
