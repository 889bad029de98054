/*
 * Handles the server reply to the join submission. A code of "1" shows a success toast and closes
 * the activity, and any other code shows the server's message field.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class JoinWhiteRabbitSubmitCallback implements ResultCallback {
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitSubmitCallback(JoinWhiteRabbitPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        AppLog.logError("数据："+result);
        try {
            JSONObject mjsonobj = JSONObject.parseObject(result);
            if (mjsonobj.getString("code").equals("1")){
                ToastUtils2.showToast("提交成功！");
                this.activity.finish();
            }else {
                ToastUtils2.showToast(mjsonobj.getString("message"));
            }
        }catch (Exception e){
            // Reached when the reply is not JSON, or has no code field, because getString then
            // returns null and the equals call throws. The raw reply is shown in the toast.
            ToastUtils2.showToast("返回错误："+(result));
            e.printStackTrace();
        }
    }
}
