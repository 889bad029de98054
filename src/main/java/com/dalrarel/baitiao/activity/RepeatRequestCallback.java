/*
 * Handles the response of a repeat check for one credit item on PromoteCreditActivity. The parsed
 * entity is written into the first slot of an array passed in by the caller. Its redirect_url
 * decides the next step. An empty string opens the item locally via onBeanClick, and any other
 * non-null URL opens RepeatRequestWebActivity titled with webName. A null URL is only logged with
 * fallbackName.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.CreditInfoEntity;
import com.dalrarel.baitiao.entity.reapetRequestEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.superwebview.RepeatRequestWebActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class RepeatRequestCallback implements ResultCallback{
    final PromoteCreditActivity activity;
    /**
     * Must have at least one slot; slot 0 is overwritten with each parsed response.
     */
    final reapetRequestEntity[] repeatEntities;
    final CreditInfoEntity.DataBean bean;
    final String webName;
    final String fallbackName;

    RepeatRequestCallback(PromoteCreditActivity activity, reapetRequestEntity[] repeatEntities,CreditInfoEntity.DataBean bean,String webName,String fallbackName){
        this.activity = activity;
        this.repeatEntities = repeatEntities;
        this.bean = bean;
        this.webName = webName;
        this.fallbackName = fallbackName;
    }

    public void displayResult(int statusCode, String responseString){

        Log.d("final_repeat_url", responseString);

        AppLog.logInfo("REAPET" + responseString);
        repeatEntities[0] = JSON.parseObject(responseString, reapetRequestEntity.class);
        //跳转页面
        String redirect_url = repeatEntities[0].getRedirect_url();
        if("".equals(redirect_url)){
            //进入本地认证页面
            activity.onBeanClick(bean);
        }else if(redirect_url!=null){
            String url;
            // String.replace swaps every occurrence of the text customer_id for the stored
            // pkIndivcust value. For example, "...?id=customer_id" becomes "...?id=" followed by
            // that value.
            if (redirect_url.contains("customer_id")) {
                url = redirect_url.replace("customer_id", PreferenceUtils.getString2(activity, "pkIndivcust"));
                AppLog.logInfoWithTag("GGBOOM", "url不为空" + redirect_url + "\n" + url);
            } else {
                url = redirect_url;
            }
            Intent intent = new Intent(activity, RepeatRequestWebActivity.class);
            // The URL travels under the extra key "ok" and the page title under "webName".
            intent.putExtra("ok", url);
            intent.putExtra("webName", webName);
            activity.startActivity(intent);
            AppLog.logInfoWithTag("GGBOOM", "url不为空" + redirect_url + "\n" + repeatEntities[0]);
        }else{
            AppLog.logInfoWithTag("GGBOOM", "url不为空" + fallbackName + "\n" + repeatEntities[0]);
        }
    }
}
