/*
 * Grid adapter for CreditInfoEntity.DataBean items that picks one of two item layouts at
 * construction. convert casts each item and hands it to bindItem. bindItem passes
 * getRequest_in_twoLev as the dot flag, so only a value of 1 shows a dot. In society mode it also
 * shows an invite count and commission on the "邀请好友" entry.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.CommonRecyclerAdapter;
import com.dalrarel.baitiao.entity.CreditInfoEntity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.List;

public class CreditInfoGridAdapter extends CommonRecyclerAdapter {

    private boolean societyMode = false;
    private Context context;

    public CreditInfoGridAdapter(Context context, List<CreditInfoEntity.DataBean> datas, boolean societyMode) {
        // The layout choice and bindItem's view ids (img_socity or img) both follow societyMode,
        // so they must match.
        super(context, societyMode ? R.layout.promote_grid_society_item : R.layout.promote_grid_item, datas);
        this.societyMode = societyMode;
        this.context = context;
    }

    public void bindItem(CommonViewHolder holder, CreditInfoEntity.DataBean item) {
        if (societyMode) {
            holder.setImageResourceWithDot(R.id.img_socity, item.getPath(), item.getRequest_in_twoLev());

            // Matches on the display name; a null name throws here.
            if (item.information_name.equals("邀请好友")) {
                holder.findView(R.id.tv_inviter).setVisibility(View.VISIBLE);
                if (item.getStatus() == 1) {
                    // Worked example: personNumber 5 gives "已邀请5人,佣金500元". With any status other
                    // than 1 the label is visible but its text is left as it was.
                    holder.setText2(R.id.tv_inviter, "已邀请" + PreferenceUtils.getInt2(context, "personNumber") + "人" +
                            ",佣金" + (PreferenceUtils.getInt2(context, "personNumber") * 100) + "元");


                }
            }
        } else {
            holder.setImageResourceWithDot(R.id.img, item.getPath(), item.getRequest_in_twoLev());
        }
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        bindItem(holder, (CreditInfoEntity.DataBean) item);
    }
}
