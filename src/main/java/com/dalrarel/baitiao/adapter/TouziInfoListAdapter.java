/*
 * ListView adapter over TouziXQEntity.InfoEntity that inflates fragment_licai_biaode for each row.
 * It declares only a constructor, so all row handling is whatever BaseListAdapter provides.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.AbsListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.entity.TouziXQEntity;

import java.util.List;

public class TouziInfoListAdapter extends BaseListAdapter<TouziXQEntity.InfoEntity> {
    public TouziInfoListAdapter(AbsListView view, List<TouziXQEntity.InfoEntity> mDatas) {
        super(view, mDatas, R.layout.fragment_licai_biaode);
    }


}
