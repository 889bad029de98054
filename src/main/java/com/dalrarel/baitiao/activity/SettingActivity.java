/*
 * Builds the account tab as a support Fragment. onCreateView inflates the layout and binds the
 * ButterKnife fields. onViewCreated wires every row to onClick, loads the balance when logged in
 * and registers a PushReceiver callback that reloads it. onResume refreshes name, avatar and
 * login-dependent visibility and then requests the balance data again. onClick routes each row id
 * to a screen or a network request, and most branches show the login dialog when
 * AppUtils.isLoggedIn is false. Results come back through JsonResponseHandler callbacks, and two
 * static flags with public setters are shared by every instance.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.analytics.stats.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.BaseAdapterHelper;
import com.dalrarel.baitiao.adapter.recyclerAdapter.CommonRecyclerAdapter;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.LayoutDialog;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.dialog.ProgressDialog2;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CanGetCoupons;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingFenqiRepayment;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.service.PushReceiver;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.util.GsonUtils;

/**
 * Although the class is named like an activity, it is a Fragment, so getActivity() and
 * getContext() are only available while it is attached.
 */
@SuppressLint("ResourceAsColor")
public class SettingActivity extends Fragment implements View.OnClickListener {
    private String balanceUrl = "https://www.darlingwallet.com/api-contracts-GetBalance";
    /**
     * integralUrl, couponListUrl and getCouponUrl are built once per instance from
     * AppConstants.TOUR_URL. Each request appends tour_token, read from preferences at call time,
     * as a query parameter.
     */
    private String integralUrl = AppConstants.TOUR_URL + "/member/getIntegral";
    /**
     * String.format puts BASE_URL directly before the path with no separator, so BASE_URL must end
     * in a slash for the path to be well formed.
     */
    private String versionCheckUrl = String.format("%sapi-version-check", AppConstants.BASE_URL);
    private String couponListUrl = AppConstants.TOUR_URL + "/coupon/coupondefinelist";
    private String getCouponUrl = AppConstants.TOUR_URL + "/coupon/getcoupon";
    static int requestCount = 0;
    private SimpleDraweeView avatarView;
    private TextView usernameView;
    /**
     * This flag is static, so one value is shared by every instance and by instances created
     * later. Because it is private, only setSkipLoginCheck writes it.
     */
    private static boolean skipLoginCheck = false;
    /**
     * Static and shared. onViewCreated clears it after loading the balance for a logged-in user.
     */
    private static boolean needsLoginRefresh = true;
    /**
     * progressDialog is created in onViewCreated and shown or cancelled by ProgressHandler. It is
     * null until onViewCreated runs.
     */
    public ProgressDialog2 progressDialog;

    @Bind(R.id.mf_maxbalance)
    TextView mfMaxbalance;
    @Bind(R.id.mf_balance)
    TextView mfBalance;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    Button btnLogout;
    @Bind(R.id.login_logout)
    LinearLayout loginLogout;
    @Bind(R.id.username_text)
    TextView usernameText;
    @Bind(R.id.credit_score)
    LinearLayout creditScore;

    /**
     * loadIntegral replaces loadingDialog with a new LoadingDialog on every call. While it is
     * null, showLoading and dismissLoading do nothing.
     */
    LoadingDialog loadingDialog;
    @Bind(R.id.tour_order)
    LinearLayout tourOrder;

    /**
     * Builds the mdl_get_coupons dialog at MATCH_PARENT in both directions and fills its
     * RecyclerView with the coupons from loadCoupons. The close icon only dismisses the dialog. A
     * tap on any item hands the list to submitCoupons, which dismisses the same dialog on success.
     */
    void showCouponDialog(final CanGetCoupons coupons) {
        LayoutDialog layoutDialog = new LayoutDialog(getContext(), R.layout.mdl_get_coupons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // dialog is final so that both the close listener and the item listener can capture it.
        final Dialog dialog = layoutDialog.getDialog();
        Window window = layoutDialog.getWindow();
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rcv = (RecyclerView) window.findViewById(R.id.rcv);
        // Two spans in vertical orientation lay the coupons out in two columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(staggeredGridLayoutManager);
        // coupons.getData() is used directly as the adapter's data, and itemBindDatas fills each
        // cell from one entry.
        CommonRecyclerAdapter<CanGetCoupons.DataEntity> couponAdapter = new CommonRecyclerAdapter<CanGetCoupons.DataEntity>(getContext(), R.layout.item_mdl_get_coupons, coupons.getData()) {
            @Override
            protected void itemBindDatas(BaseAdapterHelper holder, CanGetCoupons.DataEntity item, int position) {
                holder.setImageUrl(R.id.iv_coupon, item.getGiftPic());
                holder.setText(R.id.tv_coupon_title, item.getCouponTitle());
                holder.setText(R.id.tv_coupon_sub_title, item.getCouponDesc());
                // getSimpleStringCash formats the fee here and the minimum amount on the next
                // line. The minimum amount is wrapped in the usage-condition text.
                holder.setText(R.id.tv_min_price, AppUtils.getSimpleStringCash(item.getUseFee()));
                holder.setText(R.id.tv_min_amount, "满" + AppUtils.getSimpleStringCash(item.getUseAmount()) + "元可使用");
                String limitDays = "";
                // A periodType of 1 means a fixed end date taken from getPeriodTo. Any other value
                // builds a relative period: x becomes defaultLimitDay and y becomes
                // defLimitValidityPeriod, so 1 and 30 give 领取后1天生效+有效期为30天. The template holds one
                // x and one y, and the digits inserted for x contain no y, so the second replace
                // is unaffected.
                if (item.getPeriodType() != 1) {
                    // 领取后需有效期为xxx天
                    limitDays = "领取后x天生效+有效期为y天";
                    limitDays = limitDays.replace("x", Integer.toString(item.getDefaultLimitDay()));
                    limitDays = limitDays.replace("y", Integer.toString(item.getDefLimitValidityPeriod()));

                } else {
                    // 有效期至xxxx
                    limitDays = "有效期至yyyy";
                    // The literal yyyy is replaced by getPeriodTo. String.replace throws
                    // NullPointerException if that value is null.
                    limitDays = limitDays.replace("yyyy", item.getPeriodTo());
                }

                holder.setText(R.id.tv_limit_time, limitDays);

            }
        };
        rcv.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CanGetCoupons.DataEntity>() {
            @Override
            public void onItemClick(CommonRecyclerAdapter<CanGetCoupons.DataEntity> adapter, CanGetCoupons.DataEntity datasEntity, int position) {
                // Any item click submits the whole coupons.getData() list rather than the tapped
                // entry alone. Long clicks return false, so they are not consumed.
                submitCoupons(coupons.getData(), dialog);
            }

            @Override
            public boolean onItemLongClick(CommonRecyclerAdapter<CanGetCoupons.DataEntity> adapter, CanGetCoupons.DataEntity datasEntity, int position) {
                return false;
            }
        });


    }

    /**
     * 领取优惠券
     */
    final void submitCoupons(List<CanGetCoupons.DataEntity> list, final Dialog dialog) {
        AppLog.logError("list:" + list.toString());
        // The list is serialized to JSON with GsonUtils and appended as coupon_data after
        // tour_token. The token comes from preferences at the moment of the call.
        String couponUrl = getCouponUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token") + "&coupon_data=" + GsonUtils.getGson().toJson(list);
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(getActivity(), false);
        AppLog.logError("领取优惠券地址：" + getCouponUrl);
        jsonResponseHandler.get(new JsonResponseHandler.JsonResponseCallback() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // On success the dialog closes and a toast confirms the claim. On failure only the
                // server's user-facing message is toasted, and the dialog stays open.
                dialog.dismiss();
                ToastUtils2.showToast("领取优惠券成功");
                //领取优惠券成功
            }

            @Override
            public void onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                ToastUtils2.showToast(userFacingMessage);
            }
        }, couponUrl);
    }

    /**
     * Writes the shared static flag, which affects every instance at once.
     */
    public static void setSkipLoginCheck(boolean skipLoginCheckValue) {
        skipLoginCheck = skipLoginCheckValue;
    }

    /**
     * Static setter; other screens call it with true after changing the user's data.
     */
    public static void setNeedsLoginRefresh(boolean needsLoginRefreshValue) {
        needsLoginRefresh = needsLoginRefreshValue;
    }

    /**
     * Posts pkIndivcust from preferences, plus the fields AppUtils.addCommonParams adds to the
     * same map, to balanceUrl. It writes total and availableBalances from the response into
     * mfMaxbalance and mfBalance. It runs from onViewCreated when logged in and from the
     * PushReceiver balance callback.
     */
    private void loadBalance() {
        // request balance info
        Map<String, String> params = new HashMap<>();
        params.put("pkIndivcust", PreferenceUtils.getString2(getContext(), "pkIndivcust"));

        AppUtils.addCommonParams(params, balanceUrl);
        LogUtils.logDebug("edulog", "1");
        // This error callback only logs the user-facing message. JsonResponseHandler interprets
        // both of its return values.
        JsonResponseHandler jsonResponseHandler1 = new JsonResponseHandler(getActivity(), new JsonResponseHandler.ErrorCallback() {
            @Override
            public boolean isShowAlert() {
                return true;
            }

            @Override
            public boolean onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                AppLog.logError("余额加载失败：" + userFacingMessage);
                return false;
            }
        });
        LogUtils.logDebug("edulog", "2");
        jsonResponseHandler1.post(new JsonResponseHandler.JsonResponseCallback() {
            @Override
            public void onSuccess(JsonObject data) {

                AppLog.logError("余额加载成功：" + data.toString());
                // The response can arrive after onDestroyView has unbound the fields. A null
                // mfMaxbalance means the view is gone, so nothing is written.
                if (mfMaxbalance == null) {
                    return;
                }
                try {
                    // The Gson JsonObject is reparsed as an org.json JSONObject. getString throws
                    // JSONException when total or availableBalances is missing; the exception is
                    // caught and logged. Both reads come before either setText, so a missing key
                    // leaves both texts unchanged.
                    JSONObject jso = new JSONObject(data.toString());
                    String total = jso.getString("total");
                    String availableBalances = jso.getString("availableBalances");
                    mfMaxbalance.setText(total);
                    mfBalance.setText(availableBalances);
                    AppLog.logError("----->" + availableBalances);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLog.logError("e.getMessage = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                AppLog.logError("余额加载失败：" + userFacingMessage);
            }
        }, balanceUrl, params);
        LogUtils.logDebug("edulog", "3");
    }

    /**
     * Sends the same pkIndivcust request to balanceUrl that loadBalance sends and fills the same
     * two views. Unlike loadBalance, its failure paths log nothing. It runs on every onResume.
     */
    private void loadCredit() {
        // request balance info
        Map<String, String> params = new HashMap<>();
        params.put("pkIndivcust", PreferenceUtils.getString2(getContext(), "pkIndivcust"));

        AppUtils.addCommonParams(params, balanceUrl);
        LogUtils.logDebug("edulog", "1");
        JsonResponseHandler jsonResponseHandler1 = new JsonResponseHandler(getActivity(), new JsonResponseHandler.ErrorCallback() {
            @Override
            public boolean onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                return false;
            }


            @Override
            public boolean isShowAlert() {
                return true;
            }
        });
        LogUtils.logDebug("edulog", "2");
        jsonResponseHandler1.post(new JsonResponseHandler.JsonResponseCallback() {
            @Override
            public void onSuccess(JsonObject data) {

                // This is the same unbound-view guard as in loadBalance, needed because the
                // response can outlive the view.
                if (mfMaxbalance == null) {
                    return;
                }
                try {
                    JSONObject jso = new JSONObject(data.toString());
                    String total = jso.getString("total");
                    String availableBalances = jso.getString("availableBalances");
                    mfMaxbalance.setText(total);
                    mfBalance.setText(availableBalances);
                    AppLog.logError("----->" + availableBalances);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLog.logError("e.getMessage = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {

            }
        }, balanceUrl, params);
        LogUtils.logDebug("edulog", "3");
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both loadIntegral callbacks
     * can call it without checking.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //loading

    public void showLoading() {
        // Shows the dialog only if it exists and is hidden. Before the first loadIntegral call,
        // loadingDialog is null and nothing appears.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Fetches the member's integral with tour_token behind a non-cancelable loading dialog. It
     * stores creditValue under AppConstants.INTEGRAL and opens WhiteRabbitPlayActivity with the
     * bottom_enter animation.
     */
    private void loadIntegral() {
        String integralUrl1 = integralUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token");
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(getActivity(), false);
        // setCancelable(false) keeps the back key from closing the dialog, so only a callback's
        // dismissLoading removes it.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        showLoading();

        jsonResponseHandler.get(new JsonResponseHandler.JsonResponseCallback() {
            @Override
            public void onSuccess(JsonObject data) {
                dismissLoading();
                AppLog.logError("JsonResponseCallback sucess" + data.toString());
                // JsonObject.get returns null when creditValue or detailed is absent, and the
                // toString call that follows then throws.
                JsonElement jsonElement = data.get("creditValue");
                // JsonElement.toString returns the JSON form. A string value therefore keeps its
                // quote characters, so "120" is stored with quotes, while the number 120 is stored
                // as 120.
                String jifenValue = jsonElement.toString();
                String detailed = data.get("detailed").toString();
                AppLog.logError("积分：" + jifenValue + ", 白兔：" + detailed);
                PreferenceUtils.putString(getContext(), AppConstants.INTEGRAL, jifenValue);
                startActivity(new Intent(getContext(), WhiteRabbitPlayActivity.class));
                // overridePendingTransition is called right after startActivity so that it applies
                // to that transition.
                getActivity().overridePendingTransition(R.anim.bottom_enter, R.anim.bottom_silent);
            }

            @Override
            public void onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                dismissLoading();
                ToastUtils2.showToast(userFacingMessage);
            }
        }, integralUrl1);

    }

    /**
     * 获取可领取的优惠券
     */
    private void loadCoupons() {
        // On success the raw JsonObject is converted to CanGetCoupons with Gson and handed to
        // showCouponDialog. A failure toasts the server message and opens nothing.
        String couponUrl = couponListUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token");
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(getActivity(), false);
        jsonResponseHandler.get(new JsonResponseHandler.JsonResponseCallback() {
            @Override
            public void onSuccess(JsonObject jsonObject) {

                showCouponDialog(GsonUtils.getGson().fromJson(jsonObject.toString(), CanGetCoupons.class));
            }

            @Override
            public void onFailure(String userFacingMessage, String developerMag, String errorCode, String errorDetail) {
                ToastUtils2.showToast(userFacingMessage);
            }
        }, couponUrl);
    }


    @Override
    public void onClick(View v) {
        // Every view registered in onViewCreated has a case here.
        switch (v.getId()) {
            case R.id.loggout_btn:
                // Confirming logs out through SettingLogoutDialogListener.
                final PromptDialog promptDialog = new PromptDialog(getActivity(), "提示");
                promptDialog.show();
                promptDialog.setContent("确定退出应用？");
                promptDialog.setListener(new SettingLogoutDialogListener(this));
                break;
            case R.id.profile: // 点击头像
            case R.id.profile_view: // 进入个人信息界面
                // Passes the stored avatar URL and isChangeProfile=true, and clears the
                // showRedPackage preference, before opening ImproveInfoActivity.
                if (AppUtils.isLoggedIn(getContext())) {
                    Intent sponsored = new Intent(getActivity(), ImproveInfoActivity.class);
                    String url = PreferenceUtils.getString2(getActivity(), "avatar");
                    sponsored.putExtra("profile", url);
                    PreferenceUtils.putBoolean(getActivity(), "showRedPackage", false);
                    sponsored.putExtra("isChangeProfile", true);
                    startActivity(sponsored);
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.dlf_view: // 点击提升信用
                openPromoteCredit();
                break;
            case R.id.push_view: // 点击推送
            case R.id.shopping_message:
                if (AppUtils.isLoggedIn(getContext())) {
                    Intent push_intent = new Intent(getActivity(), MessageListActivity.class);
                    startActivity(push_intent);
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.my_order_view: // 点击我的订单
                if (AppUtils.isLoggedIn(getContext())) {
                    Intent orderForm = new Intent(getActivity(), ShoppingCacheActivity.class);
                    // ShoppingCacheActivity serves several rows, and the type extra picks the
                    // page: 3 for orders, 5 for invite friends and 10 for the shopping cart.
                    orderForm.putExtra("type", "3");
                    startActivity(orderForm);
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.invite_friends_view: // 点击邀请好友
                if (AppUtils.isLoggedIn(getContext())) {
                    // Inviting needs both a login and a username. Without the username, the
                    // bind-phone dialog is shown instead.
                    if (AppUtils.hasUsername(getContext())) {
                        Intent invite_intent = new Intent(getActivity(), ShoppingCacheActivity.class);
                        invite_intent.putExtra("type", "5");
                        startActivity(invite_intent);
                    } else {
                        AppUtils.showBindPhoneDialog(getContext());
                    }
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.payment_view: // 点击零钱包还款
                if (AppUtils.isLoggedIn(getContext())) {
                    String PkContract_count = PreferenceUtils.getString2(getActivity(), "PkContract_count");
                    // Only the exact stored string 0 counts as nothing to repay and gives a toast.
                    // Any other value opens ShoppingFenqiRepayment.
                    if (PkContract_count.equals("0")) {
                        ToastUtils2.showToast("没有未还款！");
                    } else {
                        Intent intent = new Intent(getActivity(), ShoppingFenqiRepayment.class);
                        getActivity().startActivity(intent);
                    }
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.wallet_view: // 点击我的钱包
                if (AppUtils.isLoggedIn(getContext())) {
                    Intent push_intent = new Intent(getContext(), MyWalletActivity.class);

                    startActivity(push_intent);
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.shopping_setting: // 设置
                // Settings, login and register open without a login check.
                Intent settimg_more = new Intent(getContext(), SettingMoreActivity.class);
                startActivity(settimg_more);
                break;
            case R.id.btn_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.my_shoppingCart_view:
                // The cart and my_coupon_view open with no login check, unlike ll_coupon, which
                // requires one.
                Intent myShopCart = new Intent(getActivity(), ShoppingCacheActivity.class);
                myShopCart.putExtra("type", "10");
                startActivity(myShopCart);
                break;
            case R.id.my_coupon_view:
                startActivity(new Intent(getActivity(), GetCouponActivity.class));
                break;
            case R.id.tour_order:
                if (AppUtils.isLoggedIn(getContext())){
                    startActivity(new Intent(getActivity(),TarOrderActivity.class));
                }else{
                    AppUtils.showLoginDialog(getContext());
                }

                break;
            case R.id.tour_payment_view:
                if (AppUtils.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), FenqiActivity.class));
                } else {
                    AppUtils.showLoginDialog(getContext());
                }

                break;
            case R.id.ll_coupon:
                if (AppUtils.isLoggedIn(getContext())) {
                    Intent myShopCart1 = new Intent(getContext(), MyCouponActivity.class);
                    startActivity(myShopCart1);
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.ll_get_coupon:
                if (AppUtils.isLoggedIn(getContext())) {
                    // This row and ll_white_rabbit_pay send a request instead of opening a screen,
                    // and the response decides what appears.
                    loadCoupons();
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.ll_white_rabbit_pay:
                if (AppUtils.isLoggedIn(getContext())) {
                    loadIntegral();
                } else {
                    AppUtils.showLoginDialog(getContext());
                }
                break;
            case R.id.ll_join:

                if (AppUtils.isLoggedIn(getContext())) {
                    startActivity(new Intent(getContext(), JoinWhiteRabbitPlayActivity.class));
                } else {
                    AppUtils.showLoginDialog(getContext());
                }

                break;
            case R.id.ll_wb_pay:
                // Uses the same integralUrl and tour_token as loadIntegral but shows no loading
                // dialog. WhiteRabbitRequestCallback is given this fragment.
                if (AppUtils.isLoggedIn(getContext())) {
                    // WhiteRabbitRequestCallback opens the plan for a member, its introduction for anyone else
                    new JsonResponseHandler(getActivity(), false).get(new WhiteRabbitRequestCallback(this),
                            integralUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token"));
                } else {
                    AppUtils.showLoginDialog(getContext());
                }

                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.shopping_setting_activity, container, false);
        // Binding here, before onViewCreated and onResume, is what lets those methods use
        // loginLogout, creditScore and the other @Bind fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, which the balance callbacks check. The push callback
        // is cleared so that a later push does not call loadBalance for this destroyed view.
        ButterKnife.unbind(this);
        if (PushReceiver.getInstance() != null) {
            PushReceiver.getInstance().setBalanceCallback(null);
        }
    }

    @Override
    public void onPause() {
        // onPageEnd pairs with onPageStart in onResume under the same page name.
        super.onPause();
        //界面统计
        PageAnalytics.onPageEnd("settingActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUserInfo relies on avatarView, usernameView and loggoutButton. All three are set
        // in onViewCreated, which runs before onResume.
        refreshUserInfo();
        //界面统计
        PageAnalytics.onPageStart("settingActivity");
        // When logged in, the login/register bar is hidden and the credit score and username are
        // shown. When logged out, the reverse applies.
        if (AppUtils.isLoggedIn(getContext())) {
            loginLogout.setVisibility(View.GONE);
            creditScore.setVisibility(View.VISIBLE);
            usernameText.setVisibility(View.VISIBLE);
        } else {
            LogUtils.logDebug("edulog", "没走getLoginState3");
            loginLogout.setVisibility(View.VISIBLE);
            creditScore.setVisibility(View.GONE);
            usernameText.setVisibility(View.GONE);
        }
        // loadCredit runs on every resume regardless of login state, whereas loadBalance in
        // onViewCreated runs only when logged in.
        loadCredit();
    }

    private void openPromoteCredit() {
        // This checks login against getActivity(), while the other rows check it against
        // getContext().
        if (AppUtils.isLoggedIn(getActivity())) {
            startActivity(new Intent(getActivity(), PromoteCreditActivity.class));
        } else {
            AppUtils.showLoginDialog(getContext());
        }
    }


    private List<CreditEntity> creditList = new ArrayList<CreditEntity>();
    /**
     * BASE_URL is joined to the path with no separator, as in versionCheckUrl.
     */
    private String creditUrl = AppConstants.BASE_URL + "api-contracts-credit";

    /**
     * The handler is built during field initialization, before progressDialog exists.
     * ProgressHandler dereferences progressDialog, so it must handle messages only after
     * onViewCreated. The no-argument Handler constructor binds it to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new ProgressHandler(this);
    private Button loggoutButton;
    /**
     * Registers every row with onClick. It also creates progressDialog here for ProgressHandler.
     * The balance loads only when logged in.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dlf_view).setOnClickListener(this);
        // avatarView is the profile view, whose click listener is set here and again through
        // avatarView below. setOnClickListener replaces the earlier listener, so the second call
        // adds nothing.
        avatarView = (SimpleDraweeView) view.findViewById(R.id.profile);
        view.findViewById(R.id.profile_view).setOnClickListener(this);
        view.findViewById(R.id.profile).setOnClickListener(this);
        view.findViewById(R.id.tour_payment_view).setOnClickListener(this);
        view.findViewById(R.id.my_order_view).setOnClickListener(this);
        view.findViewById(R.id.my_shoppingCart_view).setOnClickListener(this);
        view.findViewById(R.id.my_coupon_view).setOnClickListener(this);
        view.findViewById(R.id.invite_friends_view).setOnClickListener(this);
        view.findViewById(R.id.payment_view).setOnClickListener(this);
        view.findViewById(R.id.wallet_view).setOnClickListener(this);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        view.findViewById(R.id.btn_register).setOnClickListener(this);
        view.findViewById(R.id.tour_order).setOnClickListener(this);
        view.findViewById(R.id.shopping_setting).setOnClickListener(this);
        view.findViewById(R.id.shopping_message).setOnClickListener(this);
        view.findViewById(R.id.ll_white_rabbit_pay).setOnClickListener(this);
        view.findViewById(R.id.ll_get_coupon).setOnClickListener(this);
        view.findViewById(R.id.loggout_btn).setOnClickListener(this);
        // loggoutButton is kept so that refreshUserInfo can toggle its visibility by login state.
        loggoutButton = (Button) view.findViewById(R.id.loggout_btn);
        view.findViewById(R.id.push_view).setOnClickListener(this);
        view.findViewById(R.id.ll_coupon).setOnClickListener(this);
        view.findViewById(R.id.ll_join).setOnClickListener(this);
        view.findViewById(R.id.ll_wb_pay).setOnClickListener(this);
        // This is the same username_text view that ButterKnife binds to usernameText.
        // refreshUserInfo writes its text, and onResume sets its visibility.
        usernameView = (TextView) view.findViewById(R.id.username_text);
        this.progressDialog = new ProgressDialog2(getActivity());
        this.progressDialog.setCanceledOnTouchOutside(false);
        avatarView.setOnClickListener(this);
        //判断登录信息
        if (AppUtils.isLoggedIn(getActivity())) {
            LogUtils.logDebug("edulog", "走了getLoginState1");
            // loadBalance only starts the request. The flag is cleared right away, not when the
            // response arrives.
            loadBalance();
            needsLoginRefresh = false;
        } else {
            LogUtils.logDebug("edulog", "没走getLoginState1");
        }

        // The callback is registered only if a PushReceiver instance exists when the view is
        // created. It calls loadBalance without checking login, and onDestroyView sets it back to
        // null.
        if (PushReceiver.getInstance() != null) {
            AppLog.logError("setting PushReceiver不为空");
            PushReceiver.getInstance().setBalanceCallback(new PushReceiver.BalanceUpdateCallback() {
                @Override
                public void onBalanceUpdate() {
                    AppLog.logError("悬浮框被点击");
                    loadBalance();
                }
            });
        }
    }

    /**
     * Reads realname and avatar from preferences on every call. Logged out, the logout button
     * becomes INVISIBLE, so it keeps its space in the layout.
     */
    private void refreshUserInfo() {
        String realname = PreferenceUtils.getString2(getActivity(), "realname");
        avatarView.setImageURI(Uri.parse(PreferenceUtils.getString2(getActivity(), "avatar")));
        usernameView.setText(realname);
        if (AppUtils.isLoggedIn(getContext())) {
            loggoutButton.setVisibility(View.VISIBLE);
        } else {
            loggoutButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the handler's Looper and shows or cancels the fragment's progressDialog through the
     * that reference.
     */
    class ProgressHandler extends Handler {
        private SettingActivity that;

        public ProgressHandler(SettingActivity fragment) {
            this.that = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            // For SET_PROGRESS_BAR_VISIBILITY, an obj equal to AppConstants.GONE cancels the
            // dialog and any other obj shows it. Because equals is called on msg.obj, obj must be
            // non-null for this message. Codes other than the two handled here are ignored.
            if (msg.what == AppConstants.SET_PROGRESS_BAR_VISIBILITY) {
                if (msg.obj.equals(AppConstants.GONE)) {
                    that.progressDialog.cancel();
                } else {
                    that.progressDialog.show();
                }
            } else if (msg.what == AppConstants.LOGEDING_OUT) {
                // LOGEDING_OUT also sets PushReceiver's static state to false after the dialog is
                // cancelled.
                that.progressDialog.cancel();
                PushReceiver.setState(false);
            }
        }
    }
}
