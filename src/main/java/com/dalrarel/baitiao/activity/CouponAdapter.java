/*
 * Recycler adapter for the settings screen's coupon list. convert casts each item to
 * CanGetCoupons.DataEntity and passes it to bindCoupon. bindCoupon sets the theme, then picks the
 * amount, tag and title text by the coupon's type_id.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.CommonViewHolder;
import com.dalrarel.baitiao.adapter.recyclerAdapter.CommonRecyclerAdapter;
import com.dalrarel.baitiao.entity.CanGetCoupons;

import java.util.List;

class CouponAdapter extends CommonRecyclerAdapter {
    final SettingActivity activity;

    CouponAdapter(SettingActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    /**
     * Type 1 is a discount held as a whole number of tenths, types 2 and 3 show identical
     * deduction text, and type 4 shows a cash label. Any other type sets only the theme, so a
     * recycled row keeps its old amount, tag and title.
     */
    public void bindCoupon(CommonViewHolder holder, CanGetCoupons.DataEntity coupon) {
        holder.setText2(R.id.tv_theme, coupon.getName());
        if (coupon.getType_id() == 1) {
            int discount = coupon.getDiscount();
            // Example: discount 85 gives 85/10 = 8 and 85%10 = 5, shown as 8.5; discount 90 shows
            // 9.0.
            holder.setText2(R.id.tv_money_discount, String.format("%s.%s", (discount / 10), (discount % 10)));
            holder.setText2(R.id.tv_tag, "折");
            holder.setText2(R.id.tv_title, "折折扣券");
        } else if (coupon.getType_id() == 2) {
            holder.setText2(R.id.tv_money_discount, coupon.getDeductions());
            holder.setText2(R.id.tv_tag, "优");
            holder.setText2(R.id.tv_title, "元优惠券");
        } else if (coupon.getType_id() == 3) {
            holder.setText2(R.id.tv_money_discount, coupon.getDeductions());
            holder.setText2(R.id.tv_tag, "优");
            holder.setText2(R.id.tv_title, "元优惠券");
        } else if (coupon.getType_id() == 4) {
            holder.setText2(R.id.tv_money_discount, coupon.getDeductions());
            holder.setText2(R.id.tv_tag, "现");
            holder.setText2(R.id.tv_title, "元现金券");
        }
    }

    @Override
    public void convert(CommonViewHolder holder, Object object) {
        // Items of any other class throw ClassCastException here.
        bindCoupon(holder, (CanGetCoupons.DataEntity) object);
    }
}
