/*
 * Stand-in for the Easemob chat SDK's EMCallBack (com.easemob), which no registry serves.
 */
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);
}
