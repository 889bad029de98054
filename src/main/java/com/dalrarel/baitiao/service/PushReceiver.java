/*
 * Receives push broadcasts and acts on them. For a payload broadcast it acknowledges the message
 * to the push service, logs the text and parses it as JSON. Based on its type and PushModel_Type
 * fields, it then either starts a balance refresh through PushBalanceRunnable and
 * BalanceRequestCallback or opens an activity, and every such action is skipped when the user is
 * not logged in. For a client-ID broadcast it stores the ID in preferences. Balance results reach
 * the screen through the static balanceCallback.
 */
package com.dalrarel.baitiao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.activity.FenqiActivity;
import com.dalrarel.baitiao.activity.PromoteActivity;
import com.dalrarel.baitiao.activity.SettingActivity;
import com.dalrarel.baitiao.activity.TarOrderActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingFenqiRepayment;
import com.dalrarel.baitiao.listener.DataCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Set to the receiving object at the start of each onReceive. getInstance returns null until
     * the first broadcast, and the most recent receiver after that.
     */
    private static PushReceiver instance;
    /**
     * Each payload text is appended here with a newline and kept for the life of the process.
     */
    public static StringBuilder log = new StringBuilder();

    private String balanceUrl = AppConstants.BASE_URL + "api-contracts-GetBalance";
    private HttpUtils httpUtils;

    /**
     * These type values are compared against the payload's type field in onReceive.
     */
    public final String pushTypeThree = "3";
    public final String pushTypeFour = "4";
    public final String pushTypeFive = "5";

    /**
     * Static, so a screen can register through any receiver instance and still be reached by
     * BalanceRequestCallback. It holds one callback, and a new registration replaces the old one.
     */
    static DataCallback balanceCallback;  //白条余额信息接口


    /**
     * The push state of the user; the "me" tab sets it to false when the user logs out.
     */
    static boolean state = true;

    public static PushReceiver getInstance() {
        return instance;
    }

    public static void setState(boolean state) {
        PushReceiver.state = state;
    }

    /**
     * A balance callback that only needs to know a balance arrived, not its values.
     */
    public abstract static class BalanceUpdateCallback implements DataCallback {
        public abstract void onBalanceUpdate();

        @Override
        public void onData(String money, String size) {
            onBalanceUpdate();
        }
    }

    /**
     * Builds a POST body from the stored customer id, token, timestamp, uid and tour token plus
     * fixed flags. It signs the URL with AppUtils.signWithToken and sends the request, with
     * BalanceRequestCallback handling the reply. pkIndivcust is read with the passed context; the
     * other values use the application context.
     */
    void requestBalance(final Context context) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("pkIndivcust",
                PreferenceUtils.getString(context, "pkIndivcust"));
        params.addBodyParameter("token",
                PreferenceUtils.getString(QYApplication.getContext(), "token"));
        params.addBodyParameter("sign", AppUtils.signWithToken(balanceUrl));
        params.addBodyParameter("timestamp",
                PreferenceUtils.getString(QYApplication.getContext(), "stamp"));
        params.addBodyParameter("uid",
                PreferenceUtils.getString(QYApplication.getContext(), "uid"));
        params.addBodyParameter("ajax", "json");
        params.addBodyParameter("tour_token",
                PreferenceUtils.getString(QYApplication.getContext(), "tour_token"));
        params.addBodyParameter("app_type", "2");

        params.addBodyParameter("is_baitiao", "1");

        // A new HttpUtils is created for each request and stored in the field, replacing any
        // earlier one.
        httpUtils = new HttpUtils();
        httpUtils.configTimeout(10);
        AppLog.logError(balanceUrl);
        httpUtils.send(HttpRequest.HttpMethod.POST, balanceUrl, params, new BalanceRequestCallback(this, context));
    }

    /**
     * 没有登录返回true
     * @param c
     * @return
     */
    private boolean notLoggedIn(Context c) {
        return !AppUtils.isLoggedIn(c);
    }

    /**
     * Writes the static field, so the callback outlives this receiver and is shared by all
     * instances.
     */
    public void setBalanceCallback(DataCallback callback) {
        PushReceiver.balanceCallback = callback;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Recorded before the action is read, so even a broadcast that is otherwise ignored
        // updates getInstance.
        instance = this;
        Bundle bundle = intent.getExtras();
        AppLog.logInfoNamed("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        // Two actions are handled, payload data and client ID. Any other action falls to default
        // and does nothing.
        switch (bundle.getInt("action")) {
            case 10001: {
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                AppLog.logError("第三方回执接口调用" + (result ? "成功" : "失败"));

                // Without a payload the message is still acknowledged, but nothing else happens.
                if (payload != null) {
                    // Decodes the bytes with the platform default charset.
                    String data = new String(payload);
                    AppLog.logInfoNamed("GetuiSdkDemo", "receiver payload : " + data);
                    log.append(data);
                    log.append("\n");
                    //推送消息json串  data
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString and optInt return "" and 0 for missing keys, so a payload
                        // without a type field matches none of the branches below.
                        String content = jsonObject.optString("param");
                        String action = jsonObject.optString("action");

                        String type = jsonObject.optString("type");   //大类型

                        int pushModelType = jsonObject.optInt("PushModel_Type");   //小类型

                        AppLog.logError("----推送json-" + data);
                        // The type-16 check does not return, so it also runs through the checks
                        // below, where 16 matches nothing. A PushModel_Type of 4 refreshes the
                        // balance on a new thread and 3 opens the promotion screen. For any
                        // logged-in type-16 push, the settings screen is flagged for a login
                        // refresh.
                        if ("16".equals(type)) {
                            if (!notLoggedIn(context)) {
                                if (4 == pushModelType) {
                                    // 发送请求更新白条额度和余额
                                    new Thread(new PushBalanceRunnable(this, context)).start();
                                } else if (3==pushModelType) {
                                    Intent mIntent=new Intent(context, PromoteActivity.class);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                    context.startActivity(mIntent);
                                }
                                SettingActivity.setNeedsLoginRefresh(true);
                            }
                        }


                        // Only content "1" with type "1" opens the main activity. This branch
                        // returns before the type chain, even when the user is not logged in.
                        if ("1".equals(content) && "1".equals(type)) {
                            if (!notLoggedIn(context)) {
                                Intent mIntent = new Intent(context, ShoppingMainActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                mIntent.putExtra("content", content);
                                mIntent.putExtra("type", type);

                                context.startActivity(mIntent);
                                AppLog.logError("----json-main");
                            }
                            return;
                        }

                        // The remaining types form one chain where the first match wins. Types 3
                        // and 4 open the order screen, 5 the instalment screen, 9, 10 and 15 the
                        // cache screen, 6 and 12 the repayment screen, and 8, 13 and 14 the
                        // promotion screen.
                        if (pushTypeThree.equals(type)) {
                            System.out.println("----json-3");
                            if (!notLoggedIn(context)) {
                                Intent mIntent = new Intent(context, TarOrderActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                context.startActivity(mIntent);
                            }
                        } else if (pushTypeFive.equals(type)) { //5 - 分期
                            AppLog.logInfo("----json-5");
                            if (!notLoggedIn(context)) {

                                Intent mIntent = new Intent(context, FenqiActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                context.startActivity(mIntent);
                            }

                        } else if ("4".equals(type)) {
                            if (!notLoggedIn(context)) {

                                Intent mIntent = new Intent(context, TarOrderActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                context.startActivity(mIntent);
                            }

                        }
                        else if ("9".equals(type) || "10".equals(type) || "15".equals(type)) {
                            AppLog.logError("跳进了type=" + type);
                            if (!notLoggedIn(context)) {

                                Intent mIntent = new Intent(context, ShoppingCacheActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                // The cache screen always receives type "3" here, whatever type
                                // was pushed.
                                mIntent.putExtra("type", "3");
                                context.startActivity(mIntent);
                            }

                        }
                        else if ("5".equals(type) || "6".equals(type) || "12".equals(type)) {
                            if (!notLoggedIn(context)) {

                                Intent mIntent = new Intent(context, ShoppingFenqiRepayment.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                context.startActivity(mIntent);
                            }
                        } else if ("8".equals(type)||"13".equals(type) ||"14".equals(type)) {
                            if (!notLoggedIn(context)) {
                                Intent mIntent = new Intent(context, PromoteActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此处必须添加，因为不是在Activity中跳转，需要向任务栈添加一个新任务
                                context.startActivity(mIntent);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLog.logError("推送bug" + e);
                    }
                }

                break;
            }
            case 10002: {
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                AppLog.logError("-----推送--cid" + cid);
                PreferenceUtils.putString(context, "cid", cid);
                break;
            }
            default:
                break;
        }
    }

}
