/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.error.NotFoundCacheError): no cached response was found.
 */
package com.yanzhenjie.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }
}
