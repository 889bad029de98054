/*
 * Shows a list of wish targets and handles taps on their rows. The view inflates my_target_list,
 * sets a MyTargetListAdapter built on this view, and implements the click and long-click handlers
 * that row views can be given. Row positions arrive as view tags and index into targets. A long
 * press asks for confirmation through PromptDialog. cancelTarget posts the cancel request for a
 * target id and hands the row position to MyTargetDeleteCallback.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的心愿自定义View
 */
public class MyTargetListView extends LinearLayout implements
        View.OnClickListener, View.OnLongClickListener {
    private ListView targetListView;
    MyTargetListAdapter targetAdapter;
    List<TargetEntity> targets = new ArrayList<TargetEntity>();
    /**
     * markIcons, categoryNames and categoryIds are parallel arrays of nine entries each: index 1
     * is 结婚 with id 5 and m_marry_mark, and index 8, 体验 with id 8, reuses that same icon.
     */
    final int markIcons[] = {R.drawable.m_trip_mark, R.drawable.m_marry_mark, R.drawable.m_food_mark, R.drawable.m_shopping_mark, R.drawable.m_entertainment_mark, R.drawable.m_educate_mark, R.drawable.m_health_mark,
            R.drawable.m_other_mark, R.drawable.m_marry_mark};

    final String categoryNames[] = {"旅行", "结婚", "美食", "购物", "娱乐", "教育", "健康", "其他", "体验"};
    final String categoryIds[] = {"1", "5", "14", "15", "16", "17", "18", "19", "8"};
    private final String cancelUrl = String.format("%sapi-target-cancel", AppConstants.BASE_URL);
    Context context;

    public MyTargetListView(Context context, AttributeSet attrs, int defStyle,
                            List<TargetEntity> targets) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.my_target_list, this);

        targetListView = (ListView) findViewById(R.id.target_listview);
        targetAdapter = new MyTargetListAdapter(this);
        targetListView.setAdapter(targetAdapter);
        // A null argument becomes an empty list, so targets is never null after construction.
        if (targets == null)
            this.targets = new ArrayList<TargetEntity>();
        else
            this.targets = targets;
        this.context = context;
    }

    public MyTargetListView(Context context, List<TargetEntity> targets) {
        this(context, null, 0, targets);
    }

    /**
     * 取消心愿单
     */
    final void cancelTarget(String targetId, int position) {
        Map data = new HashMap();
        data.put("target_id", targetId);
        AppUtils.addCommonParams(data, cancelUrl);
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws.
        JsonResponseHandler handler = new JsonResponseHandler((Activity) context, false);
        handler.post(new MyTargetDeleteCallback(this, position), cancelUrl, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.profile) {
            int index = (Integer) v.getTag();
            if (AppUtils.isValidValue(targets.get(index).getLove_avatar())) {
            }

        } else if (v.getId() == R.id.add_money) {
            // add_money views carry their position as the plain tag, while top_view and long-click
            // views use the tag keyed by R.id.top_view.
            int i = (Integer) v.getTag();
            // The target id goes into preferences under target_id, while the intent carries only
            // fid.
            PreferenceUtils.putString(context, "target_id",
                    targets.get(i).getTarget_id());
            Intent intent = new Intent(context, PurchaseActivity.class);
            intent.putExtra("fid", targets.get(i).getFid());
            context.startActivity(intent);
        } else if (v.getId() == R.id.top_view) {
            {
                int postion = (Integer) v.getTag(R.id.top_view);
                String tid = targets.get(postion).getTarget_id();
                Intent intent = new Intent(context, TargetDetailInfoActivity.class);
                intent.putExtra("target_id", tid);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        /**
         * 删除心愿单
         */
        int postion = (Integer) v.getTag(R.id.top_view);
        final String targetId = targets.get(postion).getTarget_id();
        PromptDialog promptDialog = new PromptDialog(context, "");
        promptDialog.show();
        promptDialog.setContent("确认删除此约定么？");
        promptDialog.alignContentCenter();
        promptDialog.setListener(new MyTargetConfirmDialogListener(this, targetId, postion));
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }

}
