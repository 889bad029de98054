/*
 * Shows a screen for raising a credit limit: a three-column grid of credit items, plus a balance
 * fetched on every resume. onCreate binds views, creates the credits list and its adapter,
 * registers listeners, and requests the credit list when a customer id is stored. Entities are
 * sorted by vname in onCreditClicked, and applyCreditState either records an icon and appends the
 * entity or opens a signed web page started for result. When that page returns RESULT_OK, the list
 * is cleared and requested again.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.CreditGridAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.service.PushReceiver;
import com.dalrarel.baitiao.superwebview.HelpActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.AnimTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromoteActivity extends BaseActivity {


    @Bind(R.id.title)
    RelativeLayout relativeLayout;
    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.tv_animtv)
    AnimTextView tvAnimtv;
    @Bind(R.id.tv_animMax)
    AnimTextView tvAnimMax;
    @Bind(R.id.tv_animYu)
    AnimTextView tvAnimYu;
    @Bind(R.id.rcv)
    RecyclerView gridview;

    CreditGridAdapter creditAdapter = null;
    /**
     * Stays null until setupGrid runs, and it is the same list handed to CreditGridAdapter, so
     * appending to it or clearing it changes what the grid holds.
     */
    List<CreditEntity> credits = null;

    private String balanceUrl = AppConstants.BASE_URL + "api-contracts-GetBalance";
    private String creditUrl = AppConstants.BASE_URL + "api-contracts-credit";

    private void initListeners() {
        // If PushReceiver has no instance yet, no balance callback is registered for this screen.
        if (PushReceiver.getInstance() != null) {
            PushReceiver.getInstance().setBalanceCallback(new PromoteBalanceCallback(this));
        }
        // creditAdapter is created in setupGrid, which must run first or this line throws.
        creditAdapter.setOnItemClickListener(new PromoteItemClickListener(this));
    }

    //信用额度点击
    // mode 1 fills the grid, mode 2 opens the item's target page
    final void onCreditClicked(CreditEntity credit, int mod) {
        // vname must be non-null, because a switch on a null String throws NullPointerException;
        // unlisted names and "haoxindu" do nothing.
        switch (credit.getVname()) {
            case "jiben":
                // The flag is stored on every call with status "1", in either mode, before the
                // mode is checked.
                if ("1".equals(credit.getStatus())) {
                    PreferenceUtils.putString(this, "shengfeng", "shengfeng");
                }
                if (mod == 1) {
                    applyCreditState(credit, R.drawable.promote_shengfen_sel, R.drawable.promote_shengfen, mod, "shengfen");
                }
                if (mod == 2) {
                    startActivity(new Intent(PromoteActivity.this, IdentityCertificationAcitvity.class));
                }
                break;
            case "shiming":
                if ("1".equals(credit.getStatus())) {
                    PreferenceUtils.putString(this, "shiming", "shiming");
                }
                if (mod == 1) {
                    applyCreditState(credit, R.drawable.promote_shiming_sel, R.drawable.promote_shiming, mod, "shiming");
                }
                if (mod == 2) {
                    startActivity(new Intent(PromoteActivity.this, PersonInfoCertificationAcitvity.class));
                }


                break;
            case "xinyongka":
                // Both modes go through applyCreditState here; the last argument becomes the id in
                // the web URL path in mode 2.
                applyCreditState(credit, R.drawable.promote_xinyong_sel, R.drawable.promote_xinyong, mod, "card");
                break;
            case "taobao":
                applyCreditState(credit, R.drawable.promote_taobao_sel, R.drawable.promote_taobao, mod, "taobao");
                break;
            case "jingdong":
                applyCreditState(credit, R.drawable.promote_jindong_sel, R.drawable.promote_jindong, mod, "jindong");
                break;
            case "haoxindu":

                break;
            case "mobile":
                applyCreditState(credit, R.drawable.promote_mobil_sel, R.drawable.promote_mobil, mod, "fuwushang");
                break;
        }

    }

    private void applyCreditState(CreditEntity credit, int imgSel, int img, int mod, String PkId) {
        switch (mod) {
            case 1:
                // Example: a taobao entry with status "1" gets promote_taobao_sel, while any other
                // status gets promote_taobao, and it is then appended to credits.
                if ("1".equals(credit.getStatus())) {
                    credit.setPath(imgSel);
                } else {
                    credit.setPath(img);
                }
                credits.add(credit);
                break;
            case 2:
                // Only vdef1 "1" opens the web page; any other value, including null, shows the
                // not-yet-available prompt.
                if ("1".equals(credit.getVdef1())) {
                    String mPkIndivcust = PreferenceUtils.getString2(this, "pkIndivcust");
                    String uid = PreferenceUtils.getString2(this, "uid");
                    String signRTA = AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-JuXinLiAdvance");
                    String signcredti = AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-CreditReportingModelCreate");
                    long times = System.currentTimeMillis();

                    // Example with PkId "card": BASE_URL +
                    // "Jxl-Jxl-card?pkIndivcust=…&uid=…&sign2=…&sign1=…&timestamp=…". sign2 signs
                    // the JuXinLiAdvance URL, sign1 signs the CreditReportingModelCreate URL, and
                    // the timestamp is in milliseconds.
                    String tagetUrl = AppConstants.BASE_URL + "Jxl-Jxl-" + PkId + "?pkIndivcust=" + mPkIndivcust + "&uid=" + uid +
                            "&sign2=" + signRTA + "&sign1=" + signcredti + "&timestamp=" + times;


                    openWebPage(tagetUrl, "提升信用额", credit.getPkbddetail());
                } else {
                    PromptDialog promptDialog = new PromptDialog(this, "提示");
                    promptDialog.show();
                    promptDialog.setContent("暂未开通请稍后...");
                }
                break;
        }
    }


    private void loadBalance(String balanceUrl) {
        Map<String, String> map = new HashMap<>();
        // Unlike loadCredits, this request is sent even when the stored customer id is empty.
        map.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
        AppUtils.addCommonParams(map, balanceUrl);
        JsonResponseHandler handler = new JsonResponseHandler(this, new PromoteErrorDialogCallback(this));
        handler.post(new EduInfoCallback(this), balanceUrl, map);
    }


    private void openWebPage(String url, String title, String pk) {
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isShow", "0");
        intent.putExtra("pk", pk);
        AppLog.logInfoWithTag("京东",pk);
        // Request code 273 is the one onActivityResult matches to reload the credit list when the
        // page returns RESULT_OK.
        startActivityForResult(intent,273);
    }

    void showCredits(List<CreditEntity> creditList) {
        // Each entity runs through mode 1, which sets its icon and appends it to credits; credits
        // must not be null, so setupGrid has to have run.
        for (CreditEntity c : creditList) {
            onCreditClicked(c, 1);
        }
    }

    private void setupGrid() {
        credits = new ArrayList<>();

        //GridLayoutManager：Grid布局，可设置一行显示几个Item项
        gridview.setLayoutManager(new GridLayoutManager(this, 3));

        creditAdapter = new CreditGridAdapter(this, credits, false);
        gridview.setAdapter(creditAdapter);
    }

    private void loadCredits() {
        // With no stored pkIndivcust, no request is made and the grid keeps whatever credits
        // already holds.
        if (!TextUtils.isEmpty(PreferenceUtils.getString2(this, "pkIndivcust"))) {
            Map<String, String> map = new HashMap<>();
            AppUtils.addCommonParams(map, creditUrl);
            map.put("pkIndivcust", PreferenceUtils.getString2(this, "pkIndivcust"));
            JsonResponseHandler handler = new JsonResponseHandler(this, new PromoteErrorDialogCallbackAlt(this));
            handler.post(new PromoteListCallback(this), creditUrl, map);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 273:
                        // Clearing first matters because mode 1 appends, so reloading without it
                        // would list every entry twice.
                        if (credits.size() > 0) {
                            credits.clear();
                        }
                        loadCredits();
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);

        // Binding must come first so gridview is set when setupGrid uses it, and setupGrid must
        // precede initListeners, which uses creditAdapter.
        ButterKnife.bind(this);
        setupGrid();
        initListeners();
        loadCredits();
        //设置刷新标记
        SettingActivity.setNeedsLoginRefresh(true);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        if (PushReceiver.getInstance() != null) {
            // The balance callback was built with this activity, so clearing it keeps PushReceiver
            // from calling into a destroyed screen.
            PushReceiver.getInstance().setBalanceCallback(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume means the balance is fetched again each time the screen returns to
        // the foreground, not only on creation.
        loadBalance(balanceUrl);
        // Alpha 0 makes the title bar's background fully transparent; the background drawable must
        // not be null.
        relativeLayout.getBackground().setAlpha(0);
        txTitleName.setText("提升信用额度");

    }

    @OnClick({R.id.tx_back, R.id.r2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.r2:
                startActivity(new Intent(this, FeqieduActivity.class));
                break;
        }
    }


}
