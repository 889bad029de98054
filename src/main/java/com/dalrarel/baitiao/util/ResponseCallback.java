/*
 * Callback pair for a typed NoHttp response, split into success and failure, each given the status
 * code.
 */
package com.dalrarel.baitiao.util;

public interface ResponseCallback<T> {

    public void onSuccess(int statusCode, com.yanzhenjie.nohttp.rest.Response<T> responseInfo);

    public void onFailure(int statusCode, com.yanzhenjie.nohttp.rest.Response<T> responseInfo);

}
