/*
 * Receives the upload's response body, or an error text, on the upload thread.
 */
package com.dalrarel.baitiao.net;

public interface ResponseCallback {

    public void onSuccess(String result);
    public void onFailure(String result);
}
