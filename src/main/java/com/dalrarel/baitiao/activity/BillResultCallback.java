/*
 * Fills BillActivity's bill list when the bill request returns. The body is parsed as a JSON array
 * of BillEntity and wrapped in a new BillAdapter, which is set on the activity's list before the
 * loading indicator is closed.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.adapter.BillAdapter;
import com.dalrarel.baitiao.entity.BillEntity;
import com.dalrarel.baitiao.net.ResultCallback;

import java.util.List;

class BillResultCallback implements ResultCallback {
	final BillActivity activity;

	BillResultCallback(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		List<BillEntity> list =JSONArray.parseArray(data,BillEntity.class);
		// The no-data view is only ever hidden here and never shown again, so an empty result
		// leaves it as it was.
		if(list.size()>0){
			activity.noDataView.setVisibility(View.GONE);
		}
		activity.adapter = new BillAdapter(list, activity);
		activity.listView.setAdapter(activity.adapter);
		activity.dismissLoading();
	}

}
