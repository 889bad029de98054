/*
 * Builds one row of a target list from a TargetEntity. The constructor inflates the row layout and
 * fills in the title, amount, income, avatar and progress. It picks a mark icon and a button
 * background by the entity's fid. The amount label switches between the total financed and the
 * amount still needed. The fid "8" row is handled apart from the others: it always shows the
 * total, a fixed 50% progress and a gift button, instead of reading the entity's plan.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyTargetItemView extends LinearLayout implements View.OnClickListener,View.OnLongClickListener {


    private Context context;
    private TargetEntity entity;

    /**
     * Parallel to dra_ids: index i of one matches index i of the other, so "14" at index 2 gives
     * m_food_mark.
     */
    private final String[] fids = {"1","5","14","15","16","17","18","19","8"}; //与 dra_ids 一一对应的 fid 列表
    private final int[] dra_ids = {R.drawable.m_trip_mark,R.drawable.m_marry_mark,R.drawable.m_food_mark,
            R.drawable.m_shopping_mark,R.drawable.m_entertainment_mark,R.drawable.m_educate_mark,
            R.drawable.m_health_mark,R.drawable.m_other_mark,R.drawable.m_marry_mark};
    public MyTargetItemView(Context context, TargetEntity entity) {
        super(context);
        this.context = context;
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.target_list_item_view, this);
        holder.listItemView = (LinearLayout) view.findViewById(R.id.top_view);
        holder.titleText = (TextView) view.findViewById(R.id.target_title_text);
        holder.lackAmountText = (TextView) view.findViewById(R.id.lack_amount_text);
        holder.earnAmountText = (TextView) view.findViewById(R.id.earn_amount_text);
        holder.profile = (SimpleDraweeView) view.findViewById(R.id.profile_img);
        holder.addMoneyBtn = (LinearLayout) view.findViewById(R.id.add_money);
        holder.markImage = (ImageView) view.findViewById(R.id.mark_view);
        holder.progress = (ProgressBar) view.findViewById(R.id.complete_progress);
        holder.lackAmountMarkText = (TextView) view.findViewById(R.id.lack_left_text);
        holder.percentText = (TextView) view.findViewById(R.id.pro_percent);
        holder.titleText.setText(entity.getTitle());
        // && binds tighter than ||, so the total is shown when the lack amount is valid and
        // negative, or whenever plan equals "100"; a lack of "-20" or a plan of "100" both take
        // this branch.
        if (AppUtils.isValidValue(entity.getLack_money()) && entity.getLack_money().startsWith("-")||
                ("100").equals(entity.getPlan())) { // 还需金额为负数或进度已满 显示投资总额
            holder.lackAmountMarkText.setText("投资总额");
            holder.lackAmountText.setText(entity.getSum_financing_amount());
        } else {  //还需金额不为负数 为累计投资还需的金额
            holder.lackAmountMarkText.setText("还需金额");
            holder.lackAmountText.setText(entity.getLack_money());
        }
        holder.earnAmountText.setText(entity.getIncome());

        if (AppUtils.isValidValue(entity.getLove_avatar())) {
            holder.profile.setImageURI(Uri.parse(entity.getLove_avatar()));
        }

        if ("1".equals(entity.getFid())) {
            holder.progress.setVisibility(View.VISIBLE);
            holder.addMoneyBtn.setBackgroundResource(R.drawable.add_money_btn_selector);
        } else if ("8".equals(entity.getFid())) {
            holder.lackAmountMarkText.setText("投资总额");
            holder.lackAmountText.setText(entity.getSum_financing_amount());
            holder.markImage.setBackgroundResource(R.drawable.m_marry_mark);
            holder.progress.setProgress(50);
            holder.percentText.setText("50%");
            holder.addMoneyBtn.setBackgroundResource(R.drawable.add_gift_btn_selector);
        } else {
            holder.progress.setVisibility(View.VISIBLE);
            holder.addMoneyBtn.setBackgroundResource(R.drawable.add_money_btn_selector);
        }

        holder.addMoneyBtn.setOnClickListener(this);
        holder.profile.setOnClickListener(this);
        holder.listItemView.setOnClickListener(this);
        holder.listItemView.setOnLongClickListener(this);

        // plan must be an integer string here. "75" sets the progress to 75 and the text to "75%",
        // while a non-numeric value makes parseInt throw NumberFormatException.
        if (!"8".equals(entity.getFid())) {
            holder.progress.setProgress(Integer.parseInt(entity.getPlan()));
            holder.percentText.setText(entity.getPlan() + "%");
        }

        // An fid outside the list leaves the mark image unchanged; for "8" this sets the same mark
        // that was already set above.
        for (int i=0;i<fids.length;i++){
            if(fids[i].equals(entity.getFid())){
                holder.markImage.setBackgroundResource(dra_ids[i]);
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {

        // Returning true marks the long press as handled.
        return true;
    }

    /**
     * Groups the row's child views found once in the constructor; it is used only there and is not
     * kept after construction.
     */
    static class ViewHolder {
        public LinearLayout listItemView;
        public TextView titleText; // 心愿标题
        public TextView lackAmountMarkText; // 还需金额字样
        public TextView lackAmountText;
        public TextView earnAmountText;
        public SimpleDraweeView profile;
        public LinearLayout addMoneyBtn;
        public ImageView markImage;
        public ProgressBar progress;
        public TextView percentText;
    }
}
