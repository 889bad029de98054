/*
 * List adapter for MyTargetListView that reads the fragment's targets list directly and binds each
 * TargetEntity into a recycled row held by MyTargetViewHolder. Each row's amount label is chosen
 * from lack money and plan, and its category mark comes from the fragment's parallel categoryIds,
 * markIcons and categoryNames arrays. Its progress comes from plan. Clicks and long clicks are
 * handed to the fragment itself, with the row position stored in view tags.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

class MyTargetListAdapter extends BaseAdapter {
	final MyTargetListView listView;

	MyTargetListAdapter(MyTargetListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return listView.targets.size();
	}

	@Override
	public Object getItem(int position) {
		return listView.targets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an entry is removed from targets.
		return position;
	}

	/**
	 * 初始化界面，填充界面。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyTargetViewHolder viewHolder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// kept as their tag.
		if (convertView == null) {
			viewHolder = new MyTargetViewHolder(this);
			convertView = LayoutInflater.from(listView.context)
					.inflate(R.layout.target_list_item_view, null);
			viewHolder.topLayout = (LinearLayout) convertView
					.findViewById(R.id.top_view);
			viewHolder.markText = (TextView) convertView
					.findViewById(R.id.mark_text);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.target_title_text);
			viewHolder.lackAmountText = (TextView) convertView
					.findViewById(R.id.lack_amount_text);
			viewHolder.earnAmountText = (TextView) convertView
					.findViewById(R.id.earn_amount_text);
			viewHolder.profileImage = (SimpleDraweeView) convertView
					.findViewById(R.id.profile_img);
			viewHolder.addMoneyLayout = (LinearLayout) convertView
					.findViewById(R.id.add_money);
			viewHolder.markImage = (ImageView) convertView
					.findViewById(R.id.mark_view);
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.complete_progress);
			viewHolder.lackLeftText = (TextView) convertView
					.findViewById(R.id.lack_left_text);
			viewHolder.proPercentText = (TextView) convertView
					.findViewById(R.id.pro_percent);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyTargetViewHolder) convertView.getTag();
		}

		TargetEntity entity = listView.targets.get(position);
		// 标题
		viewHolder.titleText.setText(entity.getTitle());
		// 剩余金额

		if ((AppUtils.isValidValue(entity.getLack_money()) && entity
				.getLack_money().startsWith("-")) ||  "100".equals(entity.getPlan())) {
			// 若剩余金额为负值或进度为100，则显示总筹集金额
			viewHolder.lackLeftText.setText("投资总额");
			viewHolder.lackAmountText.setText(entity.getSum_financing_amount());
		} else {
			// Otherwise the remaining amount is shown. For example, lack money "1200" with plan
			// "40" shows 还需金额 and 1200, while "-30" or plan "100" switches to the total raised.
			viewHolder.lackLeftText.setText("还需金额");
			viewHolder.lackAmountText.setText(entity.getLack_money());
		}
		
		// 收益
		viewHolder.earnAmountText.setText(entity.getIncome());

		// An invalid avatar clears the image with a null Uri, so a recycled row does not keep the
		// previous entry's picture.
		if (AppUtils.isValidValue(entity.getLove_avatar())) {
			viewHolder.profileImage.setImageURI(Uri.parse(entity
					.getLove_avatar()));
		} else {
			viewHolder.profileImage.setImageURI((Uri) null);
		}
		// The mark is reset on every bind; the category loop below sets it again only when fid
		// matches a known id.
		viewHolder.markImage.setBackgroundResource(0);
		viewHolder.markText.setText("");

		// fid "1" and every fid other than "8" show the progress bar with the add-money
		// background. "8" forces the total-raised label, a fixed 50% progress and the gift button
		// background.
		if ("1".equals(entity.getFid())) {
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.addMoneyLayout
					.setBackgroundResource(R.drawable.add_money_btn_selector);
		}
		else if("8".equals(entity.getFid())){
			viewHolder.lackLeftText.setText("投资总额");
			viewHolder.lackAmountText.setText(entity.getSum_financing_amount());
			viewHolder.markImage.setBackgroundResource(R.drawable.m_marry_mark);
			viewHolder.progressBar.setProgress(50);
			viewHolder.proPercentText.setText("50%");
			viewHolder.addMoneyLayout
					.setBackgroundResource(R.drawable.add_gift_btn_selector);
		}
		else {
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.addMoneyLayout.setBackgroundResource(R.drawable.add_money_btn_selector);
		}

		// The tags carry the position for the fragment's onClick and onLongClick; the top layout
		// uses the keyed tag R.id.top_view instead of the plain tag.
		viewHolder.addMoneyLayout.setTag(Integer.valueOf(position));
		viewHolder.profileImage.setTag(Integer.valueOf(position));
		viewHolder.topLayout.setTag(R.id.top_view, Integer.valueOf(position));
		viewHolder.addMoneyLayout.setOnClickListener(listView);
		viewHolder.profileImage.setOnClickListener(listView);
		viewHolder.topLayout.setOnClickListener(listView);
		viewHolder.topLayout.setOnLongClickListener(listView);

		// plan is parsed as an int for every fid except "8", so there it must hold a whole number,
		// or parseInt throws.
		if (!"8".equals(entity.getFid())) {
			viewHolder.progressBar.setProgress(Integer.parseInt(entity
					.getPlan()));
			viewHolder.proPercentText.setText(entity.getPlan() + "%");
		}

		// The three category arrays are parallel: index i of categoryIds picks index i of
		// markIcons and categoryNames. For example, fid "6" is index 3 and gets m_travel_mark and
		// "旅游".
		for (int i = 0; i < listView.categoryIds.length; i++) {
			if (listView.categoryIds[i].equals(entity.getFid())) {
				viewHolder.markImage.setBackgroundResource(listView.markIcons[i]);
				viewHolder.markText.setText(listView.categoryNames[i]);
			}
		}
		return convertView;
	}
}
