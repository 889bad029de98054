/*
 * Feeds a ListView of bill rows in which each BillEntity is either a month header or a transaction
 * detail, decided by whether its behavior value passes AppUtils.isValidValue. getItemViewType
 * picks the row type. getView inflates the same layout for both types but sets different parts
 * visible, once per inflated view, and caches the lookups in BillViewHolder or
 * BillDetailViewHolder. On every bind it then sets the position-dependent connector lines and the
 * row's text.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.BillEntity;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.List;

public class BillAdapter extends BaseAdapter {
	
	/**
	 * Kept as passed in, with no copy, so later changes to the caller's list show on the next
	 * refresh.
	 */
	private List<BillEntity> bills;
	private Context context;
	
	public BillAdapter(List<BillEntity> data, Context content) {
		bills = data;
		context = content;
	}
	
	@Override
	public int getCount() {
		// A null or empty list yields 0, so the ListView requests no rows.
		return bills != null && bills.size() > 0 ? bills.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; otherwise position must be within range or get
		// throws.
		return bills != null && bills.size() > 0 ? bills.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover both values getItemViewType returns, so the ListView only hands back recycled
		// views of the same type and the holder casts in getView match.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		String behavior = bills.get(position).getBehavior();
		// Behavior present means a detail row (1); absent means a month header (0).
		if (AppUtils.isValidValue(behavior)) {  // 详情
		    return 1;
		} else {  // 月份
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder billViewHolder = null;
		BillDetailViewHolder billDetailViewHolder = null;
		int type = getItemViewType(position);
		// Fixed visibility is set only at inflation, because a recycled view of the same type
		// already carries it.
		if (convertView == null) {
			if (type == 0) {
				convertView = LayoutInflater.from(context).inflate(R.layout.bill_list_item_view, null);
				billViewHolder = new BillViewHolder();
				billViewHolder.monthText = (TextView) convertView.findViewById(R.id.month_text);
				billViewHolder.markView = (ImageView) convertView.findViewById(R.id.mark_view);
				billViewHolder.actionText = (TextView) convertView.findViewById(R.id.action_text);
				billViewHolder.amountText = (TextView) convertView.findViewById(R.id.amount_text);
				billViewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
				billViewHolder.leftView = (RelativeLayout) convertView.findViewById(R.id.left_view);
				billViewHolder.detailView = (LinearLayout) convertView.findViewById(R.id.detail_view);
				billViewHolder.topLine = (LinearLayout) convertView.findViewById(R.id.top_line);
				billViewHolder.bottomLine = (LinearLayout) convertView.findViewById(R.id.bottom_line);
				// Month header: shows the month text and left marker, and hides the action,
				// amount, time and detail parts.
				billViewHolder.monthText.setVisibility(View.VISIBLE);
				billViewHolder.markView.setImageResource(R.drawable.item_mark_big);
				billViewHolder.actionText.setVisibility(View.GONE);
				billViewHolder.amountText.setVisibility(View.GONE);
				billViewHolder.timeText.setVisibility(View.GONE);
				billViewHolder.leftView.setVisibility(View.VISIBLE);
				billViewHolder.detailView.setVisibility(View.GONE);
				billViewHolder.timeView = (RelativeLayout) convertView.findViewById(R.id.time_view);
				billViewHolder.timeView.setVisibility(View.GONE);
				convertView.setTag(billViewHolder);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.bill_list_item_view, null);
				billDetailViewHolder = new BillDetailViewHolder();
				billDetailViewHolder.monthText = (TextView) convertView.findViewById(R.id.month_text);
				billDetailViewHolder.markView = (ImageView) convertView.findViewById(R.id.mark_view);
				billDetailViewHolder.actionText = (TextView) convertView.findViewById(R.id.action_text);
				billDetailViewHolder.amountText = (TextView) convertView.findViewById(R.id.amount_text);
				billDetailViewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
				billDetailViewHolder.leftView = (RelativeLayout) convertView.findViewById(R.id.left_view);
				billDetailViewHolder.detailView = (LinearLayout) convertView.findViewById(R.id.detail_view);
				billDetailViewHolder.topLine = (LinearLayout) convertView.findViewById(R.id.top_line);
				billDetailViewHolder.bottomLine = (LinearLayout) convertView.findViewById(R.id.bottom_line);
				// Detail row: hides the month text, makes the left column INVISIBLE so it keeps
				// its layout space, unlike the GONE parts of a header, and shows the detail and
				// time parts.
				billDetailViewHolder.monthText.setVisibility(View.GONE);
				billDetailViewHolder.markView.setImageResource(R.drawable.item_mark_big);
				billDetailViewHolder.leftView.setVisibility(View.INVISIBLE);
				billDetailViewHolder.detailView.setVisibility(View.VISIBLE);
				billDetailViewHolder.timeView = (RelativeLayout) convertView.findViewById(R.id.time_view);
				billDetailViewHolder.timeView.setVisibility(View.VISIBLE);
				convertView.setTag(billDetailViewHolder);
			}
		} else {
			// The tag's holder class matches type because getViewTypeCount keeps recycled views
			// within one type.
			if (type == 0) {
				billViewHolder = (BillViewHolder) convertView.getTag();
			} else {
				billDetailViewHolder = (BillDetailViewHolder) convertView.getTag();
			}
		}
		// Connector lines depend on position and entity, so they are reset on every bind, not only
		// at inflation.
		if (type == 0) {
				// Position 0 has no row above it, so its top line is hidden.
				if (position == 0) {
					billViewHolder.topLine.setVisibility(View.INVISIBLE);
					billViewHolder.bottomLine.setVisibility(View.VISIBLE);
				} else {
					billViewHolder.topLine.setVisibility(View.VISIBLE);
					billViewHolder.bottomLine.setVisibility(View.VISIBLE);
				}
		} else {
				// A detail entity with its flag set hides its bottom line; every other detail row
				// shows both lines.
				if (bills.get(position).isFlag()) {
					System.out.println("--mArrays.size()---" + bills.size());
					System.out.println("--mArrays.size()position---" + position);
					billDetailViewHolder.bottomLine.setVisibility(View.INVISIBLE);
					billDetailViewHolder.topLine.setVisibility(View.VISIBLE);
				}else{
					billDetailViewHolder.bottomLine.setVisibility(View.VISIBLE);
					billDetailViewHolder.topLine.setVisibility(View.VISIBLE);
				}
		}
		BillEntity entity = bills.get(position);
		if (type == 0) {
			billViewHolder.monthText.setText(entity.getMonth());
		} else {
			billDetailViewHolder.actionText.setText(entity.getBehavior());
			billDetailViewHolder.amountText.setText(entity.getAmount());
			// Removes every occurrence of the five characters at indices 6 to 10, not only that
			// span, and the date must be at least 11 characters long or substring throws
			// StringIndexOutOfBoundsException.
			billDetailViewHolder.timeText.setText(entity.getDate().replace(entity.getDate().substring(6, 11), ""));
		}
		return convertView;
	}

}
