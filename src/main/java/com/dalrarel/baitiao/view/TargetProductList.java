/*
 * Builds a view that shows one or two record lists under a three-column header and lets the user
 * open a record's product or redeem a record. The constructor inflates the layout, relabels the
 * header when type is PRODUCT_RECORD_TYPE, binds each non-empty list to its own MyAdapter and
 * stretches each bound ListView to the full height of its rows. MyAdapter fills rows by type:
 * investor rows show user, amount, day and time, while other rows show date, name, amount and a
 * status button. Tapping a redeemable status button posts a redemption request, and a confirmed
 * success sets that record's status to "0" and redraws both lists.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.ProductInfoActivity;
import com.dalrarel.baitiao.activity.TargetDetailInfoActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.entity.RecordEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class TargetProductList extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Type value that switches the header and the rows to the investor layout; every other type
	 * gets the product layout with status buttons.
	 */
	public static final String PRODUCT_RECORD_TYPE = "2";
	String type;
	List<RecordEntity> recordList;
	private List<RecordEntity> otherList;
	Context contenxt;
	MyAdapter adapter;
	/**
	 * Endpoint for the redemption post, built by appending the path to AppConstants.BASE_URL; the
	 * same URL is also handed to AppUtils.addCommonParams.
	 */
	final String FINANCE_URL = String.format("%sapi-wallet-redemption",
			AppConstants.BASE_URL);

	public TargetProductList(Context contenxt, AttributeSet attrs,
			int defStyleAttr, String type, List<RecordEntity> recordList,
                             List<RecordEntity> otherList) {
		super(contenxt, attrs, defStyleAttr);
		this.type = type;
		this.recordList = recordList;
		this.otherList = otherList;
		this.contenxt = contenxt;
		LayoutInflater.from(contenxt).inflate(R.layout.target_product_list,
				this);
		LinearLayout topView = (LinearLayout) findViewById(R.id.product_top_view);
		final ListView infoList = (ListView) findViewById(R.id.info_list);
		final ListView infoListOther = (ListView) findViewById(R.id.info_list_other);
		TextView listTitleOther = (TextView) findViewById(R.id.list_title_other);
		TextView headerTwoText = (TextView) findViewById(R.id.header_two_text);
		TextView headerOneText = (TextView) findViewById(R.id.header_one_text);
		TextView headerThreeText = (TextView) findViewById(R.id.header_three_text);
		// type must not be null, because equals is called on it; for this type the header gets
		// investor captions, the list text color and no compound drawables.
		if (type.equals(PRODUCT_RECORD_TYPE)) {
			headerTwoText.setText("投资金额");
			headerOneText.setText("用户信息");
			headerThreeText.setText("投资时间");
			headerOneText.setTextColor(contenxt.getResources().getColor(
					R.color.target_detail_list_text_color));
			headerTwoText.setTextColor(contenxt.getResources().getColor(
					R.color.target_detail_list_text_color));
			headerThreeText.setTextColor(contenxt.getResources().getColor(
					R.color.target_detail_list_text_color));
			headerTwoText.setCompoundDrawables(null, null, null, null);
			headerOneText.setCompoundDrawables(null, null, null, null);
			headerThreeText.setCompoundDrawables(null, null, null, null);

		}
		// A null or empty list hides its ListView, so getTotalHeightofListView is only called here
		// with at least one row.
		if (recordList == null || recordList.size() == 0) {
            infoList.setVisibility(GONE);
		} else {
			adapter = new MyAdapter(recordList);
			infoList.setAdapter(adapter);
			getTotalHeightofListView(infoList);
		}
		// The second list and its title are shown or hidden together.
		if (otherList == null || otherList.size() == 0) {
			infoListOther.setVisibility(GONE);
			listTitleOther.setVisibility(GONE);
		} else {
			infoListOther.setVisibility(View.VISIBLE);
			listTitleOther.setVisibility(View.VISIBLE);
			MyAdapter othersAdapter = new MyAdapter(otherList);
			infoListOther.setAdapter(othersAdapter);
			getTotalHeightofListView(infoListOther);
		}

		// Both lists share this listener, and onItemClick tells them apart by the parent's id.
		infoList.setOnItemClickListener(this);
		infoListOther.setOnItemClickListener(this);

	}

	public TargetProductList(Context context, AttributeSet attrs, String type,
			List<RecordEntity> recordList, List<RecordEntity> otherList) {
		this(context, attrs, 0, type, recordList, otherList);
	}

	public TargetProductList(Context context, String type,
			List<RecordEntity> recordList, List<RecordEntity> otherList) {
		this(context, null, 0, type, recordList, otherList);
	}

	/**
	 * Gives the ListView a fixed height equal to every row measured with no constraint plus the
	 * dividers between rows, so the list shows all its rows at once instead of scrolling. Example:
	 * three rows of 40 px with a 1 px divider give 120 + 1 × 2 = 122 px. Nothing changes when the
	 * ListView has no adapter.
	 */
	public void getTotalHeightofListView(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();
		int totalHeight = 0;
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// Each row is inflated fresh, with no recycled view, only to be measured; only its
				// height is kept.
				View mView = mAdapter.getView(i, null, listView);
				mView.measure(MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(
						0, MeasureSpec.UNSPECIFIED));
				totalHeight += mView.getMeasuredHeight();
				LogUtils.logWarn("HEIGHT" + i, String.valueOf(totalHeight));
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows, hence the count minus one.
			params.height = totalHeight
					+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}

	/**
	 * Adapter over one record list; it reads the outer type and contenxt, so every row follows the
	 * layout chosen for the whole view.
	 */
	class MyAdapter extends BaseAdapter {
		private List<RecordEntity> list;

		public MyAdapter(List<RecordEntity> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The ViewHolder caches the six TextViews on the row through setTag, so recycled rows
			// skip the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(contenxt).inflate(
						R.layout.target_product_list_item, null);
				holder.firstText = (TextView) convertView
						.findViewById(R.id.first_text);
				holder.secondText = (TextView) convertView
						.findViewById(R.id.second_text);
				holder.productName = (TextView) convertView
						.findViewById(R.id.product_name);
				holder.thirdText = (TextView) convertView
						.findViewById(R.id.third_text);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.time_text);
				holder.statusImg = (TextView) convertView
						.findViewById(R.id.status_btn);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Investor rows hide the date column and show the time; the other branch hides the
			// third column and shows the status button in its place.
			if (PRODUCT_RECORD_TYPE.equals(type)) {
				holder.firstText.setVisibility(View.GONE);
				holder.productName.setText(list.get(position).getUsername());
				holder.secondText.setText(list.get(position).getAmount());
				holder.thirdText.setText(list.get(position).getDay());
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(list.get(position).getTime());
			} else {
				holder.firstText.setText(list.get(position).getDate());
				holder.productName.setText(list.get(position)
						.getFinancing_name());
				holder.secondText.setText(list.get(position).getAmount());
				holder.thirdText.setText(list.get(position).getFinancing_rate()
						+ "%");
				holder.statusImg.setVisibility(View.VISIBLE);
				holder.thirdText.setVisibility(View.GONE);
				// The position and this row's list are read back in onClick to find the record
				// being redeemed.
				holder.statusImg.setTag(position);
				holder.statusImg.setTag(R.id.info_list, list);
				// showStatus sets the button's label, background and whether it is clickable.
				showStatus(list.get(position).getStatus(), holder.statusImg);
			}
			return convertView;
		}

		class ViewHolder {
			public TextView firstText;
			public TextView secondText;
			public TextView productName;
			public TextView thirdText;
			public TextView timeText;
			public TextView statusImg;
		}
	}

	/**
	 * Maps a status string to the button's look: "0" and "1" get the paid background and no click
	 * listener, while "2" gets the exit selector and this view as listener so onClick can start a
	 * redemption. Any other value, null included, leaves the label, background and listener
	 * unchanged.
	 */
	private void showStatus(String satus, TextView statusImg) {
		if ("0".equals(satus)) {
			statusImg.setBackgroundResource(R.drawable.paid);
			statusImg.setText("待还款");
			statusImg.setOnClickListener(null);

		} else if ("1".equals(satus)) {
			statusImg.setBackgroundResource(R.drawable.paid);
			statusImg.setText("已还款");
			statusImg.setOnClickListener(null);
		} else if ("2".equals(satus)) {
			statusImg.setText("申请赎回");
			statusImg.setBackgroundResource(R.drawable.exit_btn_selector);
			statusImg.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// In this view only the status button is given this listener, through showStatus.
		if (v.getId() == R.id.status_btn) {
			// The position and list stored by getView identify the record; its id and amount are
			// captured now, so the dialog callbacks use them even if the row is recycled later.
			final Integer tag = (Integer) v.getTag();
			final List<RecordEntity> rows = (List<RecordEntity>) v.getTag(R.id.info_list);
			final String record_id = rows.get(tag).getRecord_id();
			final String amount = rows.get(tag).getAmount();
			// Confirmation dialog: only its positive action sends the request, and the negative
			// action does nothing.
			final PromptDialog dialog = new PromptDialog(contenxt, "");
			dialog.show();
			dialog.styleOkOnly();
			dialog.setContent("确认全部赎回");
			dialog.setListener(new PromptListener() {

				@Override
				public void positiveAction() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("record_id", record_id);
					params.put("amount", amount);
					// The common parameters are added to the same map before it is posted to
					// FINANCE_URL.
					AppUtils.addCommonParams(params, FINANCE_URL);
					// contenxt must be an Activity for this cast; the response arrives in
					// displayResult as raw JSON text.
					new JsonResponseHandler((Activity) contenxt, false)
							.post(new ResultCallback() {

								@Override
								public void displayResult(int responseCode,
										String rawJsonData) {
									JSONObject json = JSONObject
											.parseObject(rawJsonData);
									// A "success" state shows the server message in a dialog whose
									// OK applies the local change; any other state only shows the
									// message.
									if ("success".equals(json
											.getString("state"))) {
										String info = json.getString("message");
										PromptDialog dialog = new PromptDialog(
												contenxt, "");
										dialog.show();
										dialog.setContent(info);
										dialog.styleOkOnly();
										dialog.setListener(new PromptListener() {

											@Override
											public void positiveAction() {
												// The local update runs only while
												// TargetDetailInfoActivity has an instance: that
												// activity is flagged for refresh, the record's
												// status becomes "0" and both adapters are notified,
												// so showStatus redraws the row without a click
												// listener.
												if (TargetDetailInfoActivity
														.getInstance() != null) {
													TargetDetailInfoActivity
															.getInstance()
															.setNeedRefresh(
																	true);
													rows.get(tag)
															.setStatus("0");
													if (adapter != null) {
														adapter.notifyDataSetChanged();
													}
													ListAdapter otherAdapter = ((ListView) findViewById(R.id.info_list_other))
															.getAdapter();
													// The second list's adapter is looked up from its
													// ListView because no field keeps it; the instanceof
													// check also covers a list that never got an
													// adapter, since getAdapter then returns null.
													if (otherAdapter instanceof BaseAdapter) {
														((BaseAdapter) otherAdapter).notifyDataSetChanged();
													}
												}

											}

											@Override
											public void negativeAction() {

											}
										});

									} else {
										String info = json.getString("message");
										PromptDialog dialog = new PromptDialog(
												contenxt, "");
										dialog.show();
										dialog.setContent(info);
										dialog.styleOkOnly();
									}
								}
							}, FINANCE_URL, params, false);

				}

				@Override
				public void negativeAction() {

				}
			});

		}

	}

	/**
	 * Opens ProductInfoActivity for the tapped record, passing its financing_id as the only extra.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
		// the list that was clicked decides which records the position refers to
		if (parent.getId() == R.id.info_list_other) {
			Intent intent = new Intent(contenxt, ProductInfoActivity.class);
			intent.putExtra("financing_id", otherList.get(p).getFinancing_id());
			contenxt.startActivity(intent);
		} else if (parent.getId() == R.id.info_list) {
			Intent intent = new Intent(contenxt, ProductInfoActivity.class);
			intent.putExtra("financing_id", recordList.get(p).getFinancing_id());
			contenxt.startActivity(intent);
		}

	}
}
