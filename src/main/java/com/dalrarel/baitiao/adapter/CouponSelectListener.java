/*
 * Applies the coupon tapped in the coupon dialog to the order group that opened it. It records the
 * coupon's name on the group and its code on every item, then sets each item's share of the
 * saving. Afterwards it refreshes the activity's pay total and the order list and closes the
 * dialog. Long clicks are not consumed.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.recyclerAdapter.ItemClickListener;
import com.dalrarel.baitiao.util.LogUtils;

class CouponSelectListener implements ItemClickListener {
    final CouponButtonListener parentListener;
    final Dialog dialog;

    CouponSelectListener(CouponButtonListener couponButtonListener, Dialog dialog) {
        this.parentListener = couponButtonListener;
        this.dialog = dialog;
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object data, int position) {
        // position indexes group.getCoupons() because that same list backs the dialog's
        // CouponAdapter.
        parentListener.group.setCoupon_part_name(parentListener.group.getCoupons().get(position).getName());
        for (int i = 0; i < parentListener.group.getItems().size(); i++) {
            parentListener.group.getItems().get(i).setCoupon_code(parentListener.group.getCoupons().get(position).getCode());
            // For type 1 the saving is quantity × base × (100 − discount) / 100. base is the
            // parsed unit price for full payment, or the down payment for instalment items. For
            // example, quantity 2, price "50.00" and discount 85 give 2 × 50 × 15 / 100 = 15.0.
            if (parentListener.group.getCoupons().get(position).getType_id() == 1) {// 折扣券
                if (parentListener.group.getItems().get(i).getInstalments() == 0) {
                    parentListener.group.getItems().get(i).setCoupon_part_amount(parentListener.group.getItems().get(i).getQuantity() * Double.parseDouble(parentListener.group.getItems().get(i).getPrice()) * (100 - parentListener.group.getCoupons().get(position).getDiscount()) / 100);
                } else {
                    parentListener.group.getItems().get(i).setCoupon_part_amount(parentListener.group.getItems().get(i).getQuantity() * parentListener.group.getItems().get(i).getShoufu() * (100 - parentListener.group.getCoupons().get(position).getDiscount()) / 100);
                }
            } else {
                // Other types split a fixed deduction across the group in proportion to what each
                // item is charged now: the full price when shoufu is 0, otherwise the down
                // payment. pay is that total over all items.
                double pay = 0;// 可优惠的总金额
                for (int j = 0; j < parentListener.group.getItems().size(); j++) {
                    if (parentListener.group.getItems().get(j).getShoufu() == 0) {
                        LogUtils.logDebug("myactivity", "pay1=" + pay);
                        pay += parentListener.group.getItems().get(j).getQuantity() * Double.parseDouble(parentListener.group.getItems().get(j).getPrice());
                        LogUtils.logDebug("myactivity", "pay2=" + pay);
                    } else {
                        LogUtils.logDebug("myactivity", "pay3=" + pay);
                        pay += parentListener.group.getItems().get(j).getQuantity() * parentListener.group.getItems().get(j).getShoufu();
                        LogUtils.logDebug("myactivity", "pay4=" + pay);
                    }
                }
                // Each item's share is quantity × deductions × base / pay. For example, with
                // deductions 20 and item totals of 60 and 40, the shares are 12 and 8. A pay of 0
                // makes the double division yield NaN or infinity.
                if (parentListener.group.getItems().get(i).getInstalments() == 0) {
                    parentListener.group.getItems().get(i).setCoupon_part_amount(parentListener.group.getItems().get(i).getQuantity() * parentListener.group.getCoupons().get(position).getDeductions() * Double.parseDouble(parentListener.group.getItems().get(i).getPrice()) / pay);
                } else {
                    parentListener.group.getItems().get(i).setCoupon_part_amount(parentListener.group.getItems().get(i).getQuantity() * parentListener.group.getCoupons().get(position).getDeductions() * parentListener.group.getItems().get(i).getShoufu() / pay);
                }
            }
            LogUtils.logDebug("myactivity", "" + parentListener.group.getItems().get(i).getName() + "优惠了：" + parentListener.group.getItems().get(i).getCoupon_part_amount());
        }
        // Totals are recomputed before the redraw so the activity's sum and the row both reflect
        // the new coupon amounts; the redraw also makes the row show coupon_part_name.
        parentListener.adapter.myActivity.updatePayTotal();
        parentListener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
