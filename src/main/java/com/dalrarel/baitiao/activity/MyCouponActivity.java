/*
 * Shows the user's coupons in a tabbed pager and fetches them from the tour coupon service.
 * onCreate binds the views, then initPager builds the three lists and the pager adapter and
 * publishes this instance through getInstance. loadCoupons then shows a non-cancelable loading
 * dialog and sends a GET whose result goes to MyCouponResultCallback. classifyCoupons splits a
 * fetched list into used, available and expired lists, so initPager must have run first.
 * setNeedRefresh asks for one reload on the next onResume.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TitleLayout;
import com.dalrarel.baitiao.view.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends FragmentActivity {
    @Bind(R.id.stl)
    SlidingTabLayout stl;
    @Bind(R.id.vp)
    ViewPager vp;
    MyCouponPagerAdapter pagerAdapter;
    /**
     * Set in initPager and cleared in onDestroy; it is null before the first initPager and after
     * that activity is destroyed.
     */
    private static MyCouponActivity instance = null;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    @Bind(R.id.tl_title)
    TitleLayout tlTitle;
    private String couponListUrl = AppConstants.TOUR_URL + "/coupon/getcouponlist";
    List<CouponEntity.DataEntity> usedCoupons, availableCoupons, expiredCoupons;
    private Context context = this;

    /**
     * 获取hostactivity的实例
     */
    public static MyCouponActivity getInstance() {
        return instance;
    }

    /**
     * 根据status的不同来划分优惠券
     */
    void classifyCoupons(List<CouponEntity.DataEntity> coupons) {

        // Cleared in place rather than replaced, so the same list objects serve every reload.
        usedCoupons.clear();
        availableCoupons.clear();
        expiredCoupons.clear();

        for (CouponEntity.DataEntity entity : coupons) {
            // Status 2 is used, 1 available and 3 expired; any other status goes into no list, so
            // statuses [1, 2, 5, 1] give two available, one used and none expired.
            if (entity.getStatus() == 2) {
                usedCoupons.add(entity);
            } else if (entity.getStatus() == 1) {
                availableCoupons.add(entity);
            } else if (entity.getStatus() == 3) {
                expiredCoupons.add(entity);
            }
        }
    }

    private void initTitle() {
        tlTitle.setRightOnClickListener(new MyCouponRightClickListener(this));
    }

    private void initPager() {
        if (availableCoupons == null) {
            availableCoupons = new ArrayList<>();
        }
        if (expiredCoupons == null) {
            expiredCoupons = new ArrayList<>();
        }
        if (usedCoupons == null) {
            usedCoupons = new ArrayList<>();
        }
        pagerAdapter = new MyCouponPagerAdapter(this, getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        instance = this;
    }

    /**
     * 加载优惠券列表
     */
    private void loadCoupons() {
        // The token read from preferences is appended to the query as it is.
        String couponUrl = couponListUrl + "?tour_token=" + PreferenceUtils.getString2(QYApplication.getContext(), "tour_token");

        JsonResponseHandler handler = new JsonResponseHandler(this, false);
        // A new dialog is built on every load, so the field holds the latest one for
        // dismissLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        showLoading();
        handler.get(new MyCouponResultCallback(this), couponUrl);
    }

    boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        ButterKnife.bind(this);
        initPager();
        initTitle();
        loadCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Clears the static only if it still points here, so a newer instance that has already
        // registered itself is not cleared when an older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.e.b.b_2.b("MyCouponActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.e.b.b_2.a("MyCouponActivity");

        // onCreate loads directly and needRefresh starts false, so the first onResume does not
        // load a second time; the flag is reset after one reload.
        if (needRefresh) {
            loadCoupons();
            needRefresh = false;
        }
    }

    public void setNeedRefresh(boolean need) {
        this.needRefresh = need;
    }
	/*************************************loading对话框开始*******************************/

    /**
     * 等待对话框
     */
    private LoadingDialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
/*************************************loading对话框结束*******************************/
}
