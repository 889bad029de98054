/*
 * Lets the user type a coupon code and redeem it with one GET request. Views are bound in
 * onCreate, and the submit click rejects an empty trimmed code. submitCoupon then sends the code
 * with the stored tour_token, showing a loading dialog before the reply is handed to
 * CouponResultCallback.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * 领取优惠码
 */
public class GetCouponActivity extends BaseActivity {
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Base endpoint; submitCoupon appends the query string for each request.
     */
    private String couponUrl = AppConstants.TOUR_URL + "/coupon/ticket";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Trimming first means input made only of spaces is refused with a toast instead of being
        // sent.
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils2.showToast("请输入优惠码！");
        } else {
            submitCoupon();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    private void submitCoupon() {
        // The code is trimmed again and appended to the query string together with the tour_token,
        // which is read from preferences through the application context.
        String discountUrl = couponUrl + "?" + "tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token") + "&code=" + etCode.getText().toString().trim();
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(this,false);
        // The loading dialog is shown before the request starts, so it covers the whole wait.
        showLoadingDialog();
        jsonResponseHandler.get(new CouponResultCallback(this), discountUrl);
    }
}
