/*
 * Tencent share callback that turns each outcome into a toast using the application context.
 * Cancel, complete and error each show their own fixed message, and the response object and
 * UiError details are not read.
 */
package com.dalrarel.baitiao.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import shopping.util.ToastUtils;

class InvitationShareListener implements IUiListener {
    final InvitationFriendsActivity activity;
    InvitationShareListener(InvitationFriendsActivity invitationFriendsActivity) {
        this.activity = invitationFriendsActivity;
    }
    @Override
    public void onCancel() {
        ToastUtils.showToast(activity.getApplicationContext(), "已取消分享!");
    }

    @Override
    public void onComplete(Object response) {
        ToastUtils.showToast(activity.getApplicationContext(), "分享成功!");
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.showToast(activity.getApplicationContext(), "分享失败!");
    }
}
