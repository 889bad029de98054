/*
 * Shows one UserTargetItemView per TargetEntity and asks a TargetLastItemListener for more when
 * the last row of a long enough list is drawn. A new view is built on every getView, so
 * convertView is never reused.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.view.UserTargetItemView;

import java.util.List;

public class TargetAdapter extends BaseAdapter {

	private List<TargetEntity> targets;
	private Context context;
	/**
	 * Minimum list size before the last-item trigger can fire.
	 */
	private final int limit = 5;
	private int lastTriggeredPosition = 0; // 最后一条的标识
	private TargetLastItemListener lastOneListener = null; // 最后条目监听器

	public TargetAdapter(List<TargetEntity> data, Context cont) {
		targets = data;
		context = cont;
	}

	public void setLastOneListener(TargetLastItemListener listener) {
		lastOneListener = listener;
	}

	@Override
	public int getCount() {
		return (targets == null || targets.size() <= 0) ? 0 : targets.size();
	}

	@Override
	public Object getItem(int position) {
		return (targets == null || targets.size() <= 0) ? null : targets
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if ((targets != null) && (lastOneListener != null)) {
			int endIndex = targets.size() - 1;
			// Fires once per last index. With 5 items, drawing position 4 triggers and records 4;
			// after the list grows to 10, position 9 triggers again. With 4 items endIndex is 3,
			// below limit - 1, so it never fires.
			if ((position == endIndex) && (lastTriggeredPosition != endIndex)) {
				if (endIndex >= (limit - 1)) {
					lastTriggeredPosition = position;
					lastOneListener.onLastOneTrigger();
				}
			}
		}
		TargetEntity entity = targets.get(position);
		view = new UserTargetItemView(context, entity);

		return view;
	}
}
