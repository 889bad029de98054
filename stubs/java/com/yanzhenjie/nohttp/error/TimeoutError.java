/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.error.TimeoutError): the connection or the read timed out.
 */
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}
