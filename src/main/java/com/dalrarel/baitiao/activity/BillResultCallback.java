package com.dalrarel.baitiao.activity;

/**
 * Shows the bill list. The empty text hides only when there are rows, and a new adapter is set on
 * every response.
 */
class BillResultCallback implements ResultCallback {
	final BillListActivity activity;

	BillResultCallback(BillListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		List<BillEntity> list =JSONArray.parseArray(data,BillEntity.class);
		if(list.size()>0){
			activity.nullText.setVisibility(View.GONE);
		}
		activity.billAdapter = new BillAdapter(activity, list);
		activity.invertList.setAdapter(activity.billAdapter);
		activity.dismissLoading();
	}

}
