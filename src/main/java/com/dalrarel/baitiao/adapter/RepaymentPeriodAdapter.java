/*
 * Binds repayment period entries to an AbsListView through BaseListAdapter using one fixed row
 * layout; this class adds only the constructor that passes the list and the layout to the base.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.AbsListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.entity.TouziXQEntity;

import java.util.List;

/**
 * 还款期的列表
 */
public class RepaymentPeriodAdapter extends BaseListAdapter<TouziXQEntity.RepayentEntity.PeriodsEntity> {
    public RepaymentPeriodAdapter(AbsListView viewNfc, List<TouziXQEntity.RepayentEntity.PeriodsEntity> periods) {
        super(viewNfc, periods, R.layout.fragment_licai_biaode);
    }
}
