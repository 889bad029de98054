/*
 * Handles a tap on an order row's discount area. With no coupons it shows a toast. Otherwise it
 * opens a full-screen LayoutDialog, lists the group's coupons with CouponAdapter in usable mode,
 * and wires up the close icon, the finish text and item clicks. Each of those listeners receives
 * this instance and the dialog. CouponSelectListener later reads this instance's group and adapter
 * to apply the chosen coupon.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.dialog.LayoutDialog;
import com.dalrarel.baitiao.util.ToastUtils2;

import shopping.bean.OrderGroup;

/**
 * 优惠券选择框操作
 */
class CouponButtonListener implements View.OnClickListener {
    /**
     * These fields are package-visible so the dialog's listeners can reach the order group and the
     * row adapter.
     */
    final CommodityOrderAdapter adapter;

    final int position;

    final OrderGroup group;

    CouponButtonListener(CommodityOrderAdapter commodityOrderAdapter, int position, OrderGroup group) {
        this.adapter = commodityOrderAdapter;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        final int myposition = position;

        // A null coupon list is handled like an empty one, which matches the 暂无可用 text the row
        // shows.
        if (group.getCoupons() == null || group.getCoupons().size() == 0) {
            ToastUtils2.showToast("没有可用的优惠券！");
        } else {
            LayoutDialog zhifu = new LayoutDialog(adapter.context, R.layout.coupons_bottom_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            /* 获取自定义的View */
            Dialog dialog = zhifu.getDialog();
            Window window = zhifu.getWindow();

            /* dialog 监听 */
            ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new CloseDialogListener(this, dialog));
            // 完成 FinishDialogListener
            TextView tvfinish = (TextView) window.findViewById(R.id.tvfinish);
            tvfinish.setOnClickListener(new FinishDialogListener(this, dialog));
            /* RecyclerView */
            RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.rcv);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            // The group's own coupon list backs the dialog. Item positions therefore equal indexes
            // into group.getCoupons(), which CouponSelectListener relies on.
            CouponAdapter mAdapter = new CouponAdapter(adapter.context, R.layout.item_coupon, group.getCoupons(), 1);
            recyclerView.setAdapter(mAdapter);
            // The select listener is given the dialog so it can dismiss it after applying the
            // coupon.
            mAdapter.setOnItemClickListener(new CouponSelectListener(this, dialog));

        }
    }
}
