package com.dalrarel.baitiao.net;

import android.app.Activity;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 发送网络请求并解析Json格式的响应
 */
public class JsonResponseHandler extends BaseHandler {

    public ErrorMessageCallback errorCallback;
    private boolean rawResponse = true;

    private Activity hostActivity;
    public JsonResponseHandler(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    public JsonResponseHandler(Activity activity, ErrorMessageCallback callback) {
        super(activity);
        this.hostActivity = activity;
        this.errorCallback = callback;
    }

    public JsonResponseHandler(Activity activity, boolean rawResponse) {
        super(activity);
        this.hostActivity = activity;
        this.rawResponse = rawResponse;
    }
    @Override
    public void handleResult(Message message) {
        String s = message.obj.toString();
        try {
            s = new String(s.getBytes(), "UTF-8");
            AppLog.logInfo("-->--utf8" + s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppLog.logInfoWithTag("rrewrwe", s);
        try {
            // 解析Json串
            JSONObject response = JSONObject.parseObject(s);

            if(AppUtils.isValidValue(response.getString("errcode")))
            {
                String errCode=response.getString("errcode");
                if("41008".equals(errCode))
                {
                    return;
                }

            }
            // 状态码
            String s1 = response.getString("state");
            AppLog.logInfo("---errorMsg-111--" + response.toString());
            if (!rawResponse) {
                // 返回原始的结果
                AppLog.logInfoWithTag("", "");
                callback.displayResult(200, response.toJSONString());
            } else {
                if ("success".equals(s1)) {
                    String result = response.getString("data");
                    if (AppUtils.isValidValue(result)) {
                        callback.displayResult(200, result);
                    }
                } else {
                    // 失败
                    String errorMsg = response.getString("message");
                    response.getString("code");
                    AppLog.logInfo("---errorMsg---" + response.toString());
                    if (errorCallback != null) {
                        errorCallback.showError(errorMsg);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Get方式发送网络请求
     */
    public void get(ResultCallback resultCallback, String url) {
        this.callback = resultCallback;
        getRequestManager().get(url);
    }

    /**
     * Post方式发送网络请求
     */
    public void post(ResultCallback resultCallback, String url,
                     Map<String, String> params) {
        this.callback = resultCallback;
        getRequestManager().post(url, params);
        AppLog.logInfo("---param url " + url);
        for (String s : params.keySet()) {
            AppLog.logInfo("---param key:" + s);
            AppLog.logInfo("---param values:" + params.get(s));
        }
    }

    public void post(ResultCallback resultCallback, String url,
                     Map<String, String> params, boolean flag) {
        this.callback = resultCallback;
        getRequestManager().post(url, params, flag);
        AppLog.logInfo("---param url " + url);
        for (String s : params.keySet()) {
            AppLog.logInfo("---param key:" + s);
            AppLog.logInfo("---param values:" + params.get(s));
        }
    }
}
