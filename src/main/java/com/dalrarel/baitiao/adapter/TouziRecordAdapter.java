/*
 * Binds TouziXQEntity.RecordsEntity items into the fragment_licai_touzi_item layout; nothing is
 * overridden, so all row binding comes from BaseListAdapter.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.AbsListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.entity.TouziXQEntity;

import java.util.List;

public class TouziRecordAdapter extends BaseListAdapter<TouziXQEntity.RecordsEntity> {

	public TouziRecordAdapter(AbsListView listView,
			List<TouziXQEntity.RecordsEntity> data) {
		super(listView, data, R.layout.fragment_licai_touzi_item);
	}

}
