/*
 * Collects a payment password on a custom keypad and posts its MD5 hash to one of several wallet
 * endpoints. onCreate copies the intent extras that choose the mode, and initViews wires every key
 * to onClick. Each digit or delete is passed to the PwdDisplayView, and submitPassword runs after
 * every key other than cancel or toggle. Once the view reports a full password, submitPassword
 * joins the digits and hashes them. By type, it then builds params for a withdrawal, a purchase or
 * an old-password check and hands them to the matching post with its result callback.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.PwdDisplayView;

import java.util.HashMap;
import java.util.Map;

public class TradeInputPassActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        switch (v.getId()) {//cancel_btn取消按钮
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.toggleView://显示或隐藏密码键盘
                toggleInputParent();
                break;

            case R.id.input1:
                inputDigit("1");
                break;

            case R.id.input2:
                inputDigit("2");
                break;

            case R.id.input3:
                inputDigit("3");
                break;

            case R.id.input4:
                inputDigit("4");
                break;

            case R.id.input5:
                inputDigit("5");
                break;

            case R.id.input6:
                inputDigit("6");
                break;

            case R.id.input7:
                inputDigit("7");
                break;

            case R.id.input8:
                inputDigit("8");
                break;
            case R.id.input9:
                inputDigit("9");
                break;
            case R.id.input0:
                inputDigit("0");
                break;

            case R.id.delete:
                deleteDigit();
                break;
            default:
                break;
        }
        // Delete and any unlisted id also reach submitPassword, which acts only once the view
        // holds a full password.
        if (v.getId() != R.id.cancel_btn && v.getId() != R.id.toggleView) {
            submitPassword();
        }


    }
    /**************************************************************************
     * 以下是变量定义
     **************************************************************************/

    boolean shoppingAllPay = false;//是否整买，默认否（false）
    /**
     * Time of the last accepted submit in milliseconds. It starts at 0, so the first full password
     * always passes the one-second check.
     */
    private long lastSubmitTime;

    /**
     * Only step 1 has any effect in submitPassword.
     */
    private int payStep = 1;
    /**
     * For instalment purchases, payType chooses which fields are added and which url is posted to.
     */
    String payType;
    String amount;
    private String[] passwordChars;
    PwdDisplayView passwordView;
    private View inputParent;
    /**
     * Endpoint urls are built from AppConstants.BASE_URL; for purchases, requestUrl is set to one
     * of the pay urls on each submit.
     */
    private final String withdrawUrl = String.format("%sapi-wallet-withdraw", AppConstants.BASE_URL);//提现
    private final String walletPayUrl = String.format("%sapi-wallet-pay", AppConstants.BASE_URL);//钱包支付
    private final String tourPayUrl = String.format("%sapi-tour-pay", AppConstants.BASE_URL);
    private final String cypPayUrl = String.format("%sapi-cyp-pay", AppConstants.BASE_URL);
    private final String cypAllPayUrl = String.format("%sapi-cyp-AllPay", AppConstants.BASE_URL);
    private String validatePasswordUrl = String.format("%sapi-wallet-validationpaypassword", AppConstants.BASE_URL);
    private final String batchRefundUrl = String.format("%sapi-cyp-BatchRefund", AppConstants.BASE_URL);

    private String type;
    private String financingId;
    private String orderId;
    private String productName;
    private String totalAmount;

    private String firstPay;

    private String refundData;

    private String pkContract;
    private String requestUrl;
    private Map<String, String> params;

    private boolean isInstalments;

    boolean fromOrder;


    /**
     * type "3" hides the title and divider and shows a prompt in place of the amount. Other types
     * show the amount, e.g. "¥100".
     */
    private void initViews() {
        TextView amountTextView = (TextView) findViewById(R.id.trade_amount_text);
        if ("3".equals(type)){
            findViewById(R.id.pass_title).setVisibility(View.GONE);
            findViewById(R.id.line_divider).setVisibility(View.GONE);
            amountTextView.setTextSize(20f);
            amountTextView.setText("请输入原支付密码");
        }else{
            amountTextView.setText(String.format("¥%s", amount));//交易金额
        }

        // The password view gets a TradeInputPassTouchListener bound to this activity, and every
        // key, cancel and toggle share this activity as click listener.
        passwordView = (PwdDisplayView) findViewById(R.id.password);
        passwordView.setOnTouchListener(new TradeInputPassTouchListener(this));
        inputParent = findViewById(R.id.inputParent);
        findViewById(R.id.cancel_btn).setOnClickListener(this);//取消
        findViewById(R.id.toggleView).setOnClickListener(this);
        findViewById(R.id.input0).setOnClickListener(this);//0
        findViewById(R.id.input1).setOnClickListener(this);
        findViewById(R.id.input2).setOnClickListener(this);
        findViewById(R.id.input3).setOnClickListener(this);
        findViewById(R.id.input4).setOnClickListener(this);
        findViewById(R.id.input5).setOnClickListener(this);
        findViewById(R.id.input6).setOnClickListener(this);
        findViewById(R.id.input7).setOnClickListener(this);
        findViewById(R.id.input8).setOnClickListener(this);
        findViewById(R.id.input9).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
    }

    private void inputDigit(String key) {
        passwordView.addPassword(key);
    }

    private void deleteDigit() {
        passwordView.deletePassword();
    }

    //密码键盘
    final void showInputParent() {
        inputParent.setVisibility(View.VISIBLE);
    }

    private void toggleInputParent() {
        // Flips the keypad between shown and gone; it is reached only from the toggle view.
        if (inputParent.getVisibility() == View.VISIBLE) {
            inputParent.setVisibility(View.GONE);
        } else {
            inputParent.setVisibility(View.VISIBLE);
        }
    }

    //输入密码完成
    private void submitPassword() {
        // Any step value other than 1 falls to default and does nothing.
        switch (payStep) {
            case 1:
            if (passwordView.hasFullPassword()) {
               // A second full password within one second of the last accepted one is dropped
               // without updating the time. Accepted at 5000 ms, a retry at 5800 ms is dropped and
               // one at 6100 ms passes.
               if (System.currentTimeMillis()-lastSubmitTime <= 1000){
                   AppLog.logInfo("------多次提交");
                   return;
               }else{
                   lastSubmitTime = System.currentTimeMillis();
               }
                // Digits are joined in order, e.g. {"1","2","3"} becomes "123", and only the MD5
                // of that string is sent.
                passwordChars = passwordView.getPassword();//密码数组
                String pid = "";
                int i = 0;
                while (i < passwordChars.length) {
                    pid += passwordChars[i];
                    i++;
                }
                PreferenceUtils.getString2(getApplicationContext(), "password");//获取本地密码
                // type "1" posts a withdrawal with the amount and the hashed password.
                if ("1".equals(type)) {//提现申请
                    params = new HashMap<>();
                    params.put("amount", amount);//调用接口用
                    params.put("pay_password", AppUtils.md5(pid));//密码,调用MD5加密
                    submitWithdraw(params);
                } else if ("2".equals(type)) {//购买申请
                    params = new HashMap<>();
                    // Instalment payments start on tourPayUrl with amount, hash, uid and type.
                    // payType then adds fields or changes the url, and a payType matching no
                    // branch keeps tourPayUrl.
                    if (isInstalments){//是否是分期
                        requestUrl = tourPayUrl;
                        params.put("amount", amount);//调用接口用
                        params.put("pay_password", AppUtils.md5(pid));//密码,调用MD5加密
                        params.put("uid", PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));//用户id
                        params.put("type", payType);
                        if ("1".equals(payType)){
                            params.put("order_id", orderId);//订单号
                        }else if ("2".equals(payType)){
                            // put replaces the earlier amount, so payType "2" sends firstPay as
                            // amount together with total_amount.
                            params.put("amount",firstPay);
                            params.put("total_amount",totalAmount);
                            params.put("order_id",orderId);
                        }else if ("3".equals(payType)){
                            params.put("pkContract",pkContract);
                        }else if ("4".equals(payType)) {
                            if (shoppingAllPay) {//是否是整笔
                                // A whole payment goes to the all-pay url. Otherwise the amount is
                                // sent as first_pay on the ordinary url, with the product name as
                                // the loan use.
                                requestUrl = cypAllPayUrl;
                                params.put("amount", amount);//调用接口用
                                params.put("product_name", productName);
                            } else {
                                requestUrl = cypPayUrl;
                                params.put("luse", productName + ":商品贷款");
                                params.put("first_pay", amount);//调用接口用
                                AppLog.logError("first_pay");
                            }
                            params.put("order_id", orderId);
                        }else if ("5".equals(payType)) {
                            // A batch refund sends the refund_data read in onCreate along with the
                            // fields already put.
                            requestUrl = batchRefundUrl;
                            params.put("refund_data", refundData);//调用接口用
                        }
                    }else{
                        // A non-instalment purchase uses wallet pay with the product id and a
                        // target_id read from preferences.
                        requestUrl = walletPayUrl;//购买申请接口
                        params.put("amount", amount);//调用接口用
                        params.put("financing_id", financingId);//标的id
                        params.put("pay_password", AppUtils.md5(pid));//密码,调用MD5加密

                        params.put("target_id", PreferenceUtils.getString2(this, "target_id"));
                    }

                    AppLog.logInfo("-----amount-----"+amount);
                    submitPay(params,requestUrl);
                } else if ("3".equals(type)) {//修改支付密码
                    params = new HashMap<>();
                    passwordChars = passwordView.getPassword();//密码数组
                    String dai = "";
                    int j = 0;
                    while (j < passwordChars.length) {
                        dai += passwordChars[j];
                        j++;
                    }
                    params.put("pay_password", AppUtils.md5(dai));
                    validatePassword(params);


                }
            }
                break;
            default:
                break;

        }

    }

    //分期转帐接口

    private void submitPay(Map<String, String> paramsd, String url) {
        // The map sent is the params field, which submitPassword has just filled and also passes
        // in. Common params are added for the same url before posting.
        AppUtils.addCommonParams(params, url);
        new JsonResponseHandler(this, false).post(new TradeInputPassResultCallback(this), url, params, false);
    }

    //验证密码
    private void validatePassword(Map<String, String> params) {
        AppUtils.addCommonParams(params, validatePasswordUrl);
        // The reply is handled by ForgetPassResultCallback.
        new JsonResponseHandler(this, false).post(new ForgetPassResultCallback(this), validatePasswordUrl, params, false);
    }

    //提现申请
    private void submitWithdraw(Map<String, String> params) {
        AppUtils.addCommonParams(params, withdrawUrl);
        // The reply is handled by WithdrawResultCallback.
        new JsonResponseHandler(this, false).post(new WithdrawResultCallback(this), withdrawUrl, params, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_input_pass_activity);
        Intent i = getIntent();
        if (i != null) {
            // Any string extra the caller did not supply leaves its field null.
            amount = i.getStringExtra("amount");
            type = i.getStringExtra("type");//type==2申请购买
            financingId = i.getStringExtra("pro_id");
            orderId = i.getStringExtra("order_id");
            productName = i.getStringExtra("product_name");
            totalAmount = i.getStringExtra("total_amount");
            firstPay = i.getStringExtra("first_pay");
            payType = i.getStringExtra("pay_type");
            pkContract = i.getStringExtra("pkContract");
            isInstalments = i.getBooleanExtra("is_instalments_product", false);//是否是分期，默认否（false）
            // The default is fromOrder's own current value, which is false at this point.
            fromOrder =  i.getBooleanExtra("is_from_order",fromOrder);//是否从订单过来，默认否（false）
            shoppingAllPay = i.getBooleanExtra("is_shopping_allpay", false);//是否是整买，默认否（false）
            // refund_data is read only for payType "5"; the null check comes first, so a missing
            // pay_type skips it.
            if(payType != null && payType.equals("5")){
                refundData = i.getStringExtra("refund_data");

            }
            // Writes the resolved flag back to the intent, so later reads of getIntent see it even
            // when the caller omitted it.
            i.putExtra("is_instalments_product",isInstalments);
            AppLog.logInfo("---pkContract---"+pkContract);
        }

        // initViews runs after the extras are read, so type and amount are set when the heading is
        // chosen.
        initViews();
    }


}
