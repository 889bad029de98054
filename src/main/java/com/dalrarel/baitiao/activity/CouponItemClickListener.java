/*
 * Click listener for the coupon dialog's list. Tapping any row passes the whole coupon data list
 * and the dialog to SettingActivity.submitCoupons. Long presses return false, so they are not
 * consumed.
 */
package com.dalrarel.baitiao.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.recyclerAdapter.ItemClickListener;
import com.dalrarel.baitiao.entity.CanGetCoupons;

class CouponItemClickListener implements ItemClickListener {
    final SettingActivity activity;
    final CanGetCoupons coupons;
    final Dialog dialog;

    CouponItemClickListener(SettingActivity activity, CanGetCoupons coupons, Dialog dialog) {
        this.activity = activity;
        this.coupons = coupons;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        // The clicked view, item and position are ignored, so every row submits the same data.
        activity.submitCoupons(coupons.getData(), dialog);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
