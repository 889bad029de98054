/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.error.UnKnownHostError): the host name did not resolve.
 */
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }
}
