/*
 * Receives a status and result text; JsonResponseHandler always passes 200.
 */
package com.dalrarel.baitiao.net;

public interface ResultCallback {
    public void displayResult(int resultCode, String resultData);
}
