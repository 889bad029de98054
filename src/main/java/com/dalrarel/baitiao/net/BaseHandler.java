/*
 * Base Handler that separates request results from request failures. ResponseListener hands
 * answers over with what left at 0, and handleMessage passes those to the subclass's handleResult.
 * sendError posts messages to this Handler's queue with what 1 (NoNetworkException), 2
 * (TimeoutException) or 3 (anything else), and those show a toast instead. getRequestManager
 * lazily builds one RequestManager bound to this handler and its activity.
 */
package com.dalrarel.baitiao.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 用于处理所有的Message消息的处理类,使用一个抽象的生命周期方法进行统一处理
 *
 */
public abstract class BaseHandler extends Handler {
    protected RequestManager requestManager;
    protected Activity activity;
    protected ResultCallback callback;

    public BaseHandler(Activity activity) {
        this.activity = activity;
    }

    private void showToast(String text) {
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }
    public RequestManager getRequestManager() {
        // Created on first use and then reused, so every request from this handler shares one
        // manager and its progress dialog field.
        if (this.requestManager == null) {
            RequestManager manager = new RequestManager(this.activity, this);
            this.requestManager = manager;
        }
        return this.requestManager;
    }
    public abstract void handleResult(Message message);
    public void sendError(Exception p)
    {
        Message message = obtainMessage();
        if ((p instanceof NoNetworkException))
        {
            message.what = 1;
            message.obj = "";
        }
        else if ((p instanceof TimeoutException))
        {
            message.what = 2;
            message.obj = "";
        }
        else
        {
            message.what = 3;
            message.obj = "";
        }
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                handleResult(message);
                break;
            case 1:
            case 2:
            case 3:
                showToast(message.obj.toString());
                break;
        }
    }
}
