/*
 * Shows the user's credit-verification channels as buttons, opens a channel's verification page on
 * click, and raises a progress figure as channels are verified. On create it requests the
 * configured channel list and the balance from the server. applyEntityStates marks each verified
 * channel in list on its button and counts it into k. A click looks up the channel in list and, if
 * it is enabled, starts HelpActivity with a signed URL under request code 273. A RESULT_OK reply
 * carries the channel key back to onActivityResult, which marks that button and adds to k, and
 * updateProgress turns k into the text of baifen.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.entity.DarlingFenEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.superwebview.HelpActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.AnimTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeqieduActivity extends BaseActivity {
    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.jingdong)
    Button jingdong;
    @Bind(R.id.taobao)
    Button taobao;
    @Bind(R.id.haoxindu)
    Button haoxindu;
    @Bind(R.id.genrenxinxi)
    Button genrenxinxi;
    @Bind(R.id.xinyongka)
    Button xinyongka;
    @Bind(R.id.shoujixinyong)
    Button shoujixinyong;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.baifen)
    AnimTextView baifen;
    @Bind(R.id.tx_fen)
    TextView txFen;

    /**
     * Receives message 1 from refreshCredit when no customer key is stored; what happens then is
     * up to FeqieduMessageHandler.
     */
    Handler handler = new FeqieduMessageHandler(this);

    /**
     * Count of verified channels: applyEntityStates and applyApprovedChannel add to it, onDestroy
     * resets it, and updateProgress turns it into the figure shown.
     */
    private int k = 0;
    /**
     * Endpoint URLs built once from AppConstants.BASE_URL; each is also passed to
     * AppUtils.addCommonParams together with its own request parameters.
     */
    private String creditSourceUrl = AppConstants.BASE_URL + "api-contracts-creditsource";
    private String creditUrl = AppConstants.BASE_URL + "api-contracts-credit";
    private String BalanceUrl = AppConstants.BASE_URL + "api-contracts-GetBalance";
    /**
     * Channel states from the server. openChannelReport searches it by key and applyEntityStates
     * walks it; initData replaces it with a new empty list.
     */
    List<DarlingFenEntity> list = new ArrayList<>();

    List<CreditEntity> creditList = new ArrayList<>();

    /**
     * One handler serves every channel button and the back view. Each channel passes two strings:
     * a client name that goes into the page path, and a pk that must equal an entity's
     * getPkBdDetail. For example, the phone-credit button sends client "fuwushang" but pk
     * "mobile". btn is bound here but has no case below, so a click on it passes through the
     * switch without effect.
     */
    @OnClick({R.id.shoujixinyong, R.id.jingdong, R.id.taobao, R.id.haoxindu, R.id.genrenxinxi, R.id.xinyongka, R.id.btn, R.id.tx_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shoujixinyong:
                openChannelReport("fuwushang", "手机信用",list, "mobile");
                break;

            case R.id.jingdong://京东
                openChannelReport("jindong", "京东", list,  "jingdong");
                break;
            case R.id.taobao://淘宝
                openChannelReport("taobao", "淘宝", list, "taobao");
                break;

            case R.id.haoxindu://好信度
                openChannelReport("haoxindu", "好信度", list, "haoxindu");
                break;
            case R.id.genrenxinxi://个人信息
                // The personal-info button skips the channel lookup and opens the form directly,
                // so it works before any channel list has arrived.
                startActivity(new Intent(this, RiskPersonalInfoActivity.class));
                break;
            case R.id.xinyongka://信用卡
                openChannelReport("card", "信用卡", list, "xinyongka");
                break;
            case R.id.tx_back:
                finish();
                break;
        }
    }

    /**
     * 打开渠道的风控报告
     *
     * @param client 哪一个渠道
     * @param title  标题
     * @param pk     渠道的编号
     */
    private void openChannelReport(String client, String title,List<DarlingFenEntity> list, String pk) {
        //用户是否填写了个人信息
        if (TextUtils.isEmpty(PreferenceUtils.getString2(FeqieduActivity.this, "pkIndivcust"))) {
            // With no customer key stored, the prompt and its RiskInfoDialogListener take over. A
            // failure while setting up the dialog is only printed, not thrown.
            try {
                PromptDialog pd = new PromptDialog(FeqieduActivity.this, "提示");
                pd.show();
                pd.setContent("请先填写个人信息");
                pd.setListener(new RiskInfoDialogListener(FeqieduActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { //已填写个人信息

            // Matches the clicked channel by key in list. If list is still empty because
            // loadCreditSource has not answered, or no entity carries this key, nothing happens.
            // Every matching entity is handled, so duplicate keys would open the page or the
            // prompt once per match.
            for (DarlingFenEntity entity : list) {
                if (pk.equals(entity.getPkBdDetail())) {
                    // getVdef1 equal to "1" marks the channel as enabled; any other value, null
                    // included, shows the not-yet-open prompt instead.
                    if ("1".equals(entity.getVdef1())) {
                        //渠道已开通, 打开风控接口(juxinli)页面
                        String juxinliUrl = AppConstants.BASE_URL + "Jxl-Jxl-" + client + "?pkIndivcust="
                                + PreferenceUtils.getString2(FeqieduActivity.this, "pkIndivcust") + "&uid=" + PreferenceUtils.getString2(FeqieduActivity.this, "uid")
                                + "&sign2=" + AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-JuXinLiAdvance")
                                + "&sign1=" + AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-CreditReportingModelCreate")
                                + "&timestamp=" + System.currentTimeMillis();

                        // The URL is built from the client name, the stored pkIndivcust and uid,
                        // two token signatures for other endpoints and the current time. It goes
                        // to HelpActivity with the matched key as the "pk" extra, the same extra
                        // name onActivityResult reads.
                        openHelpPage(juxinliUrl, title, entity.getPkBdDetail());
                    } else {
                        try {
                            PromptDialog pd = new PromptDialog(FeqieduActivity.this, "提示");
                            pd.show();
                            pd.setContent("暂未开通请稍后...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    /**
     * 打开帮助页面
     *
     */
    private void openHelpPage(String url, String title, String pk) {
        Intent intent = null;
        if (null == intent) {
            intent = new Intent(this, HelpActivity.class);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // isShow is sent as the string "0", not as a boolean.
        intent.putExtra("isShow", "0");

        //传递一个渠道的Id
        intent.putExtra("pk", pk);
        AppLog.logInfoWithTag("京东", pk);
        // Request code 273 must match the case in onActivityResult; if only one of them is
        // changed, approvals are never applied to the screen.
        startActivityForResult(intent, 273);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added, which is why it comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenqiedu);
        initData();
    }

    private void initData() {
        list = new ArrayList<DarlingFenEntity>();
        // Binding must follow setContentView so the views exist. The two requests below are then
        // started one after the other, but their replies may arrive in either order.
        ButterKnife.bind(this);

        loadCreditSource();

        requestBalance();
    }

    /**
     * Posts the stored customer key, with the common params, to the balance endpoint. Errors go to
     * CreditLimitErrorCallback and the reply to BalanceResultCallback. Inside this method the
     * local handler hides the Handler field.
     */
    private void requestBalance() {
        Map<String, String> params = new HashMap<String, String>();
        AppUtils.addCommonParams(params, BalanceUrl);
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));

        CreditLimitErrorCallback errorCallback = new CreditLimitErrorCallback(this);
        JsonResponseHandler handler = new JsonResponseHandler(this, errorCallback);
        handler.post(new BalanceResultCallback(this), BalanceUrl, params);

    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields and the verified count before the base teardown.
        ButterKnife.unbind(this);
        k = 0;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume, not only once at creation.
        txTitleName.setText("美分");

        AppLog.logInfoWithTag("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
    }

    /**
     * 查询风控列表
     */
    final void refreshCredit() {
        // Without a stored customer key there is nothing to query, so message 1 goes to
        // FeqieduMessageHandler instead of a request being sent.
        if (TextUtils.isEmpty(PreferenceUtils.getString2(FeqieduActivity.this, "pkIndivcust"))) {
            handler.sendEmptyMessage(1);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            AppUtils.addCommonParams(params, creditUrl);
            params.put("pkIndivcust", PreferenceUtils.getString2(FeqieduActivity.this, "pkIndivcust"));

            //错误回调
            AlertErrorCallback errorCallback = new AlertErrorCallback(this);
            // Errors go to AlertErrorCallback and the credit list reply to CreditListCallback.
            JsonResponseHandler handler = new JsonResponseHandler(this, errorCallback);
            //结果回调
            handler.post(new CreditListCallback(this), creditUrl, params);
        }

    }

    /**
     * 加载后台配置渠道的列表
     */
    private void loadCreditSource() {
        // Requests the channel configuration with only the common params. No customer key is
        // needed, so this runs even before personal info exists. Replies go to
        // DarlingFenListCallback and errors to SimpleErrorCallback.
        HashMap<String, String> params = new HashMap<String, String>();
        AppUtils.addCommonParams(params, creditSourceUrl);
        //错误回调
        SimpleErrorCallback errorCallback = new SimpleErrorCallback(this);
        JsonResponseHandler handler = new JsonResponseHandler(this, errorCallback);
        handler.post(new DarlingFenListCallback(this), creditSourceUrl, params);

    }

    /**
     * Walks list once. Each entity whose getLight is "1" adds one to k, and each known key is
     * routed to its button; keys outside the switch still count toward k but change no button. k
     * is not cleared first, so calling this again on the same list counts the verified channels a
     * second time.
     */
    final void applyEntityStates() {
        for (DarlingFenEntity entity : list) {
            if ("1".equals(entity.getLight())) {
                k++;
            }
            switch (entity.getPkBdDetail()) {
                case "xinyongka":
                    applyEntityToButton(entity, xinyongka);
                    break;

                case "mobile":
                    applyEntityToButton(entity, shoujixinyong);
                    break;

                case "haoxindu":
                    applyEntityToButton(entity, haoxindu);
                    break;

                case "taobao":
                    applyEntityToButton(entity, taobao);
                    break;

                case "jingdong":
                    applyEntityToButton(entity, jingdong);
                    break;
                // "jiben" is the key that maps to the personal-info button.
                case "jiben":
                    applyEntityToButton(entity, genrenxinxi);
                    break;


            }
        }
        updateProgress();
    }

    /**
     * Only verified entities (getLight "1") change anything. The button's top drawable is swapped
     * for its selected icon through the relative-drawable API, which needs API 17, and clicks are
     * turned off so a verified channel cannot be reopened. The personal-info button gets the icon
     * but stays clickable.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void applyEntityToButton(DarlingFenEntity entity, Button button) {
        //是否认证成功  1:认证成功
        if ("1".equals(entity.getLight())) {

            // The button is chosen by its id, so only the six bound channel buttons have an
            // effect; any other view is ignored.
            switch (button.getId()) {
                case R.id.jingdong:
                    jingdong.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingdong_sel), null, null);
                    jingdong.setClickable(false);
                    break;
                case R.id.shoujixinyong:
                    shoujixinyong.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shouji_sel), null, null);
                    shoujixinyong.setClickable(false);
                    break;
                case R.id.taobao:
                    taobao.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.taobao_sel), null, null);
                    taobao.setClickable(false);
                    break;
                case R.id.xinyongka:
                    xinyongka.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.xinyongka_sel), null, null);
                    xinyongka.setClickable(false);
                    break;
                case R.id.haoxindu:
                    haoxindu.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.haoxinyong_sel), null, null);
                    haoxindu.setClickable(false);
                    break;
                case R.id.genrenxinxi:
                    genrenxinxi.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.gerenxinxi_sel), null, null);

                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies to request 273 are acted on, and the key comes from the "pk"
        // extra of the returned intent. super is called afterwards in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 273:
                    String pk = data.getStringExtra("pk");
                    applyApprovedChannel(pk);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刚刚通过验证的pk,应用到界面上,只要当前界面有这个pk,就置为通过
     *
     * @param pkBdDetail 传递一个渠道的Id
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void applyApprovedChannel(String pkBdDetail) {
        // An empty or null key changes nothing. Any other key adds one to k before the switch, so
        // a key with no case here still raises the figure without changing a button.
        if (!TextUtils.isEmpty(pkBdDetail)) {
            k++;
            switch (pkBdDetail) {
                case "taobao":
                    taobao.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.taobao_sel), null, null);
                    //将已连接的淘宝设置为不可点击
                    taobao.setClickable(false);
                    break;
                case "jingdong":
                    jingdong.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingdong_sel), null, null);
                    //将已连接的京东设置为不可点击
                    jingdong.setClickable(false);
                    break;
                case "mobile":
                    shoujixinyong.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shouji_sel), null, null);
                    //将已连接的移动设置为不可点击
                    shoujixinyong.setClickable(false);
                    break;
                case "haoxindu":
                    haoxindu.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.haoxinyong_sel), null, null);
                    //将已连接的好信度设置为不可点击
                    haoxindu.setClickable(false);
                    break;
                case "xinyongka":
                    xinyongka.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.xinyongka_sel), null, null);
                    //将已连接的信用卡设置为不可点击
                    xinyongka.setClickable(false);
                    break;

            }
            // The figure is refreshed for every non-empty key, whether or not it matched a case.
            updateProgress();
        }

    }

    /**
     * Each verified channel is worth 16, except that a count of 6 shows 100. For example, k = 3
     * shows "48", k = 5 shows "80" and k = 6 shows "100". Counts above 6 go back to k * 16, so 7
     * gives "112".
     */
    private void updateProgress() {
        if (6 == k) {
            baifen.setText("100", true);
        } else {
            baifen.setText(k * 16 + "", true);
        }
    }
}
