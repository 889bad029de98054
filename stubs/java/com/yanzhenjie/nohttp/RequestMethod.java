/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.RequestMethod): the method the app sends with.
 */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
