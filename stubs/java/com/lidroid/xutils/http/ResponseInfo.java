// Stand-in for the xUtils (com.lidroid.xutils) ResponseInfo: carries the response body handed to
// RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
