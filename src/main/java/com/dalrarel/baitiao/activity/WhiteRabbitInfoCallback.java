/*
 * Handles the white rabbit plan response for PromoteCreditActivity. It first posts
 * WhiteRabbitRefreshTask to the UI thread whatever the body is, then parses the body. A code of
 * "1" posts BuyerCountUpdateTask to copy the buyer count. Any other code toasts the server
 * message, and a parse or field failure toasts the raw body.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.WhiteRabbitInfoEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class WhiteRabbitInfoCallback implements ResultCallback{
    final PromoteCreditActivity activity;
    WhiteRabbitInfoCallback(PromoteCreditActivity activity){
        this.activity = activity;
    }
    @Override
    public void displayResult(int statusCode, String responseString) {
        // Posted before parsing, so onWhiteRabbitResponse runs even when the body is invalid.
        activity.runOnUiThread(new WhiteRabbitRefreshTask(this));
        //解析数据
        AppLog.logError("请求白兔计划数据：" + responseString);
        Log.d("final_repeat_url", "getPersonNumberAndMoney=" + responseString);

        try{
            // A null code makes equals throw, which the catch below turns into the raw-response
            // toast.
            WhiteRabbitInfoEntity bean = JSONObject.parseObject(responseString, WhiteRabbitInfoEntity.class);
            //判断字段是否成功
            if (bean.getCode().equals("1")) {
                //更新购买人数
                activity.runOnUiThread(new BuyerCountUpdateTask(this, bean));
            } else {
                ToastUtils2.showToast("错误：" + bean.getMessage());
            }
        }catch(Exception e){
            //弹出返回提示
            ToastUtils2.showToast("返回错误：" + responseString);
            e.printStackTrace();
        }
    }

}
