/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.rest.OnResponseListener).
 */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
