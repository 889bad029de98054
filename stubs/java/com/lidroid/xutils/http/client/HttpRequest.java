// Stand-in for the xUtils (com.lidroid.xutils) HttpRequest: only its method enum, which callers hand to
// HttpUtils.send; the request itself is made by the stand-in HttpUtils.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    /** The HTTP methods callers send with. */
    public enum HttpMethod {
        GET, POST
    }
}
