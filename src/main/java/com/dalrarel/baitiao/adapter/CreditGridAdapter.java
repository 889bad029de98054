/*
 * Grid adapter for CreditEntity items that picks one of two item layouts at construction. convert
 * casts each item and hands it to bindItem. bindItem sets the item's drawable without a dot, and
 * in society mode it also shows an invite count and commission on the "visitfriend" entry.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.CommonRecyclerAdapter;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.List;

public class CreditGridAdapter extends CommonRecyclerAdapter {

    private boolean societyMode = false;
    private Context context;

    public CreditGridAdapter(Context context, List<CreditEntity> datas, boolean societyMode) {
        // The layout is fixed here, and bindItem looks up img_socity or img by the same flag, so
        // the two must stay in step.
        super(context, societyMode ? R.layout.promote_grid_society_item : R.layout.promote_grid_item, datas);
        this.societyMode = societyMode;
        this.context = context;
    }

    public void bindItem(CommonViewHolder holder, CreditEntity item) {
        if (societyMode) {
            holder.setImageResourceWithDot(R.id.img_socity, item.getPath(), 0);

            // equals is called on the field, so a null detail throws; only the "visitfriend" entry
            // gets the inviter label.
            if (item.getPkbddetail().equals("visitfriend")) {
                holder.findView(R.id.tv_inviter).setVisibility(View.VISIBLE);
                if (item.getStatus().equals("1")) {
                    // Worked example: personNumber 3 gives "已邀请3人,佣金300元". When status is not "1"
                    // the label is made visible but keeps whatever text it already had.
                    holder.setText2(R.id.tv_inviter, "已邀请" + PreferenceUtils.getInt2(context, "personNumber") + "人" +
                            ",佣金" + (PreferenceUtils.getInt2(context, "personNumber") * 100) + "元");


                }
            }
        } else {
            holder.setImageResourceWithDot(R.id.img, item.getPath(), 0);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        bindItem(holder, (CreditEntity) item);
    }
}
