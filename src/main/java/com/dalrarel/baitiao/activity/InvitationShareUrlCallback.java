/*
 * xUtils callback that fetches the invitation share link. A body containing "<b>" is only logged
 * and never stored. Any other body becomes activity.shareUrl in full. Failures are only logged, so
 * shareUrl keeps its previous value.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class InvitationShareUrlCallback extends RequestCallBack<String> {
    final InvitationFriendsActivity activity;
    InvitationShareUrlCallback(InvitationFriendsActivity invitationFriendsActivity) {
        this.activity = invitationFriendsActivity;
    }
    @Override
    public void onFailure(HttpException errorEx, String msg) {
        AppLog.logError("onFailure:" + errorEx.toString());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The check is a plain substring match, so any body containing "<b>" anywhere is rejected.
        if(responseInfo.result.contains("<b>")){
            AppLog.logError("responseInfo.result:" + (responseInfo.result));
        }else{
            activity.shareUrl = responseInfo.result;
            AppLog.logError("shareUrl:"+activity.shareUrl);
        }

    }
}
