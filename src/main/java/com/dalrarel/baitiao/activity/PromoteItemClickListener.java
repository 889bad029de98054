/*
 * Click handler for PromoteActivity's credit list. Each item is checked against the certification
 * flags stored in preferences before it is passed to onCreditClicked with 2. Long clicks are not
 * consumed.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.recyclerAdapter.ItemClickListener;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class PromoteItemClickListener implements ItemClickListener{
    final PromoteActivity activity;
    PromoteItemClickListener(PromoteActivity activity){
        this.activity = activity;
    }
    public boolean onItemLongClick(ViewGroup parent, View clickView, Object data, int position){

        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View clickView, Object data, int position) {
        CreditEntity entity=activity.credits.get(position);
        // Without the shiming flag, only the item whose pkbddetail is "shiming" may open. Without
        // the shengfeng flag, only the "jiben" and "shiming" items may open. Example: with shiming
        // set and shengfeng empty, a "jiben" item opens, and any other item shows the second
        // toast.
        if(TextUtils.isEmpty(PreferenceUtils.getString2(activity,"shiming"))&&!entity.getPkbddetail().equals("shiming")){
            ToastUtils2.showToast("请先实名认证");
        }else if(TextUtils.isEmpty(PreferenceUtils.getString2(activity,"shengfeng"))&&!entity.getPkbddetail().equals("jiben")&&!entity.getPkbddetail().equals("shiming")){//需要身份认证
            ToastUtils2.showToast("请先身份认证");
        }else {
            activity.onCreditClicked(entity,2);
        }
    }


};
