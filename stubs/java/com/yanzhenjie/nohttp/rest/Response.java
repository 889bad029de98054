/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.rest.Response): the parsed result or the failure.
 */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
