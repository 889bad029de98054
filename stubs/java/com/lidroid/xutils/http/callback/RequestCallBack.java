// Stand-in for the xUtils (com.lidroid.xutils) RequestCallBack: the stand-in HttpUtils calls one of these
// two methods on the main thread when the request ends.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** The server answered with a status below 300; the body is in responseInfo.result. */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** The request failed; msg is the error's message. */
    public abstract void onFailure(HttpException error, String msg);
}
