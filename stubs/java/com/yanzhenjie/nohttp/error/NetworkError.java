/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.error.NetworkError): the network could not be reached.
 */
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}
