/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.rest.StringRequest): the body as text, in the
 * charset the Content-Type names (UTF-8 when it names none).
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    String parseResponse(byte[] body, String contentType) {
        String charset = "UTF-8";
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    charset = part.substring(8).trim();
                }
            }
        }
        return new String(body, Charset.forName(charset));
    }
}
