/*
 * Shows a tour order's title, date and price and lets the user choose between full payment and
 * installments. onCreate asks the server for installment products and reads the order extras.
 * initViews then finds the views and sets the down-payment label, and setListeners wires clicks
 * and checkbox listeners afterwards. addPeriodViews turns MonthPayEntity entries into tappable
 * monthly-amount boxes collected in payInfoViews, which hasSelectedPeriod and clearSelection scan.
 * The isInstallment flag decides both the price text and firstPay in updatePriceText and what the
 * submit button does: post a loan application or open PaymentActivity with firstPay as the amount.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.InstallmentEntity;
import com.dalrarel.baitiao.entity.MonthPayEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.superwebview.WebPageModule;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅游订单详情与付款方式选择
 * */
public class TravelDetailedListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Endpoint for the installment product list, built per instance by appending the path to
     * AppConstants.BASE_URL; requestInstallmentInfo posts to it.
     */
    private final String productsUrl = String.format("%sapi-contracts-products", AppConstants.BASE_URL);



    private ImageView backButton;
    private LinearLayout periodContainer;
    LinearLayout periodView;
    LinearLayout periodSecondView;
    CheckBox payAllCheckBox;
    private ImageButton submitButton;
    private String titleName;
    private TextView manifestoText;
    private String orderId;
    /**
     * Arrives as the raw date extra and is then replaced by updateTravelTime with the labelled
     * text shown in timeText.
     */
    private String travelTime;
    /**
     * Order total as a decimal string from the intent; calculateDownPayment and addPeriodViews
     * parse it with Double.parseDouble, so it must be numeric and non-null by the time initViews
     * runs.
     */
    private String price;
    private TextView timeText;
    private TextView peopleText;
    private TextView priceText;

    /**
     * Endpoint for loan applications, posted to by submitOrder.
     */
    private final String loanApplyUrl = String.format("%sapi-contracts-loanapplys", AppConstants.BASE_URL);

    List<MonthPayEntity> monthPayList = new ArrayList<>();
    /**
     * Holds one pay_info TextView per installment option added by addPeriodViews, across every
     * call; hasSelectedPeriod and clearSelection scan it.
     */
    List<TextView> payInfoViews = new ArrayList<>();

    /**
     * Sent as productid and loanterm in the loan application built by submitOrder.
     */
    String productId, loanTerm;
    /**
     * Sent as first_pay in the loan application and as amount to PaymentActivity; set only by
     * updatePriceText, to either the full price or the 30% down payment.
     */
    private String firstPay;

    /**
     * Chooses installment or full payment, both in updatePriceText and in the submit click; it
     * starts false.
     */
    boolean isInstallment;
    boolean extraFlag;
    InstallmentEntity installmentEntity;
    RelativeLayout downPaymentLayout;
    CheckBox downPaymentCheckBox; // 首付
    int pendingIndex;

    /**
     * Filled by ButterKnife.bind in initViews through the matching ViewBinder.
     */
    @Bind(R.id.tv_monthpay) TextView tvMonthpay;
    @Bind(R.id.rl_allpay) RelativeLayout rlAllpay;

    /**
     * Rewrites travelTime in place, putting the 出行时间 label before the result of
     * AppUtils.formatChineseDate; onCreate calls it once, right after reading the extras.
     */
    private void updateTravelTime() {
        travelTime = "出行时间：" + AppUtils.formatChineseDate(travelTime);
    }

    /**
     * Needs initViews to have run first, because every view used here is assigned there and a null
     * one would throw on setOnClickListener. Each checkbox listener is constructed with this
     * activity.
     */
    private void setListeners() {

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rlAllpay.setOnClickListener(this);
        downPaymentLayout.setOnClickListener(this);
        payAllCheckBox.setOnCheckedChangeListener(new TravelDetailCheckListener(this));
        downPaymentCheckBox.setOnCheckedChangeListener(new TravelAgreementCheckListener(this));

    }

    /**
     * Returns true as soon as any period box in payInfoViews is selected; with no boxes added yet
     * it returns false.
     */
    final boolean hasSelectedPeriod() {
        boolean flag = false;
        for (int i = 0; i < payInfoViews.size(); i++) {
            // 检查是否已经选中分期
            if (payInfoViews.get(i).isSelected()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * ButterKnife.bind must come first because tvMonthpay is used a few lines below. price must
     * already be set from the intent, since the down-payment label parses it.
     */
    private void initViews() {
        ButterKnife.bind(this);
        backButton = (ImageView) findViewById(R.id.back_btn);
        periodView = (LinearLayout) findViewById(R.id.priod_view);
        periodSecondView = (LinearLayout) findViewById(R.id.priod_second_view);
        payAllCheckBox = (CheckBox) findViewById(R.id.cb_payall);

        // For a price of "1000" the label is built from 1000 × 0.3 = 300.0, passed through
        // AppUtils.roundToCents.
        tvMonthpay.setText("（首付" + calculateDownPayment(price) + "元）");
        manifestoText = (TextView) findViewById(R.id.tv_manifesto);
        timeText = (TextView) findViewById(R.id.tv_time);
        peopleText = (TextView) findViewById(R.id.tv_people);
        priceText = (TextView) findViewById(R.id.tv_price);
        submitButton = (ImageButton) findViewById(R.id.ibt_sumit);
        submitButton.setOnClickListener(this);
        // Runs after priceText is looked up, because updatePriceText leaves firstPay unset while
        // priceText is null.
        updatePriceText(false);
        downPaymentLayout = (RelativeLayout) findViewById(R.id.rl_down_payment);
        downPaymentCheckBox = (CheckBox) findViewById(R.id.cb_down_payment);

    }



    /** 申请 */
    final void showApplyDialog() {

        // Same pattern as showCompleteInfoDialog: the dialog is shown before its button text,
        // message and callback are set. The two differ only in those values, and neither is called
        // from within this class.
        PromptDialog dialog = new PromptDialog(this, "提示");
        dialog.show();
        dialog.setOkText("申请");
        dialog.setContent("您尚未开通分期功能，请提交审核资料，通过后才能使用。");
        dialog.setListener(new TravelCertifyDialogCallback(this));

    }

    /** 完善信息 */
    final void showCompleteInfoDialog() {
        PromptDialog dialog = new PromptDialog(this, "提示");
        dialog.show();
        dialog.setOkText("完善资料");
        dialog.setContent("您的信用额度不够，请继续完善资料，审核通过后即可使用。");
        dialog.setListener(new TravelPromoteDialogCallback(this));
    }

    /**
     * Builds the loan application from the order fields, the customer key from preferences and
     * today's date as loandate in yyyy-MM-dd, formatted in the device's default time zone.
     */
    private void submitOrder() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        // String concatenation turns a null firstPay into the text "null", so updatePriceText
        // needs to have run first.
        params.put("first_pay", "" + firstPay);
        params.put("amount", price);
        params.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        params.put("productid", productId);
        params.put("luse", "test");
        params.put("loanterm", loanTerm);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String loandate = sdf.format(date);
        params.put("loandate", loandate);
        JsonResponseHandler handler = new JsonResponseHandler(this, new TravelLoadErrorCallback(this));

        // Common parameters are added before serialization, so whatever addCommonParams puts into
        // params ends up inside the JSON.
        AppUtils.addCommonParams(params, loanApplyUrl);
        // Uses fastjson's pretty-format flag; the whole map then travels as the single form field
        // json_str rather than as separate fields.
        String jsonString = JSON.toJSONString(params, true);
        Map<String, String> data = new HashMap<>();
        data.put("json_str", jsonString);
        handler.post(new TravelInstallApplyCallback(this), loanApplyUrl, data);
    }


    /**
     * Parses the price string, takes 30% of it and rounds with AppUtils.roundToCents; a null or
     * non-numeric argument makes Double.parseDouble throw. For example, "2500" gives about 750
     * before rounding.
     */
    public double calculateDownPayment(String tv_price) {

        double price = Double.parseDouble(tv_price);

        double downPayment = price * 0.3;
        downPayment = AppUtils.roundToCents(downPayment);

        return downPayment;
    }



    /** 获取分期信息 */
    public void requestInstallmentInfo() {
        // Logs the stored uid, then posts only the common parameters to productsUrl. The response
        // goes to TravelInstallmentLoadCallback, and TravelErrorDisplayCallback is passed to the
        // handler.
        System.out.println("----requestInstallmentInfo----" + PreferenceUtils.getString2(QYApplication.getAppContext(), "uid"));
        HashMap<String, String> params = new HashMap<>();
        AppUtils.addCommonParams(params, productsUrl);
        new JsonResponseHandler(this, new TravelErrorDisplayCallback(this))
                .post(new TravelInstallmentLoadCallback(this), productsUrl, params);
    }

    /**
     * 生成分期金额视图
     * */
    public void addPeriodViews(LinearLayout periodView, List<MonthPayEntity> monthPayList, boolean flag) {
        // 添加3个线性布局
        for (int i = 0; i < 3; i++) {
            // Options are later placed by index into periodView's children. With an empty
            // container, option i lands in column i of these three columns, each a third of the
            // screen wide, so more than three options would index past them.
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = AppUtils.getScreenWidth(this) / 3;
            layoutParams.gravity = Gravity.CENTER;

            periodView.addView(linearLayout, layoutParams);
        }
        for (int i = 0; i < monthPayList.size(); i++) {
            MonthPayEntity monthPayEntity = monthPayList.get(i);
            LayoutInflater layoutInflater = getLayoutInflater();
            View itemView = LayoutInflater.from(this).inflate(R.layout.period_view, null);

            TextView tv = (TextView) itemView.findViewById(R.id.pay_info);
            // Period and monthly rate both arrive as strings; the rate is a percentage, so "0.5"
            // becomes 0.005.
            int period = Integer.parseInt(monthPayEntity.getPeriod());

            double price = Double.parseDouble(this.price);
            price = AppUtils.roundToCents(price);
            double monthlyRate = Double.parseDouble(monthPayEntity.getMonthrate()) / 100;
            System.out.println("-----price" + price);
            System.out.println("-----price" + price);

            // 分期部分为总价的70%
            double monthvalue = AppUtils.monthlyRepayment(price * 0.7, monthlyRate, period);
            Log.e("monthvalue", "" + monthvalue);
            DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Drops the fraction and adds one, so a computed 412.37 is shown and stored as 413.
            int monthvalueTemp = (int) monthvalue + 1;
            String showMonthvalue = monthvalueTemp + "元 x %s期";
            // The keyed tag keeps the whole-yuan monthly amount under the R.layout.period_view
            // key, separate from the plain tag set below, which holds the option's position.
            tv.setTag(R.layout.period_view, monthvalueTemp);
            // For example, 413 with period 12 produces "413元 x 12期".
            String text = String.format(showMonthvalue,period);
            tv.setText(text);
            tv.setTextSize(AppUtils.pxToSp(getApplicationContext(), 30));
            tv.setBackgroundResource(R.drawable.monthpay_btn_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ((LinearLayout) periodView.getChildAt(i)).addView(itemView, layoutParams);
            // With flag set, tags are offset by three, so a second row's options are numbered 3, 4
            // and 5 instead of repeating 0, 1 and 2.
            if (flag) {
                tv.setTag(i + 3);
            } else {
                tv.setTag(i);
            }

            // 需要将查询到的TextView放到集合中
            payInfoViews.add(tv);
            // Remembers the most recent container passed in.
            periodContainer = periodView;
            // Each box gets its own TravelPeriodClickListener constructed with this activity.
            tv.setOnClickListener(new TravelPeriodClickListener(this));


        }
    }

    /** 设置全款点击状态 */
    public void setPayAllChecked(boolean falg) {
        // setChecked also fires the checkbox's TravelDetailCheckListener when the state actually
        // changes.
        payAllCheckBox.setChecked(falg);
        updatePriceText(falg);
    }
    /** 方法：清空分期选中状态 */
    public void clearSelection(){
        // Only clears the selected state; the entries stay in payInfoViews.
        for (int j = 0; j < payInfoViews.size(); j++) {
            // 取消所有方框的选中状态
            TextView textView = payInfoViews.get(j);
            textView.setSelected(false);
        }
    }

    /** 方法：设置订单总价 */
    public void updatePriceText(boolean isPayAll) {
        // Skips everything, firstPay included, while priceText is still null. The branch follows
        // isInstallment: for a price of "1000", full payment sets firstPay to "1000", while
        // installments set it to the text of calculateDownPayment's result, 300 before rounding.
        if (priceText != null) {
            // 如果是全款，首付为总价; 分期，首付为总价30%
            if (!isInstallment) {
                // 全款： 首付为总价
                firstPay = price;
                priceText.setText("总价：¥" + price);
            } else {
                // 分期： 首付为总价30%
                firstPay = calculateDownPayment(price) + "";
                priceText.setText("首付：¥" + calculateDownPayment(price));
            }
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                finish();
                break;
            }
            // Toggling the checkbox here, instead of changing state directly, lets its change
            // listener react just as if the box itself were tapped.
            case R.id.rl_allpay: {
                if (payAllCheckBox.isChecked()) {
                    payAllCheckBox.setChecked(false);
                } else {
                    payAllCheckBox.setChecked(true);
                }
                break;
            }
            // Same toggle for the down-payment box, whose change listener is
            // TravelAgreementCheckListener.
            case R.id.rl_down_payment: {
                if (downPaymentCheckBox.isChecked()) {
                    downPaymentCheckBox.setChecked(false);
                } else {
                    downPaymentCheckBox.setChecked(true);
                }
                break;
            }
            // The branch depends only on isInstallment; in installment mode the order goes to the
            // loan application endpoint and this screen stays open.
            case R.id.ibt_sumit: {
                if (isInstallment) {
                    // 分期：提交贷款申请
                    String pkindivcust = PreferenceUtils.getString2(this,"pkIndivcust");

                        submitOrder();

                } else {
                    // 全款：跳转支付
                    Intent intent = new Intent(this, PaymentActivity.class);
                    // PaymentActivity receives firstPay, which in this branch is the full price
                    // string, plus the order id and a tour marker.
                    intent.putExtra("type", "1");
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("amount", firstPay);
                    intent.putExtra("is_tour", true);
                    startActivity(intent);
                    // The null checks cover the cases where either of those screens has no live
                    // static instance.
                    if (TarvelRouingActivity.getInstance() != null)
                        TarvelRouingActivity.getInstance().finish();
                    if (WebPageModule.getInstance() != null)
                        WebPageModule.getInstance().finish();
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail_list);
        // Sent before the intent extras are read; the request itself carries only the common
        // parameters, not the order fields.
        requestInstallmentInfo(); // request data of installment info

        // The extras fill price and travelTime, which initViews and onResume rely on.
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("titleName");
            orderId = getIntent().getStringExtra("order_id");   // 获取订单号
            travelTime = getIntent().getStringExtra("data");    // 获取日期
            price = getIntent().getStringExtra("price");    // 获取价格
            updateTravelTime();
        }
        // initViews comes before setListeners because the listeners are attached to views that
        // initViews assigns.
        initViews();
        setListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on each return to the screen; the price line written here shows
        // the total price and overwrites the text updatePriceText set.
        manifestoText.setText(titleName);
        timeText.setText(travelTime);
        priceText.setText("总价：￥"+price);

    }


}
