/*
 * Reports the outcome of a Tencent share started from WhiteRabbitPlayActivity by showing one of
 * three fixed toasts: one for cancel, one for completion and one for error.
 */
package com.dalrarel.baitiao.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import shopping.util.ToastUtils;

class ShareUiListener
    implements IUiListener
{
    final WhiteRabbitPlayActivity activity;

    ShareUiListener(WhiteRabbitPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        ToastUtils.showToast(activity.getApplicationContext(), "\u5DF2\u53D6\u6D88\u5206\u4EAB!");
    }

    @Override
    public void onComplete(Object response)
    {
        // The response object is ignored, so any completion counts as a successful share.
        ToastUtils.showToast(activity.getApplicationContext(), "\u5206\u4EAB\u6210\u529F!");
    }

    @Override
    public void onError(UiError error)
    {
        // The error details are not shown or logged.
        ToastUtils.showToast(activity.getApplicationContext(), "\u5206\u4EAB\u5931\u8D25!");
    }
}
