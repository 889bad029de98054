/*
 * Handles the plan data reply for WhiteRabbitPlayActivity. It first posts
 * WhiteRabbitRefreshRunnable to close the loading dialog, then parses the JSON into a
 * WhiteRabbitInfoEntity. A code of "1" posts WhiteRabbitPlanUiUpdater to fill the views on the UI
 * thread. Any other code, or a reply that cannot be handled, shows a toast instead.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.WhiteRabbitInfoEntity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class WhiteRabbitPlanCallback
    implements ResultCallback
{
    final WhiteRabbitPlayActivity activity;

    WhiteRabbitPlanCallback(WhiteRabbitPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayResult(int i, String result)
    {
        // The dialog is dismissed before parsing, so it closes even when the reply is bad.
        activity.runOnUiThread(new WhiteRabbitRefreshRunnable(this));
        AppLog.logError((new StringBuilder()).append("\u8BF7\u6C42\u767D\u5154\u8BA1\u5212\u6570\u636E\uFF1A").append(result).toString());
        try
        {
            WhiteRabbitInfoEntity entity = JSONObject.parseObject(result, WhiteRabbitInfoEntity.class);
            // A null entity or code throws here and lands in the catch below, which toasts the raw
            // reply.
            if (entity.getCode().equals("1"))
            {
                activity.runOnUiThread(new WhiteRabbitPlanUiUpdater(this, entity));
            } else
            {
                ToastUtils2.showToast((new StringBuilder()).append("\u9519\u8BEF\uFF1A").append(entity.getMessage()).toString());
            }
        }
        catch (Exception exception)
        {
            ToastUtils2.showToast((new StringBuilder()).append("\u8FD4\u56DE\u9519\u8BEF\uFF1A").append(result).toString());
            exception.printStackTrace();
        }
    }
}
