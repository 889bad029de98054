/*
 * Shows one investment product: onCreate reads the product type and id from the intent, posts a
 * details request, fills a ruler with selectable amounts and hooks a scroll listener to it. A
 * chosen amount flows into updateAmountDisplay, which prints the expected interest at the product
 * rate and at a bank rate. It then goes to refreshPurchaseState, which compares it with the stored
 * balance and sets buyState. onClick reads buyState and agreementRead to send the user either to
 * recharge or to password entry with the amount and product id. The entity field must be assigned
 * before any amount is shown, because the interest math reads it.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.AnimTextView;
import com.dalrarel.baitiao.view.LicaiBiaodeFragment;
import com.dalrarel.baitiao.view.LicaiHuanKuanFragment;
import com.dalrarel.baitiao.view.LicaiTouziFragment;
import com.dalrarel.baitiao.view.LicaiXiangmuFragment;
import com.dalrarel.baitiao.view.RulerWheel;
import com.dalrarel.baitiao.view.weight.AutoViewPager;
import com.dalrarel.baitiao.view.weight.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouziXQActivity extends FragmentActivity {

    @Bind(R.id.ruler_view)
    RulerWheel rulerWheel;
    @Bind(R.id.money)
    TextView tv_money;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * These titles are in the same order as the fragments added in initFragments, so tab i shows
     * fragment i.
     */
    private List<String> tabTitles = Arrays.asList("标的信息", "项目详情", "还款计划", "投资记录");

    List<Fragment> fragments = new ArrayList<>();


    @Bind(R.id.id_indicator)
    ViewPagerIndicator viewPagerIndicator;
    @Bind(R.id.id_vp)
    AutoViewPager viewPager;
    @Bind(R.id.touzi_ceck)
    CheckBox checkBox;
    @Bind(R.id.btn_xiayibu)
    Button button;
    @Bind(R.id.bottom_tv_money)
    TextView tv_isShow;

    @Bind(R.id.touzi_baifenbi)
    TextView tv_lilv;
    @Bind(R.id.touzi_lili_money)
    TextView tv_lili_money;

    @Bind(R.id.touzi_bank_money)
    TextView tv_bank_money;

    @Bind(R.id.touzi_yu)
    AnimTextView tv_yu;

    @Bind(R.id.touzi_biao)
    AnimTextView tv_zong;

    @Bind(R.id.touzi_qixiri)
    TextView tv_day;

    @Bind(R.id.touzi_riqi)
    TextView tv_riqi;
    private String type = "4";

    private String financingId = "";

    @Bind(R.id.tx_titleName)
    TextView txTitleName;


    TouziXQEntity entity = null;

    /**
     * Holds the first live activity. onCreate sets it only when it is empty, and onDestroy clears
     * it only if it still points to this one. So a second screen never displaces the first, and
     * getInstance can return null.
     */
    private static TouziXQActivity instance;


    public static TouziXQActivity getInstance() {
        return instance;
    }
    private final String financingDetailsUrl = String.format("%sapi-financing-details", AppConstants.BASE_URL);


    /**
     * Builds the four tab fragments from the same response in tab-title order. It then attaches
     * the adapter and links the indicator to the pager, starting on tab 0. Calling it again would
     * append four more fragments to the list.
     */
    void initFragments(TouziXQEntity response) {
        LicaiBiaodeFragment one = LicaiBiaodeFragment.newInstance(response);//标的信息
        fragments.add(one);
        LicaiXiangmuFragment two = LicaiXiangmuFragment.newInstance(response);//项目详情
        fragments.add(two);
        LicaiHuanKuanFragment thr = LicaiHuanKuanFragment.newInstance(response);//还款详情
        fragments.add(thr);
        LicaiTouziFragment fou = LicaiTouziFragment.newInstance(response);//投资记录
        fragments.add(fou);
        pagerAdapter = new TouziXQPagerAdapter(this, getSupportFragmentManager());

        viewPagerIndicator.setVisibleTabCount(tabTitles.size());
        viewPagerIndicator.setTabItemTitles(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator.setViewPager(viewPager, 0);
    }

    ;

    //根据滑动的数字取得金额
    void updateAmountDisplay(String count) {
        // count must parse as a number, or parseDouble throws. Interest is amount × rate% for each
        // rate; e.g. count "10000" with rate "8" gives 10000 × 8 × 0.01 = 800.00, shown to two
        // decimals. An empty rate or bank rate is written back to the entity as "0", so 0.00 is
        // shown instead of the parse failing.
        double moneys = Double.parseDouble(count);
        if (TextUtils.isEmpty(entity.getRate())) {
            entity.setRate("0");
        }
        double lili = Double.parseDouble(entity.getRate());
        double jine = moneys * lili * 0.01 * (1d / 1);
        if (TextUtils.isEmpty(entity.getBank_rate())) {
            entity.setBank_rate("0");
        }
        double banklili = Double.parseDouble(entity.getBank_rate());
        double bankjine = moneys * banklili * 0.01 * (1d / 1);
        String money = String.format("%.2f", jine);
        tv_lili_money.setText(money);
        String bankmoney = String.format("%.2f", bankjine);
        tv_bank_money.setText(bankmoney);
        // The raw amount, not the interest, drives the buy button state.
        refreshPurchaseState(moneys);

    }

    ;

    //        划动监听
    private void setRulerListener() {
        // Scroll events go to TouziXQRulerScrollListener, which is given this activity.
        rulerWheel.setScrollingListener(new TouziXQRulerScrollListener(this));

    }


    void bindEntity(TouziXQEntity entity) {
        // Shows the default amount of 10000 first. updateAmountDisplay reads the entity field, not
        // this parameter, so the field must already hold the entity.
        updateAmountDisplay("10000");
        tv_lilv.setText(entity.getRate() + "%");
        tv_yu.setText("1", entity.getAvalid_amount());
        tv_zong.setText("1", entity.getAmount());//总金额
        // A term of "活期" is shown as is; any other term gets a days suffix, e.g. "90" shows "90天".
        if ("活期".equals(entity.getDay())) {
            tv_riqi.setText(entity.getDay());
        } else {
            tv_riqi.setText(entity.getDay() + "天");//期限
        }
        tv_day.setText("计息方式:" + entity.getBearing_type());
    }

    private void loadDetails(String financingId) {
        Map<String, String> params = new HashMap<>();
        // The request carries the product id plus the common parameters that
        // AppUtils.addCommonParams adds for this url. Errors go to TouziXQErrorCallback and the
        // response goes to TouziXQDetailCallback.
        params.put("financing_id", financingId);

        AppUtils.addCommonParams(params, financingDetailsUrl);
        new JsonResponseHandler(this, new TouziXQErrorCallback(this)).post(new TouziXQDetailCallback(TouziXQActivity.this), financingDetailsUrl, params);


    }

    private void initRulerData() {
        List wheelData = new ArrayList();
        // Each j adds its whole thousand and then nine steps of a hundred. So 101 × 10 = 1010
        // entries run from "0" to "100900" in steps of 100.
        for (int j = 0; j < 101; j++) {
            wheelData.add(j * 1000 + "");
            for (int i = 1; i < 10; i++) {
                wheelData.add(j * 1000 + i * 100 + "");

            }
        }
        rulerWheel.setData(wheelData);
        // The agreement box starts ticked, matching the initial true of agreementRead.
        checkBox.setChecked(true);

    }


    /**
     * Gates the submit button and is updated from the checkbox in onClick.
     */
    boolean agreementRead = true;


    private void openTransferAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);

        // type "4" picks the first agreement page. Any other value, including null from a missing
        // extra, picks the second one.
        if ("4".equals(type)) {//活期
            intent.putExtra("url", "http://www.lendingapp.example/api-agreement-huoqitransfer");
        } else {
            intent.putExtra("url", "http://www.lendingapp.example/api-agreement-usufructtransfer");
        }
        startActivity(intent);
    }


    /**
     * 0 means no action yet, 1 means insufficient balance (the button recharges), and 2 means
     * purchase allowed. onClick acts only on 1 and 2.
     */
    private int buyState = 0;
    private double amount = 0;

    /**
     * The balance is read from preferences, with empty treated as 0. The balance check comes
     * first: balance 5000 with amount 10000 gives state 1, while balance 20000 gives state 2 and
     * the text "¥10000.0". An amount of 0 with enough balance disables the button and leaves
     * buyState unchanged.
     */
    public void refreshPurchaseState(double newAmount) {
        amount = newAmount;
        String s = PreferenceUtils.getString2(this, "balance");
        if (TextUtils.isEmpty(s))
            s = "0";
        // Re-enables the button on every call, so an earlier zero amount does not leave it
        // disabled.
        button.setClickable(true);
        if (Double.parseDouble(s) < amount) {//余额不足
            buyState = 1;
            tv_isShow.setText("余额不足");
            tv_isShow.setTextColor(getResources().getColor(R.color.m_blue_color));
            button.setText("充值");
            button.setBackgroundColor(getResources().getColor(R.color.m_blue_color));
        } else if (0 == amount) {//100起购
            tv_isShow.setText("100起购");
            tv_isShow.setTextColor(getResources().getColor(R.color.red_color));
            button.setBackgroundColor(getResources().getColor(R.color.register_edittext_color));
            button.setClickable(false);
        } else {
            buyState = 2;
            tv_isShow.setText("¥" + amount);
            tv_isShow.setTextColor(getResources().getColor(R.color.baoxian_btn));
            button.setText("投资");
            button.setBackgroundColor(getResources().getColor(R.color.baoxian_btn));

        }
    }

    @OnClick({R.id.tx_back, R.id.btn_xiayibu, R.id.licai_zhuanrang, R.id.touzi_ceck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_xiayibu://提交
                // With the box unticked, only a toast is shown and nothing else runs.
                if (!agreementRead) {
                    ToastUtils2.showToast("请阅读转让券");
                    break;
                }
                switch (buyState) {
                    case 1://余额不足充值
                        button.setBackgroundColor(getResources().getColor(R.color.tar_btn));
                        // Both buy branches proceed only when AppUtils.checkWalletStatusWithDialog
                        // returns true.
                        if (AppUtils.checkWalletStatusWithDialog(TouziXQActivity.this)) {
                            Intent intent = new Intent(TouziXQActivity.this, ChargeActivity.class);
                            startActivity(intent);
                            // Stores "purchase_charge" under "updateType" so that the recharge is
                            // marked as started from a purchase.
                            PreferenceUtils.putString(TouziXQActivity.this, "updateType", "purchase_charge");
                        }
                        break;
                    case 2://可以购买
                        button.setBackgroundColor(getResources().getColor(R.color.licai_button));
                        if (AppUtils.checkWalletStatusWithDialog(TouziXQActivity.this)) {
                            PageAnalytics.onEvent(TouziXQActivity.this, "purchase");
                            Intent i = new Intent(TouziXQActivity.this, TradeInputPassActivity.class);
                            // type "2" makes the password screen post a purchase. The amount is
                            // sent as the string form of the double, e.g. "10000.0".
                            i.putExtra("type", "2");//输入交易密码页面
                            i.putExtra("amount", amount + "");//金额
                            i.putExtra("pro_id", financingId);//id
                            startActivity(i);
                        }

                        break;

                    default:
                        break;

                }
                break;
            case R.id.licai_zhuanrang://协议 WebViewActivity
                openTransferAgreement();
                break;
            case R.id.touzi_ceck:
                // The click comes after the toggle, so this first change is read here.
                agreementRead = checkBox.isChecked();
                // Each click installs a new TouziXQCheckedListener in place of the previous one,
                // and later changes to the box go through it.
                checkBox.setOnCheckedChangeListener(new TouziXQCheckedListener(TouziXQActivity.this));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touzixq);
        if (null == instance) {
            instance = this;
        }
        // Fields must be bound before initRulerData and setRulerListener use rulerWheel and
        // checkBox.
        ButterKnife.bind(this);
        // Replaces the default "4"; a missing extra leaves it null.
        type = getIntent().getStringExtra("type");
        financingId = getIntent().getStringExtra("financing_id");

        // With no product id, no request is made and the entity stays null.
        if (!TextUtils.isEmpty(financingId)) {
            loadDetails(financingId);
        }
        initRulerData();

        setRulerListener();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set in onResume, so it is reapplied each time the screen returns.
        txTitleName.setText("投资详情");

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
