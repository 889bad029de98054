/*
 * Drives the credit-promotion screen: four three-column grids of credit items (basic, social,
 * financial, other), a total field, and navigation into each item's certification flow. onCreate
 * binds views and builds the lists and adapters before wiring listeners. It then starts the
 * member-count request and the credit-data request, and rewrites the shared base URL. onResume
 * logs the stored account in each time. On resumes after the first it also reloads balance and
 * credit data. Network replies go to separate callback objects constructed with this activity.
 * classifyBeans refills the four lists in place and picks each item's icon from its review state.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.CreditInfoGridAdapter;
import com.dalrarel.baitiao.adapter.recyclerAdapter.FullyGridLayoutManager;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.CreditInfoEntity.DataBean;
import com.dalrarel.baitiao.entity.reapetRequestEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.service.PushReceiver;
import com.dalrarel.baitiao.superwebview.RepeatRequestWebActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.showDataView;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提升信用
 */
public class PromoteCreditActivity extends BaseActivity {

    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.rcv_basic)
    RecyclerView rcvBasic;
    @Bind(R.id.ll_remote)
    LinearLayout llRemote;
    @Bind(R.id.rcv_society)
    RecyclerView rcvSociety;
    @Bind(R.id.rcv_financial)
    RecyclerView rcvFinancial;
    @Bind(R.id.rcv_other)
    RecyclerView rcvOther;
    @Bind(R.id.ll_remote_block)
    LinearLayout llRemoteBlock;
    @Bind(R.id.linearlayout_other)
    LinearLayout llOther;//其他栏
    @Bind(R.id.show_progress)
    showDataView showDataView;


    /**
     * Balance endpoint posted to by requestData from onResume.
     */
    private String balanceUrl = "https://www.lender.example/api-contracts-GetBalance";
    /**
     * Query prefix for loadCreditData; the id and product id parameters are appended directly
     * after the trailing '?'.
     */
    private String riskInfoUrl = "http://mf.lender.example:8080/product/getProductRiskInfo?";

    /**
     * 获取人数和发放额
     */
    private String integralUrl = AppConstants.TOUR_URL + "/member/getIntegral";

    /**
     * 提升信用数据绑定
     */
    List<DataBean> basicList;
    List<DataBean> societyList;
    List<DataBean> financialList;
    List<DataBean> otherList;
    CreditInfoGridAdapter basicAdapter;
    CreditInfoGridAdapter societyAdapter;
    CreditInfoGridAdapter financialAdapter;
    CreditInfoGridAdapter otherAdapter;

    /**
     * Starts at 0, and onCreate stores its current value under "personNumber" in preferences.
     */
    int personNumber = 0;
    private List<DataBean> allBeans;

    private String forwardServiceUrl = "http://mf.lender.example:8080/product/forwardService?";

    /**
     * 第一次进入的时候 是否需要刷新
     */
    private boolean firstResume = true;

    /**
     * Built from AppConstants.BASE_URL as it is at field initialisation. initBaseUrl rebuilds it
     * after changing that base, and loginAccount posts to whatever value it holds then.
     */
    private String loginUrl = String.format("%sapi-login-dorun", AppConstants.BASE_URL);
    String username;
    private String userpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the required-view lookups fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_credit);
        ButterKnife.bind(this);

        // Asks for external storage read and write, tagged with request code 100.
        kr.co.namee.permissiongen.PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();

        // Must come before initListeners, which calls setOnItemClickListener on the four adapters
        // created here and would fail on null adapters otherwise.
        initRecyclerViews();
        initListeners();

        loadPersonNumberAndMoney();
        PreferenceUtils.putInt(this,"personNumber",personNumber);

        // The first credit-data load happens here, which is why onResume skips loadCreditData on
        // its first call.
        loadCreditData();
        SettingActivity.setNeedsLoginRefresh(true);

        // Runs last in onCreate, so the two requests above use the base URL that was in place
        // before it. The first onResume, which always follows onCreate, posts the login to the
        // rebuilt loginUrl.
        initBaseUrl();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // PushReceiver.getInstance() may be null. When it is not, clearing the callback drops the
        // receiver's reference to this activity, which was registered in initListeners.
        if (PushReceiver.getInstance() != null) {
            PushReceiver.getInstance().setBalanceCallback(null);
        }
        super.onDestroy();
    }

    /**
     * 初始化监听器 点击事件监听
     */
    private void initListeners() {
        // Registers a balance callback on the push receiver only when an instance exists;
        // onDestroy undoes this.
        if (PushReceiver.getInstance() != null) {
            PushReceiver.getInstance().setBalanceCallback(new PromoteCreditTotalCallback(this));
        }

        // Each grid's click listener carries its own number, 1 to 4, in the order basic, society,
        // financial, other.
        basicAdapter.setOnItemClickListener(new CreditItemClickListener(this, 1));
        societyAdapter.setOnItemClickListener(new CreditItemClickListener(this, 2));
        financialAdapter.setOnItemClickListener(new CreditItemClickListener(this, 3));
        otherAdapter.setOnItemClickListener(new CreditItemClickListener(this, 4));

        llRemote.setOnClickListener(new RemoteToggleClickListener(this));

    }

    /**
     * Picks the four icon drawables for a bean from its category index i (0 basic, 1 social, 2
     * financial, 3 other) and its information_name. It then lets setBeanPath choose one from
     * getReviewState. A bean whose name is not listed under its index, or whose index is -1, keeps
     * its current path. A null information_name would throw a NullPointerException on these string
     * switches.
     */
    private void setBeanIcon(DataBean dataBean, int i) {
        if (i == 0) {
            switch (dataBean.getInformation_name()) {
                case "实名认证":
                    setBeanPath(dataBean, R.drawable.promote_shiming, R.drawable.promote_shiming_under_review, R.drawable.promote_shiming_sel, R.drawable.promote_shiming_pass, getReviewState(dataBean));
                    break;
                case "身份认证":
                    setBeanPath(dataBean, R.drawable.promote_shengfen, R.drawable.promote_shengfen_under_review, R.drawable.promote_shengfen_sel, R.drawable.promote_shengfen_pass, getReviewState(dataBean));
                    break;
                case "通讯录":
                    setBeanPath(dataBean, R.drawable.promote_contacts, R.drawable.promote_contacts_under_review, R.drawable.promote_contacts_sel, R.drawable.promote_contacts_pass, getReviewState(dataBean));
                    break;
                case "银行卡":
                    // For 银行卡 the fourth icon repeats the normal one, so state 3 shows the same
                    // drawable as state 0; 芝麻分 below does the same.
                    setBeanPath(dataBean, R.drawable.promote_bankcard, R.drawable.promote_bankcard_under_review, R.drawable.promote_bankcard_sel, R.drawable.promote_bankcard, getReviewState(dataBean));
                    break;
            }
        }
        if (i == 1) {
            switch (dataBean.getInformation_name()) {
                case "邀请好友":
                    setBeanPath(dataBean, R.drawable.promote_inviter, R.drawable.promote_inviter_under_view, R.drawable.promote_inviter_sel, R.drawable.promote_inviter_pass, getReviewState(dataBean));
                    break;
                case "QQ":
                    setBeanPath(dataBean, R.drawable.promote_qq, R.drawable.promote_qq_under_view, R.drawable.promote_qq_sel, R.drawable.promote_qq_pass, getReviewState(dataBean));
                    break;
                case "微信":
                    setBeanPath(dataBean, R.drawable.promote_wx, R.drawable.promote_wx_under_review, R.drawable.promote_wx_sel, R.drawable.promote_wx_pass, getReviewState(dataBean));
                    break;
                case "新浪微博":
                    setBeanPath(dataBean, R.drawable.promote_weibo, R.drawable.promote_weibo_under_view, R.drawable.promote_weibo_sel, R.drawable.promote_weibo_pass, getReviewState(dataBean));
                    break;
                case "邮箱":
                    setBeanPath(dataBean, R.drawable.promote_yxbd, R.drawable.promote_yxbd_under_review, R.drawable.promote_yxbd_sel, R.drawable.promote_yxbd_pass, getReviewState(dataBean));
                    break;
                case "学信网":
                    setBeanPath(dataBean, R.drawable.promote_learning, R.drawable.promote_learning_under_review, R.drawable.promote_learning_sel, R.drawable.promote_learing_pass, getReviewState(dataBean));
                    break;
                case "运营商":
                    setBeanPath(dataBean, R.drawable.promote_mobil, R.drawable.promote_mobil_under_review, R.drawable.promote_mobil_sel, R.drawable.promote_mobil_pass, getReviewState(dataBean));
                    break;
                case "芝麻分":
                    setBeanPath(dataBean, R.drawable.promote_zhima, R.drawable.promote_zhima_under_review, R.drawable.promote_zhima_sel, R.drawable.promote_zhima, getReviewState(dataBean));
                    break;
            }
        }

        if (i == 2) {
            switch (dataBean.getInformation_name()) {
                case "信用卡":
                    setBeanPath(dataBean, R.drawable.promote_xinyong, R.drawable.promote_xinyong_under_review, R.drawable.promote_xinyong_sel, R.drawable.promote_xinyong_pass, getReviewState(dataBean));
                    break;
                case "淘宝":
                    setBeanPath(dataBean, R.drawable.promote_taobao, R.drawable.promote_taobao_under_review, R.drawable.promote_taobao_sel, R.drawable.promote_taobao_pass, getReviewState(dataBean));
                    break;
                case "京东":
                    setBeanPath(dataBean, R.drawable.promote_jindong, R.drawable.promote_jindong_under_review, R.drawable.promote_jindong_sel, R.drawable.promote_jindong_pass, getReviewState(dataBean));
                    break;
                case "公积金":
                    setBeanPath(dataBean, R.drawable.promote_gjj, R.drawable.promote_gjj_under_review, R.drawable.promote_gjj_sel, R.drawable.promote_gjj_pass, getReviewState(dataBean));
                    break;
                case "社保":
                    setBeanPath(dataBean, R.drawable.promote_society, R.drawable.promote_society_under_review, R.drawable.promote_society_sel, R.drawable.promote_society_pass, getReviewState(dataBean));
                    break;
            }
        }

        if (i == 3) {
            switch (dataBean.getInformation_name()) {
                case "征信报告":
                    setBeanPath(dataBean, R.drawable.promote_report, R.drawable.promote_report_under_view, R.drawable.promote_report_sel, R.drawable.promote_report_pass, getReviewState(dataBean));
                    break;
                case "电子签名":
                    setBeanPath(dataBean, R.drawable.promote_sign, R.drawable.promote_sign_under_view, R.drawable.promote_sign_sel, R.drawable.promote_sign_pass, getReviewState(dataBean));
                    break;
                case "视频存证":
                    setBeanPath(dataBean, R.drawable.promote_video, R.drawable.promote_video_under_view, R.drawable.promote_video_sel, R.drawable.promote_video_pass, getReviewState(dataBean));
                    break;
                case "证明材料":
                    setBeanPath(dataBean, R.drawable.promote_prove, R.drawable.promote_prove_under_view, R.drawable.promote_prove_sel, R.drawable.promote_prove_pass, getReviewState(dataBean));
                    break;
            }
        }
    }

    /**
     * Maps screen 0 to normal_icon, 1 to selected, 2 to under_review and 3 to passed. Any other
     * value leaves the bean's path unchanged.
     */
    private void setBeanPath(DataBean dataBean, int normal_icon, int under_review, int selected, int passed, int screen) {
        switch (screen) {
            case 0:
                dataBean.setPath(normal_icon);
                break;
            case 1:
                dataBean.setPath(selected);
                break;
            case 2:
                dataBean.setPath(under_review);
                break;
            case 3:
                dataBean.setPath(passed);
                break;
        }
    }

    /**
     * Posts the stored pkIndivcust plus the common parameters that AppUtils adds for this url.
     */
    private void requestData(String url) {
        Map<String, String> params = new HashMap<>();
        AppLog.logInfoWithTag("PKINDIVCUST", PreferenceUtils.getString(this, "pkIndivcust"));
        params.put("pkIndivcust", PreferenceUtils.getString(this, "pkIndivcust"));
        AppUtils.addCommonParams(params, url);

        // Error replies go to CreditEmptyErrorCallback and successful ones to
        // CreditTotalDisplayCallback, both holding this activity.
        JsonResponseHandler handler = new JsonResponseHandler(this, new CreditEmptyErrorCallback(this));
        handler.post(new CreditTotalDisplayCallback(this), url, params);

    }

    /**
     * Refills the same four list objects that initRecyclerViews handed to the adapters, so they
     * must not be replaced. Clearing first means a repeated call does not duplicate items.
     */
    void classifyBeans(List<DataBean> allBeans) {
        basicList.clear();
        societyList.clear();
        financialList.clear();
        otherList.clear();

        int i;

        for (DataBean bean : allBeans) {
            // A null level_one would throw here. An unknown category leaves the bean out of every
            // list and sets i to -1.
            switch (bean.getLevel_one()) {

                case "基础认证":
                    basicList.add(bean);
                    i = 0;
                    break;
                case "社交":
                    societyList.add(bean);
                    i = 1;
                    break;
                case "财力":
                    financialList.add(bean);
                    i = 2;
                    break;
                case "其他":
                    otherList.add(bean);
                    i = 3;
                    break;
                default:
                    i = -1;
            }

            //有其他的项显示出来
            if (otherList.size() > 0) {
                // Only shown, never hidden here. Once any bean has been sorted into otherList, the
                // section stays visible across later reloads.
                llOther.setVisibility(View.VISIBLE);
            }

            // Run for every bean, including unsorted ones, whose -1 index matches none of
            // setBeanIcon's branches.
            setBeanIcon(bean, i);
        }
    }

    /**
     * Returns 0 when the item is invalid (is_invalid == 1) or status is not 1. Otherwise
     * review_status decides: 0 gives 2, 1 gives 1, and anything else gives 3. For example, status
     * 1 with review_status 1 yields 1, which setBeanPath turns into the selected icon.
     */
    private int getReviewState(DataBean bean) {
        int state = 0;

        if (bean.getIs_invalid() != 1) {//未失效
            int review = bean.getReview_status();//0待审核
            int status = bean.getStatus();

            if (status == 1) {
                if (review == 0) {//待审
                    state = 2;
                } else if (review == 1) { //通过
                    state = 1;
                } else {
                    state = 3;
                }
            }
        }
        return state;
    }

    /**
     * Opens the flow for the tapped item by name. Names not listed, such as 微信 or 公积金, do nothing.
     */
    final void onBeanClick(DataBean bean) {
        switch (bean.getInformation_name()) {

            case "淘宝":
            case "京东":
            case "运营商":
                String loginName = null;//请求参数
                // The three cases above share this block. The name picks the web page to open: 淘宝
                // gives "taobao", 京东 gives "jindong" and 运营商 gives "fuwushang".
                if (bean.getInformation_name().equals("淘宝")) {
                    loginName = "taobao";
                }
                if (bean.getInformation_name().equals("京东")) {
                    loginName = "jindong";
                } else if (bean.getInformation_name().equals("运营商")) {
                    loginName = "fuwushang";
                }

                openJxlWeb(loginName);
                break;

            case "银行卡":
                startActivity(new Intent(this, CreditCardConfirm.class));
                break;

            case "邀请好友":
                startActivity(new Intent(this, InvitationFriendsActivity.class));
                break;

            case "通讯录":
                startActivity(new Intent(this, ThreeContactsActivity.class));
                break;

            case "实名认证":
                startActivity(new Intent(this, PersonInfoCertificationAcitvity.class));
                break;

            case "身份认证":
                startActivity(new Intent(this, IdentityCertificationAcitvity.class));
                break;

            case "芝麻分":
                startActivity(new Intent(this, ZhimaActivity.class));
                break;

            case "社保":
                startActivity(new Intent(this, SocietyCertificationActivity.class));
                break;

            case "征信报告":
                startActivity(new Intent(this, CreditReportActivity.class));
                break;

            case "电子签名":
                startActivity(new Intent(this, SignatureActivity.class));
                break;

            case "证明材料":
                startActivity(new Intent(this, ProveCertificationAcitvity.class));
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume, the balance request is sent only when a pkIndivcust has been
        // stored.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(this, "pkIndivcust")) && firstResume) {
            requestData(balanceUrl);
        }

        // The login post is sent on every resume, first or not.
        loginAccount();

        // Later resumes always refresh both balance and credit data, with no pkIndivcust check.
        if (firstResume) {
            firstResume = false;
        } else {
            requestData(balanceUrl);
            loadCreditData();
        }

    }

    private void initBaseUrl() {
        // Overwrites the static base URL shared across the app. Code reading AppConstants.BASE_URL
        // afterwards, including openJxlWeb here, uses this value.
        AppConstants.BASE_URL = "https://www.lender.example/";
        loginUrl = String.format("%sapi-login-dorun", AppConstants.BASE_URL);
    }

    private void loadCreditData() {
        AppLog.logInfoWithTag("选择状态",PreferenceUtils.getString(this,"pkIndivcust"));
        // The id comes from the stored pkIndivcust and is concatenated without encoding, followed
        // by a fixed product id.
        String getCreditDataInfo = riskInfoUrl + "id=" + PreferenceUtils.getString(this, "pkIndivcust")+"&productid=8a8b610c544d026c01544d08437d0000";
        Log.d("final_repeat_url","getCreditDataInfo="+getCreditDataInfo);
        JsonResponseHandler handler = new JsonResponseHandler(this, false);
        // The reply goes to CreditInfoCallback, built with this activity.
        handler.get(new CreditInfoCallback(this), getCreditDataInfo);
    }

    /**
     * Builds a page URL from the base URL, "Jxl-Jxl-" and webName. It adds pkIndivcust, uid, two
     * signatures computed by AppUtils.signWithToken over fixed API paths, and the current time in
     * milliseconds. The URL and webName are passed to RepeatRequestWebActivity under the extras
     * "ok" and "webName".
     */
    private void openJxlWeb(String webName) {
        String finalUrl = AppConstants.BASE_URL + "Jxl-Jxl-" + webName +
                "?pkIndivcust=" + PreferenceUtils.getString(this, "pkIndivcust") +
                "&uid=" + PreferenceUtils.getString(this, "uid") +
                "&sign2=" + AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-JuXinLiAdvance") +
                "&sign1=" + AppUtils.signWithToken(AppConstants.BASE_URL + "api-contracts-CreditReportingModelCreate") +
                "&timestamp=" + System.currentTimeMillis();

        Intent intent = new Intent(this, RepeatRequestWebActivity.class);
        intent.putExtra("webName", webName);
        intent.putExtra("ok", finalUrl);
        startActivity(intent);
    }

    private void loadPersonNumberAndMoney() {
        // The tour token is read from application-wide preferences rather than this activity's
        // context.
        String final_Url = integralUrl+"?tour_token="+ PreferenceUtils.getString(QYApplication.getInstance(),"tour_token");
        JsonResponseHandler handler = new JsonResponseHandler(this, false);
        Log.d("final_repeat_url","getPersonNumberAndMoney="+final_Url);
        // The loading indicator shown here is dismissed by onWhiteRabbitResponse.
        showLoading();
        handler.get(new WhiteRabbitInfoCallback(this), final_Url);
    }

    /**
     * Hides the loading shown by loadPersonNumberAndMoney once its reply has arrived.
     */
    final void onWhiteRabbitResponse() {
        dismissLoading();
    }

    /**
     * 调用重复请求
     *
     * @return reapetRequestEntity
     */
    reapetRequestEntity requestRepeatCheck(DataBean dataBean) {
        // A one-element array gives RepeatRequestCallback a slot it can write into. This method
        // returns whatever slot 0 holds when the call to get returns.
        reapetRequestEntity[] reapetRequestEntity = new reapetRequestEntity[1];
        String information_id = dataBean.getInformation_id();
        String information_name = dataBean.getInformation_name();
        // The risk item id goes in as "rist_id", spelled exactly as the parameter name here.
        String get_final_repeat_url = forwardServiceUrl + "rist_id=" + information_id +
                "&indivcustId=" + PreferenceUtils.getString(this, "pkIndivcust");

        JsonResponseHandler handler = new JsonResponseHandler(this, false);
        Log.d("final_repeat_url", get_final_repeat_url);
        handler.get(new RepeatRequestCallback(this, reapetRequestEntity, dataBean, information_name, information_id), get_final_repeat_url);
        return reapetRequestEntity[0];
    }

    /**
     * Creates the lists and their adapters once. classifyBeans later fills these exact list
     * instances.
     */
    private void initRecyclerViews() {
        allBeans = new ArrayList<>();

        basicList = new ArrayList<>();
        societyList = new ArrayList<>();
        financialList = new ArrayList<>();
        otherList = new ArrayList<>();

        rcvBasic.setLayoutManager(new FullyGridLayoutManager(this, 3));
        basicAdapter = new CreditInfoGridAdapter(this, basicList, false);
        rcvBasic.setAdapter(basicAdapter);
        rcvBasic.setNestedScrollingEnabled(false);

        rcvSociety.setLayoutManager(new FullyGridLayoutManager(this, 3));
        // The society adapter is the only one built with true as its third argument; the other
        // three pass false.
        societyAdapter = new CreditInfoGridAdapter(this, societyList, true);
        rcvSociety.setAdapter(societyAdapter);
        rcvSociety.setNestedScrollingEnabled(false);

        rcvFinancial.setLayoutManager(new FullyGridLayoutManager(this, 3));
        financialAdapter = new CreditInfoGridAdapter(this, financialList, false);
        rcvFinancial.setAdapter(financialAdapter);
        rcvFinancial.setNestedScrollingEnabled(false);

        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 3));
        otherAdapter = new CreditInfoGridAdapter(this, otherList, false);
        rcvOther.setAdapter(otherAdapter);
        rcvOther.setNestedScrollingEnabled(false);
    }

    private void loginAccount() {
        Map<String, String> params = new HashMap<>();

        // Missing credentials fall back to empty strings, so the post is still sent with empty
        // username and password.
        username = PreferenceUtils.getStringWithDefault(this, "username", "");
        userpass = PreferenceUtils.getStringWithDefault(this, "userpass", "");

        params.put("username", username);
        params.put("password", userpass);

        // A stored cid is sent as is. Otherwise the push client is initialised, and its client id
        // is saved and sent only when it is not null.
        if (!"".equals(PreferenceUtils.getString(this, "cid"))) {//如果cid不为空,发送服务器
            params.put("cid", PreferenceUtils.getString(this, "cid"));
            AppLog.logError("cid为：" + PreferenceUtils.getString(this, "cid"));
        } else {
            AppLog.logError("cid为空,初始化");
            PushManager.getInstance().initialize(getApplicationContext());
            String cid = PushManager.getInstance().getClientid(getApplicationContext());
            if (cid != null) {
                PreferenceUtils.putString(this, "cid", cid);
                params.put("cid", cid);
                AppLog.logError("初始化后获取的cid:" + cid);
            } else {
                AppLog.logError("cid初始化后还为空");
            }
        }

        // Fixed values for device_type and app_type, sent on every login.
        params.put("device_type", "1");
        params.put("app_type", "2");

        // Login failures go to CreditLoginErrorCallback and successes to CreditLoginCallback.
        JsonResponseHandler handler = new JsonResponseHandler(this, new CreditLoginErrorCallback(this));
        AppLog.logError("自己帐号登录开始");
        handler.post(new CreditLoginCallback(this), loginUrl, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to CreditApp.
        CreditApp.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scans basicList for 实名认证 (shiMing) and 身份认证 (shenFen). Each flag stays -1 when its item is
     * absent. It becomes 0 when the item is invalid, when status is not 1, or when review_status
     * is neither 0 nor 1. It becomes 1 when review_status is 0 or 1.
     */
    final String getCertificationStatus() {
        int shenFen = -1, shiMing = -1;
        for (int i = 0; i < basicList.size(); i++) {
            String information_name = basicList.get(i).getInformation_name();
            if (information_name.equals("实名认证")) {
                int is_invalid = basicList.get(i).getIs_invalid();
                if (is_invalid == 0) {
                    int status = basicList.get(i).getStatus();
                    if (status == 1) {
                        int review_status = basicList.get(i).getReview_status();
                        // Two 0/1 values joined by '|'. For example, review_status 0 gives 1|0 = 1
                        // and review_status 2 gives 0|0 = 0.
                        shiMing = (review_status == 0 ? 1 : 0) | (review_status == 1 ? 1 : 0);
                    } else {
                        shiMing = 0;
                    }
                } else {
                    shiMing = 0;
                }
            }
            if (information_name.equals("身份认证")) {
                int is_invalid = basicList.get(i).getIs_invalid();
                if (is_invalid == 0) {
                    int status = basicList.get(i).getStatus();
                    if (status == 1) {
                        int review_status = basicList.get(i).getReview_status();
                        shenFen = (review_status == 0 ? 1 : 0) | (review_status == 1 ? 1 : 0);
                    } else {
                        shenFen = 0;
                    }
                } else {
                    shenFen = 0;
                }
            }
        }

        // Results: both 1 gives "successful"; exactly one 1 and the other 0 gives the failed one's
        // name; both 0 gives "allFailed". Any -1, meaning a missing item, returns null. For
        // example, shenFen 1 and shiMing 0 sum to 1 and yield "shiMingFailed".
        String certificationState = null;
        if (shenFen == 1 && shiMing == 1) certificationState = "successful";
        if (shenFen + shiMing == 1) {
            if (shenFen == 0) certificationState = "shenFenFailed";
            if (shiMing == 0) certificationState = "shiMingFailed";
        }
        if (shenFen == 0 && shiMing == 0) certificationState = "allFailed";

        return certificationState;
    }
}
