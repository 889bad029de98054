/*
 * Shows the coupons handed to newInstance in a vertical pull-to-refresh list, or an empty
 * placeholder when there are none. The coupon list and type are set on the instance before it is
 * attached. onCreateView binds the views, replaces a null list with an empty one, then builds the
 * adapter. Resume and pause report page start and end to PageAnalytics under one fixed page name.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.analytics.page.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.CouponAdapter;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyCouponFragment extends Fragment
{
    @Bind(R.id.prrcv) PullToRefreshRecyclerView prrcv;
    @Bind(R.id.rl_empty) RelativeLayout        rlEmpty;

    private CouponAdapter                      adapter;
    private List<CouponEntity.DataEntity>      coupons;
    /**
     * Stays 1 when newInstance is not used, and is passed unchanged to CouponAdapter.
     */
    private int                                couponType = 1;

    /**
     * The values live only in fields, not in a Bundle, so a fragment recreated by the system
     * starts with null coupons and type 1.
     */
    public static MyCouponFragment newInstance(List<CouponEntity.DataEntity> coupons, int couponType)
    {
        MyCouponFragment myCouponFragment = new MyCouponFragment();
        myCouponFragment.coupons = coupons;
        myCouponFragment.couponType = couponType;
        return myCouponFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_my_coupon, null);
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound views so they are not touched after the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    private void initData()
    {
        // Must run before setupRecyclerView, which calls coupons.size() and would throw on a null
        // list.
        initCoupons();
        setupRecyclerView();
    }

    private void setupRecyclerView()
    {
        // Only pulling from the top is enabled, and no refresh listener is registered here.
        prrcv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView recyclerView = prrcv.getRefreshableView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                                            false));
        adapter = new CouponAdapter(getContext(), R.layout.item_coupon, coupons, couponType);
        recyclerView.setAdapter(adapter);

        // No coupons: hide the list and show the empty placeholder
        if (coupons.size() == 0)
        {
            prrcv.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initCoupons()
    {
        if (coupons == null)
        {
            coupons = new ArrayList<>();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PageAnalytics.onPageStart("MyCouponFragment");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        PageAnalytics.onPageEnd("MyCouponFragment");
    }
}
