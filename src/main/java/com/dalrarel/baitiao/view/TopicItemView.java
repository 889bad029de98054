/*
 * Builds one topic card from a TopicEntity: subject, author, time, a tag-prefixed description,
 * reply and like counts, the avatar and up to two thumbnails. All content is set once in the
 * constructor, and the entity is kept so onClick can open the author's home page or the post
 * detail.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.activity.UserHomeActivity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressLint("NewApi")
public class TopicItemView extends LinearLayout implements View.OnClickListener{
	private TopicEntity topicEntity;
	private Context context;
	
	private static int random = 0;
	
	public TopicItemView(Context context, AttributeSet attrs, int defStyleAttr, TopicEntity topicEntity) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		this.topicEntity = topicEntity;
		LayoutInflater.from(getContext()).inflate(R.layout.topic_item_view, this);
		TextView tvTitle = (TextView) findViewById(R.id.topic_title);
		TextView tvTime = (TextView) findViewById(R.id.topic_create);
		TextView tvDesc = (TextView) findViewById(R.id.topic_des);
		TextView tvCommentCount = (TextView) findViewById(R.id.topic_comment_count);
		TextView tvLikeCount = (TextView) findViewById(R.id.topic_like_count);
		SimpleDraweeView ivHead = (SimpleDraweeView) findViewById(R.id.profile);
		findViewById(R.id.topic_layout).setOnClickListener(this);
		ivHead.setOnClickListener(this);

		TextView tvUserName = (TextView) findViewById(R.id.username);
		tvTitle.setText(topicEntity.getSubject());
		tvUserName.setText(topicEntity.getCreated_username());
		tvTime.setText(topicEntity.getCreated_time());
		// Tags are wrapped as "#  tags  #" and formatted with the description into the topic_desc
		// string, which is then parsed as HTML.
		tvDesc.setText(Html.fromHtml(getResources().getString(R.string.topic_desc,String.format("#  %s  #", topicEntity.getTags()),topicEntity.getDesc())));
		
		tvCommentCount.setText(topicEntity.getReplies());
		tvLikeCount.setText(topicEntity.getLikes());
		ivHead.setImageURI(Uri.parse(topicEntity.getCreated_avatar()));
		
		// Usable width is the screen width minus the card margin on both sides; for example, a
		// 1080 px screen and a 20 px margin give 1040.
		int width = (int) (AppUtils.getScreenWidth(getContext()) - 2 * getContext().getResources()
						.getDimension(R.dimen.topic_view_margin_two));
		
		LinearLayout images = (LinearLayout) findViewById(R.id.topic_images);
		
		LayoutParams paramsImage = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// Every thumbnail gets the same fixed height, topic_image_height.
		paramsImage.height = (int) getContext().getResources().getDimension(
				R.dimen.topic_image_height);
		
		// thumb_num "0" hides the image row, "1" adds one full-width image from thumb[0], and any
		// other value adds two images from thumb[0] and thumb[1], so thumb must then hold at least
		// two URLs.
		if("0".equals(topicEntity.getThumb_num())){
			images.setVisibility(View.GONE);
		}else if("1".equals(topicEntity.getThumb_num())){
			paramsImage.width = width;
			addImageView(images, width, topicEntity.getThumb()[0], paramsImage);
		}else{
			// The two images split the width minus one margin: with width 1040 and margin 20, each
			// image is (1040 - 20) / 2 = 510 px wide, with a 20 px right margin.
			paramsImage.width = (int) (width - getContext().getResources()
					.getDimension(R.dimen.topic_view_margin_two))/2;
			for(int i = 0;i<2;i++){
				paramsImage.rightMargin = (int) getContext().getResources()
						.getDimension(R.dimen.topic_view_margin_two);
				// The same LayoutParams instance is passed for both images, so they share width,
				// height and margin.
				addImageView(images, paramsImage.width, topicEntity.getThumb()[i], paramsImage);
			}
		}
		
	}
	
	public TopicItemView(Context context, AttributeSet attrs, TopicEntity topicEntity) {
		this(context, attrs, 0, topicEntity);
	}
	
	public TopicItemView(Context context,TopicEntity topicEntity) {
		this(context, null, 0, topicEntity);
	}
	
	/**
	 * Adds a Fresco image with a 300 ms fade, center-crop scaling, the app icon as placeholder and
	 * a press overlay; its size comes from params.
	 */
	private void addImageView(LinearLayout parent, int width, String url, LayoutParams params) {
		SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
		simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(
				getResources()).setFadeDuration(300).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
				.setPlaceholderImage(getResources().getDrawable(R.drawable.icon))
				.setPressedStateOverlay(getResources().getDrawable(R.color.press_over))
				.build());
		simpleDraweeView.setImageURI(Uri.parse(url));
		parent.addView(simpleDraweeView, params);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The avatar opens UserHomeActivity with the author's id, name and avatar URL; the card
		// body opens PostDetailActivity with the topic's tid.
		if(v.getId() == R.id.profile){
			intent = new Intent(context,UserHomeActivity.class);
			intent.putExtra("user_id",topicEntity.getCreated_userid());
			intent.putExtra("user_name",topicEntity.getCreated_username());
			intent.putExtra("user_logo",topicEntity.getCreated_avatar());
			context.startActivity(intent);
		}else if(v.getId() == R.id.topic_layout){
			intent = new Intent(context,PostDetailActivity.class);
			intent.putExtra("tid", topicEntity.getTid());
			context.startActivity(intent);
		}
		
	}

}
