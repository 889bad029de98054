/*
 * Handles the HTTP reply for WhiteRabbitPlayActivity's invite picture. On success it parses the
 * JSON body's data field into an InviteZxing, stores it on the activity and shows its picture URI
 * in sdvInvite. A failed request is only logged.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.InviteZxing;
import shopping.util.GsonUtils;

class InviteZxingCallback extends RequestCallBack<String>
{
    final WhiteRabbitPlayActivity activity;

    InviteZxingCallback(WhiteRabbitPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String message)
    {
        AppLog.logError("\u8BF7\u6C42\u5931\u8D25");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        String result = responseInfo.result;
        AppLog.logError(result);
        // A body containing a closing b tag is taken as an error page rather than JSON and
        // skipped, so inviteZxing keeps its previous value.
        if (!result.contains("</b>"))
        {
            String data = JSONObject.parseObject(result).getString("data");
            activity.inviteZxing = (InviteZxing)GsonUtils.fromJson(data, InviteZxing.class);
            AppLog.logError((new StringBuilder()).append("inviteZxing.getPic()").append(activity.inviteZxing == null ? null : activity.inviteZxing.getPic()).toString());
            // The picture is set only when both the parsed object and its pic value are non-null.
            // A null result or a missing pic leaves the image as it was.
            if (activity.inviteZxing != null && activity.inviteZxing.getPic() != null)
            {
                AppLog.logError((new StringBuilder()).append("inviteZxing.getPic()").append(activity.inviteZxing.getPic()).toString());
                activity.sdvInvite.setImageURI(Uri.parse(activity.inviteZxing.getPic()));
            }
        }
    }
}
