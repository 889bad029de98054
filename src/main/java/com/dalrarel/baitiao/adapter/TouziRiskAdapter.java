/*
 * Binds TouziXQEntity.RiskEntity items into the fragment_licai_biaode layout, leaving all row
 * binding to BaseListAdapter since nothing is overridden.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.AbsListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.entity.TouziXQEntity;

import java.util.List;

public class TouziRiskAdapter extends BaseListAdapter<TouziXQEntity.RiskEntity> {

	public TouziRiskAdapter(AbsListView listView, List<TouziXQEntity.RiskEntity> data) {
		super(listView, data, R.layout.fragment_licai_biaode);
	}

}
