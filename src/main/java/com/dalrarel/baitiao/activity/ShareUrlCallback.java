/*
 * Receives the reply to WhiteRabbitPlayActivity's share-URL request. On success it stores the raw
 * body as the activity's shareUrl unless the body looks like an HTML error page. On failure it
 * only logs.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ShareUrlCallback extends RequestCallBack<String>
{
    final WhiteRabbitPlayActivity activity;

    ShareUrlCallback(WhiteRabbitPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String message)
    {
        AppLog.logError((new StringBuilder()).append("shareUrl onFailure:").append(error.toString()).toString());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        String result = responseInfo.result;
        AppLog.logError((new StringBuilder()).append("shareUrl:").append(result).toString());
        // A body containing an opening b tag is treated as a server error page: it is logged and
        // not stored, so shareUrl keeps its previous value.
        if (result.contains("<b>"))
        {
            AppLog.logError((new StringBuilder()).append("responseInfo.result:").append(responseInfo.result).toString());
        } else
        {
            // The whole body is stored as the URL, with no trimming or JSON parsing.
            activity.shareUrl = responseInfo.result;
            AppLog.logError((new StringBuilder()).append("shareUrl:").append(activity.shareUrl).toString());
        }
    }
}
