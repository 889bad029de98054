// Stand-in for the xUtils (com.lidroid.xutils) HttpException: the error handed to
// RequestCallBack.onFailure when a request fails (I/O error or an HTTP status of 300 or more).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
