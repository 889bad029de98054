/*
 * Parses JSON answers of requests sent through RequestManager and hands them to the callback given
 * when the request started. Requests started with a net.ResultCallback get displayResult text.
 * Those started with a JsonResponseCallback, the nested ResultCallback or an OnResponseListener
 * are kept in typedCallback and served by dispatch, which takes precedence in handleResult. Failed
 * requests arrive in handleMessage as codes 1 to 3 and reach the ErrorCallback and the typed
 * callback. Only the latest callback is kept, so a second request started before the first answers
 * receives both answers.
 */
package com.dalrarel.baitiao.net;

import android.app.Activity;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ResultBean;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 发送网络请求并解析Json格式的响应
 */
public class JsonResponseHandler extends BaseHandler {

    /**
     * Set by the ErrorMessageCallback constructor or directly, and called with the message field
     * of a failed answer on the net.ResultCallback path.
     */
    public ErrorMessageCallback errorCallback;
    /**
     * True by default. On the net.ResultCallback path, true passes on only the data field of a
     * successful answer, while false passes the whole answer whatever its state; the
     * JsonResponseCallback path in dispatch reads it the same way.
     */
    private boolean rawResponse = true;

    private Activity hostActivity;
    /**
     * Extra failure hooks, set only by the ErrorCallback constructor, so they may stay null.
     */
    private ErrorCallback failureCallback;
    /** The ResultCallback, JsonResponseCallback or OnResponseListener of the running request. */
    private Object typedCallback;

    public JsonResponseHandler(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    public JsonResponseHandler(Activity activity, ErrorMessageCallback callback) {
        super(activity);
        this.hostActivity = activity;
        this.errorCallback = callback;
    }

    public JsonResponseHandler(Activity activity, ErrorCallback callback) {
        super(activity);
        this.hostActivity = activity;
        this.failureCallback = callback;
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
            // Re-encodes with the platform default charset and decodes as UTF-8, which leaves the
            // text as it was when that default is UTF-8.
            s = new String(s.getBytes(), "UTF-8");
            AppLog.logInfo("-->--utf8" + s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppLog.logInfoWithTag("rrewrwe", s);
        // Everything below, callbacks included, runs inside this try, so an exception thrown by a
        // callback is also reported through sendError as error 3.
        try {
            // 解析Json串
            JSONObject response = JSONObject.parseObject(s);

            // An answer carrying errcode 41008 is dropped here with no callback at all; any other
            // errcode goes on to normal handling.
            if(AppUtils.isValidValue(response.getString("errcode")))
            {
                String errCode=response.getString("errcode");
                if("41008".equals(errCode))
                {
                    return;
                }

            }
            // 状态码
            String state = response.getString("state");
            // A typed callback wins, and the net.ResultCallback field below is then not used for
            // this answer.
            if (typedCallback != null) {
                dispatch(response, state);
                return;
            }
            AppLog.logInfo("---errorMsg-111--" + response.toString());
            // rawResponse false passes the whole JSON text with status 200 whatever the state;
            // true passes only the data field, and only on success.
            if (!rawResponse) {
                // 返回原始的结果
                AppLog.logInfoWithTag("", "");
                callback.displayResult(200, response.toJSONString());
            } else {
                if ("success".equals(state)) {
                    String result = response.getString("data");
                    if (AppUtils.isValidValue(result)) {
                        callback.displayResult(200, result);
                    }
                } else {
                    // 失败
                    String errorMsg = response.getString("message");
                    response.getString("code");
                    AppLog.logInfo("---errorMsg---" + response.toString());
                    // Without an ErrorMessageCallback, a failed answer produces nothing but the
                    // log line.
                    if (errorCallback != null) {
                        errorCallback.showError(errorMsg);
                    }
                }
            }
        } catch (Exception e) {
            // an unreadable answer (not JSON, empty, or data that fails parsing) is reported as an unknown error
            sendError(e);
        }
    }

    /**
     * Get方式发送网络请求
     */
    public void get(com.dalrarel.baitiao.net.ResultCallback resultCallback, String url) {
        // Clears typedCallback so the answer takes the net.ResultCallback path in handleResult.
        this.callback = resultCallback;
        this.typedCallback = null;
        getRequestManager().get(url);
    }

    /**
     * Post方式发送网络请求
     */
    public void post(com.dalrarel.baitiao.net.ResultCallback resultCallback, String url,
                     Map<String, String> params) {
        this.callback = resultCallback;
        this.typedCallback = null;
        getRequestManager().post(url, params);
        // params is iterated for logging after the request is queued, so it must be non-null.
        AppLog.logInfo("---param url " + url);
        for (String s : params.keySet()) {
            AppLog.logInfo("---param key:" + s);
            AppLog.logInfo("---param values:" + params.get(s));
        }
    }

    /**
     * Same as the post above, but passes flag to RequestManager to decide whether the loading
     * dialog can be cancelled.
     */
    public void post(com.dalrarel.baitiao.net.ResultCallback resultCallback, String url,
                     Map<String, String> params, boolean flag) {
        this.callback = resultCallback;
        this.typedCallback = null;
        getRequestManager().post(url, params, flag);
        AppLog.logInfo("---param url " + url);
        for (String s : params.keySet()) {
            AppLog.logInfo("---param key:" + s);
            AppLog.logInfo("---param values:" + params.get(s));
        }
    }

    public void get(JsonResponseCallback callback, String url) {
        this.typedCallback = callback;
        getRequestManager().get(url);
    }

    public void post(JsonResponseCallback callback, String url, Map<String, String> params) {
        this.typedCallback = callback;
        getRequestManager().post(url, params);
    }

    /**
     * The unqualified ResultCallback here is the nested interface, not net.ResultCallback, so this
     * overload is chosen only for callers passing the nested type.
     */
    public void post(ResultCallback callback, String url, Map<String, String> params) {
        this.typedCallback = callback;
        getRequestManager().post(url, params);
    }

    public void post(OnResponseListener listener, String url, Map<String, String> params) {
        this.typedCallback = listener;
        getRequestManager().post(url, params);
    }

    /**
     * Hands a parsed envelope to the callback of the running request. ResultCallback gets every
     * answer and checks isSuccess itself; the other two get the success or the failure branch.
     */
    private void dispatch(JSONObject response, String state) {
        boolean success = "success".equals(state);
        String data = response.getString("data");
        String message = response.getString("message");
        String code = response.getString("code");
        if (typedCallback instanceof ResultCallback) {
            ((ResultCallback) typedCallback).onSuccess(new BaseJsonResponse(state, data, message));
        } else if (typedCallback instanceof JsonResponseCallback) {
            JsonResponseCallback jsonCallback = (JsonResponseCallback) typedCallback;
            JsonObject whole = new JsonParser().parse(response.toJSONString()).getAsJsonObject();
            if (!rawResponse) {
                // Like the ResultCallback path: the whole answer, whatever its state.
                jsonCallback.onSuccess(whole);
            } else if (success) {
                // Example: data {"id":1} gives that object; data that is an array or a string, or
                // is absent, gives the whole answer instead.
                JsonElement dataElement = whole.get("data");
                jsonCallback.onSuccess(dataElement != null && dataElement.isJsonObject()
                        ? dataElement.getAsJsonObject() : whole);
            } else {
                // On failure the ErrorCallback, when set, is called before the request's own
                // callback, and message fills both message arguments.
                if (failureCallback != null) {
                    failureCallback.onFailure(message, message, code, data);
                }
                jsonCallback.onFailure(message, message, code, data);
            }
        } else if (typedCallback instanceof OnResponseListener) {
            OnResponseListener listener = (OnResponseListener) typedCallback;
            if (success) {
                ResultBean bean = null;
                // Data that starts with { after trimming is parsed; an array, a blank or a missing
                // data gives a new empty ResultBean, so onSucess never gets null.
                if (AppUtils.isValidValue(data) && data.trim().startsWith("{")) {
                    bean = JSON.parseObject(data, ResultBean.class);
                }
                listener.onSucess(bean != null ? bean : new ResultBean());
            } else {
                listener.onRetrunFail(message);
            }
        }
    }

    /**
     * Besides the toast of BaseHandler, a failed request (1 no network, 2 time-out, 3 other) is
     * reported to the ErrorCallback and to the callback of the running request.
     */
    @Override
    public void handleMessage(Message message) {
        // BaseHandler's routing runs first, so a result (what 0) has already gone through
        // handleResult and a failure has already shown its toast.
        super.handleMessage(message);
        if (message.what < 1 || message.what > 3) {
            return;
        }
        // Example: what 2 picks R.string.error_timeout and code "2"; what 3 falls to the
        // unknown-error text.
        int textId = message.what == 1 ? R.string.error_please_check_network
                : message.what == 2 ? R.string.error_timeout : R.string.error_unknow;
        String text = hostActivity.getString(textId);
        String code = String.valueOf(message.what);
        // All three ErrorCallback hooks fire in this order with the same failure, and the
        // four-argument one gets an empty detail.
        if (failureCallback != null) {
            failureCallback.onCallBack(message.what);
            failureCallback.onFailure(message.what, text);
            failureCallback.onFailure(text, text, code, "");
        }
        // A request made with the nested ResultCallback or a net.ResultCallback gets no failure
        // callback here, only the toast.
        if (typedCallback instanceof JsonResponseCallback) {
            ((JsonResponseCallback) typedCallback).onFailure(text, text, code, "");
        } else if (typedCallback instanceof OnResponseListener) {
            ((OnResponseListener) typedCallback).onRetrunFail(text);
        }
    }

    /** Answer of post(ResultCallback, ..): the envelope, successful or not. */
    public interface ResultCallback {
        void onSuccess(BaseJsonResponse response);
    }

    /** Answer as a Gson object: the data part (the whole answer when rawResponse is false). */
    public interface JsonResponseCallback {
        void onSuccess(JsonObject data);

        /**
         * Both message arguments carry the same text; errorCode is the answer's code or "1" to
         * "3", and errorDetail is its data or empty.
         */
        void onFailure(String userFacingMessage, String developerMessage, String errorCode, String errorDetail);
    }

    /** Answer of an upload-style request: data read as a ResultBean, or the failure message. */
    public interface OnResponseListener {
        void onSucess(ResultBean resultBean);

        void onRetrunFail(String errorInfo);
    }

    /**
     * Failure hooks; a caller overrides the ones it needs. Failed requests call all of them,
     * failed answers call onFailure(String, String, String, String) for a JsonResponseCallback.
     */
    public abstract static class ErrorCallback {
        public void onCallBack(int errorCode) {
        }

        public void onFailure(int code, String desc) {
        }

        public boolean isShowAlert() {
            return false;
        }

        public boolean onFailure(String userFacingMessage, String developerMessage, String errorCode, String errorDetail) {
            return false;
        }
    }
}
