/*
 * Builds one coupon row for a single DiscountEntity: the constructor inflates
 * discount_list_item_view, binds its child views, fills in the expiry date and amount, and then
 * styles the whole row from the entity's status string. Status "1" gets the normal look and a
 * clickable use button, "2" the disabled look with the mark image shown, and "3" the disabled look
 * with the used image. Tapping the use button opens PurchaseActivity for that coupon.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PurchaseActivity;
import com.dalrarel.baitiao.entity.DiscountEntity;

/**
 * 优惠券列表Item布局
 */

public class DiscountIistItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Status codes compared against entity.getStatus(); any other value, including null, matches
     * none of them and leaves the layout's own styling in place.
     */
    private final String OUT_DATE_STATUS = "2";
    private final String NORMA_STATUS = "1";
    private final String USED_STATUS = "3";

    /**
     * Kept for onClick, which reads the coupon's fid and id when launching the purchase screen.
     */
    private DiscountEntity entity;
    private Context context;

    private LinearLayout discountLeftView, leftContentView;
    private RelativeLayout discountRightView;
    private TextView amountText, typeText, dateText;
    private ImageView useBtn, useMarkView;

    private LinearLayout leftLineView, rightLineView;

    public DiscountIistItemView(Context context, DiscountEntity entity) {
        super(context);
        this.context = context;
        this.entity = entity;
        LayoutInflater.from(context).inflate(R.layout.discount_list_item_view, this);
        discountLeftView = (LinearLayout) findViewById(R.id.discount_left);
        discountRightView = (RelativeLayout) findViewById(R.id.discount_right);
        leftContentView = (LinearLayout) findViewById(R.id.left_content_view);
        useBtn = (ImageView) findViewById(R.id.use_btn);
        useMarkView = (ImageView) findViewById(R.id.use_mark_view);
        leftLineView = (LinearLayout) findViewById(R.id.left_line);
        rightLineView = (LinearLayout) findViewById(R.id.right_line);
        dateText = (TextView) findViewById(R.id.expire_time_text);
        amountText = (TextView) findViewById(R.id.amount_text);
        typeText = (TextView) findViewById(R.id.type_text);
        // Both texts go through %s, so a null field shows as the word null; an amount of 50 shows
        // as 50元.
        dateText.setText(String.format("到期日：%s", entity.getExpiretime()));
        amountText.setText(String.format("%s元", entity.getAmount()));
        // Styling runs only once, here, so the row reflects the status at construction; showing
        // another coupon or a changed status needs a new instance.
        showViewType(entity.getStatus());
    }


    private void showViewType(String status) {
        if (OUT_DATE_STATUS.equals(status)) {//过期
            discountLeftView.setBackgroundResource(R.drawable.discount_enable_left);
            discountRightView.setBackgroundResource(R.drawable.discount_enable_right);
            leftContentView.setBackgroundResource(R.drawable.left_enable_content_bg);
            useBtn.setBackgroundResource(0);
            useBtn.setBackgroundResource(R.drawable.use_out_date);// 过期
            // Only the expired state shows the mark overlay; the other two states hide it with
            // GONE, so it takes no space.
            useMarkView.setVisibility(View.VISIBLE);
            leftLineView.setBackgroundResource(R.color.discount_enable_left_line_color);
            rightLineView.setBackgroundResource(R.color.discount_enable_left_line_color);
            typeText.setTextColor(context.getResources().getColor(R.color.discount_text_eanble_color));
            amountText.setTextColor(context.getResources().getColor(R.color.discount_amount_enable_text_color));
            amountText.setBackgroundResource(R.drawable.amount_eanble_bg);
            dateText.setTextColor(context.getResources().getColor(R.color.discount_enable_date_text_color));
        } else if (NORMA_STATUS.equals(status)) {//可用
            discountLeftView.setBackgroundResource(R.drawable.discount_normal_left);
            discountRightView.setBackgroundResource(R.drawable.discount_normal_right);
            leftContentView.setBackgroundResource(R.drawable.left_content_bg);
            useBtn.setBackgroundResource(0);
            useBtn.setBackgroundResource(R.drawable.discount_use_btn_selector);// 可用
            useMarkView.setVisibility(View.GONE);
            leftLineView.setBackgroundResource(R.color.discount_left_line_color);
            rightLineView.setBackgroundResource(R.color.discount_left_line_color);
            typeText.setTextColor(context.getResources().getColor(R.color.discount_text_color));
            amountText.setTextColor(context.getResources().getColor(R.color.discount_amount_text_color));
            dateText.setTextColor(context.getResources().getColor(R.color.red_color));
            amountText.setBackgroundResource(R.drawable.amount_normal_bg);
            // Only this branch registers the click listener, so the use button on expired and used
            // coupons does nothing when tapped.
            useBtn.setOnClickListener(this);
        } else if (USED_STATUS.equals(status)) {//已使用
            discountLeftView.setBackgroundResource(R.drawable.discount_enable_left);
            discountRightView.setBackgroundResource(R.drawable.discount_enable_right);
            leftContentView.setBackgroundResource(R.drawable.left_enable_content_bg);
            useBtn.setBackgroundResource(0);
            useBtn.setBackgroundResource(R.drawable.use_off);// 已使用
            useMarkView.setVisibility(View.GONE);
            leftLineView.setBackgroundResource(R.color.discount_enable_left_line_color);
            rightLineView.setBackgroundResource(R.color.discount_enable_left_line_color);
            typeText.setTextColor(context.getResources().getColor(R.color.discount_text_eanble_color));
            amountText.setTextColor(context.getResources().getColor(R.color.discount_amount_enable_text_color));
            dateText.setTextColor(context.getResources().getColor(R.color.discount_enable_date_text_color));
            amountText.setBackgroundResource(R.drawable.amount_eanble_bg);
        }
    }

    @Override
    public void onClick(View v) {
        // The id check guards against other views sharing this listener; only the use button is
        // registered, and only for status "1".
        if (v.getId() == R.id.use_btn) {
            // The purchase screen receives the coupon as two extras, fid and ticket_id, taken from
            // the entity given to the constructor; context must be an Activity, since no new-task
            // flag is set on the intent.
            Intent intent = new Intent(context, PurchaseActivity.class);
            intent.putExtra("fid", entity.getFid());
            intent.putExtra("ticket_id", entity.getId());
            context.startActivity(intent);
        }
    }

}
