/*
 * Builds one topic entry that shows the topic's logo and name. Tapping the logo opens the topic
 * detail screen, passing the topic's id, name and logo as extras. All data comes from the
 * TopicEntity given to the constructor, which is kept for the click.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.TopicInfoDetailActivity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 活动话题item布局
 */
@SuppressLint("NewApi")
public class HorizontalTopicItem extends LinearLayout implements View.OnClickListener {

	private TopicEntity topicEntity;
	/**
	 * Kept from the constructor and used to start the detail activity instead of reading
	 * getContext() again.
	 */
	private Context context;

	public HorizontalTopicItem(Context context, TopicEntity topicEntity) {
		this(context, null,0,topicEntity);
	}

	public HorizontalTopicItem(Context context, AttributeSet attrs,TopicEntity topicEntity) {
		this(context, attrs,0,topicEntity);
	}

	public HorizontalTopicItem(Context context, AttributeSet attrs,int defStyle,TopicEntity topicEntity) {
		super(context, attrs,defStyle);
		// The entity must be non-null, because its logo and name are read right away here and
		// again on click.
		this.topicEntity=topicEntity;
		this.context=context;
		
		LayoutInflater.from(getContext()).inflate(R.layout.horizontal_topic_item, this);
		SimpleDraweeView picImageView=(SimpleDraweeView) findViewById(R.id.horizon_topic_image);
		TextView nameTextView=(TextView) findViewById(R.id.horizon_topic_title);
		
		picImageView.setImageURI(Uri.parse(topicEntity.getLogo()));
		nameTextView.setText(topicEntity.getName());
		// Only the image is clickable; taps on the title do nothing.
		picImageView.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.horizon_topic_image:
			Intent intent = new Intent(context, TopicInfoDetailActivity.class);
			intent.putExtra("topic_id", topicEntity.getFid());
			intent.putExtra("name", topicEntity.getName());
			intent.putExtra("logo", topicEntity.getLogo());
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}

}
