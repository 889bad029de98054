/*
 * Shows topic entities as story, home-feed or topic item views, builds a new view on every
 * getView, and calls a TopicLastItemListener when the last row of a list with at least two items
 * is drawn. Non-story rows store their position as the tag and use this adapter as their click
 * listener, which opens PostDetailActivity for that topic.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.view.StoryItemView;
import com.dalrarel.baitiao.view.TopicItemView;
import com.dalrarel.baitiao.view.UserDynamicItemView;

import java.util.List;

// 动态
public class TopicAdapter2 extends BaseAdapter implements View.OnClickListener {

	private List<TopicEntity> topics;
	private Context context;
	/**
	 * The trigger needs endIndex of at least 1: two topics fire it at position 1, and a single
	 * topic never does.
	 */
	private final int limit = 2;
	private int lastTriggeredPosition = 0; // 最后一条的标识
	private TopicLastItemListener lastOneListener = null; // 最后条目监听器
	/**
	 * Set only by the three-argument constructor; when it is null, every non-story row uses
	 * TopicItemView.
	 */
	private String type;

	public TopicAdapter2(List<TopicEntity> data, Context cont) {
		topics = data;
		context = cont;
	}

	public TopicAdapter2(List<TopicEntity> data, Context cont, String type) {
		topics = data;
		this.context = cont;
		this.type = type;
	}

	public void setLastOneListener(TopicLastItemListener listener) {
		lastOneListener = listener;
	}

	@Override
	public int getCount() {
		return (topics == null || topics.size() <= 0) ? 0 : topics.size();
	}

	@Override
	public Object getItem(int position) {
		return (topics == null || topics.size() <= 0) ? null : topics
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if ((topics != null) && (lastOneListener != null)) {
			int endIndex = topics.size() - 1;
			// lastTriggeredPosition keeps the trigger from firing again for the same last index,
			// as in TargetAdapter.
			if ((position == endIndex) && (lastTriggeredPosition != endIndex)) {
				if (endIndex >= (limit - 1)) {
					lastTriggeredPosition = position;
					lastOneListener.onLastOneTrigger();
				}
			}
		}

		TopicEntity entity = topics.get(position);

		// Story rows get no tag or click listener, so onClick only sees non-story rows.
		if ("1".equals(entity.getIs_story())) {
			view = new StoryItemView(context, entity);
		} else {
			if ("homeType".equals(type)) {
				View viewFT = new UserDynamicItemView(context, entity);
				viewFT.setTag(position);// 内容的点击事件
				viewFT.setOnClickListener(this);
				view = viewFT;

			} else {

				View viewFT = new TopicItemView(context, entity);
				viewFT.setTag(position);// 内容的点击事件
				viewFT.setOnClickListener(this);
				view = viewFT;
			}

		}

		return view;
	}

	// 点击跳入详情
	@Override
	public void onClick(View v) {

		// The tag is the position set in getView, and it indexes the current topics list at click
		// time.
		int positionInt = (Integer) v.getTag();
		Intent intent = new Intent(context, PostDetailActivity.class);
		intent.putExtra("tid", topics.get(positionInt).getTid());

		context.startActivity(intent);

	}

}
