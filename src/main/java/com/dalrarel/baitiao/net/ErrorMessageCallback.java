/*
 * Receives the message text of an answer whose state is not success.
 */
package com.dalrarel.baitiao.net;

public interface ErrorMessageCallback  {
    public void showError(String errorMsg);
}
