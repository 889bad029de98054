/*
 * Binds CouponEntity.DataEntity items to coupon cards in a RecyclerView through
 * CommonRecyclerAdapter, which calls convert for each item on the selectRes layout. The card text
 * depends on type_id: 1 is a discount coupon, 2 a spend-and-save coupon, and 3 a cash coupon. Any
 * other type shows its name as the type label. A displayMode of 1 draws the effective background.
 * Any other value draws the invalid background and greys every text view.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.CommonRecyclerAdapter;
import com.dalrarel.baitiao.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends CommonRecyclerAdapter {
    private Context context;
    private List<CouponEntity.DataEntity> coupons;
    /**
     * 1 selects the usable style; every other value selects the greyed invalid style for all cards
     * of this adapter.
     */
    private int displayMode;

    public CouponAdapter(Context context, int selectRes, List<CouponEntity.DataEntity> coupons, int displayMode) {
        super(context, selectRes, coupons);
        this.context = context;
        this.coupons = coupons;
        this.displayMode = displayMode;
    }


    @Override
    public void convert(CommonViewHolder holder, Object data) {
        // The cast is unchecked, so the list passed to super must hold only DataEntity objects.
        CouponEntity.DataEntity entity = (CouponEntity.DataEntity) data;
        bindCoupon(holder, entity);

    }

    public void bindCoupon(CommonViewHolder holder, CouponEntity.DataEntity entity) {
        // Created and updated values are shown as a range, in whatever string form the entity
        // holds them.
        holder.setText2(R.id.tv_date, String.format("%s - %s", entity.getCreated(), entity.getUpdated()));
        holder.setText2(R.id.tv_theme, entity.getTheme());
        if (entity.getType_id() == 1) {
            // The integer discount is split into tens and units for display. For example, 85 gives
            // tv_discount_common "8" and tv_decimal ".5折".
            int _discount = entity.getDiscount();
            holder.setText2(R.id.tv_dsc, entity.getName());
            holder.setText2(R.id.tv_coupon_type_name, "折扣券");
            holder.setText2(R.id.tv_discount_common, _discount / 10 + "");
            holder.setText2(R.id.tv_decimal, String.format(".%s折", _discount % 10 + ""));
            // tv_decimal is made visible here explicitly because a recycled card bound by another
            // branch may have hidden it.
            holder.findView(R.id.tv_decimal).setVisibility(View.VISIBLE);
        } else if (entity.getType_id() == 2) {
            holder.setText2(R.id.tv_coupon_type_name, "满减券");
            holder.setText2(R.id.tv_dsc, entity.getName());
            holder.setText2(R.id.tv_discount_common, String.format("￥%s", entity.getDeductions()));
            holder.findView(R.id.tv_decimal).setVisibility(View.INVISIBLE);
        } else if (entity.getType_id() == 3) {
            holder.setText2(R.id.tv_coupon_type_name, "现金券");
            holder.setText2(R.id.tv_dsc, entity.getName());
            holder.setText2(R.id.tv_discount_common, String.format("￥%s", entity.getDeductions()));
            holder.findView(R.id.tv_decimal).setVisibility(View.INVISIBLE);
        } else {
            // For unknown types the name takes the type label's place, and the description is
            // cleared so a recycled card shows no stale text.
            holder.setText2(R.id.tv_coupon_type_name, entity.getName());
            holder.setText2(R.id.tv_dsc, "");
            holder.setText2(R.id.tv_discount_common, String.format("￥%s", entity.getDeductions()));
            holder.findView(R.id.tv_decimal).setVisibility(View.INVISIBLE);
        }

        // Text colours are changed only in the invalid branch. Because displayMode is fixed per
        // adapter, all cards of one adapter share one style.
        if (displayMode == 1) {
            holder.setBackgroundRes(R.id.rl, R.drawable.coupon_bg_effective);
        } else {
            holder.setBackgroundRes(R.id.rl, R.drawable.coupon_bg_invalid);
            holder.setTextColor2(R.id.tv_coupon_type_name, Color.parseColor("#c7c7c7"));
            holder.setTextColor2(R.id.tv_dsc, Color.parseColor("#c7c7c7"));
            holder.setTextColor2(R.id.tv_date, Color.parseColor("#c7c7c7"));
            holder.setTextColor2(R.id.tv_theme, Color.parseColor("#c7c7c7"));
            holder.setTextColor2(R.id.tv_discount_common, Color.parseColor("#c7c7c7"));
            holder.setTextColor2(R.id.tv_decimal, Color.parseColor("#c7c7c7"));
        }
    }

}
