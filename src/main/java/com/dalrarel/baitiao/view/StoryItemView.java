/*
 * Builds one list row for a topic from the story_item_view layout, filling it once in the
 * constructor from a TopicEntity and a type string. Type "2" shows the top and value sections,
 * hides the bottom section and fills the "1"-suffixed fields plus like and reply counts; any other
 * type fills the plain fields. A click on the avatar opens the author's home screen and a click on
 * the row opens the post detail screen, both reading the topic stored at construction.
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
import com.dalrarel.baitiao.activity.PostDetailActivity;
import com.dalrarel.baitiao.activity.UserHomeActivity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressLint("NewApi") public class StoryItemView extends LinearLayout implements View.OnClickListener {
	
	/**
	 * Type "1" selects the default layout and is also the type always sent to the detail screen on
	 * a row click.
	 */
	private static final String DEFAULT_TYPE = "1";
	private static final String MIX_TYPE = "2";
	private TopicEntity topicEntity;
	private Context context;
	private String type;

	public StoryItemView(Context context, TopicEntity topicEntity) {
		this(context, null, 0, topicEntity, DEFAULT_TYPE);
	}
	public StoryItemView(Context context, TopicEntity topicEntity , String type) {
		this(context, null, 0, topicEntity, type);
	}
	public StoryItemView(Context context, AttributeSet attrs, TopicEntity topicEntity , String type) {
		this(context, attrs, 0, topicEntity, type);
	}

	/**
	 * Every shorter constructor ends here, with null attributes and style 0 where not given; the
	 * topic, context and type are kept for onClick, and the topic must be non-null because the
	 * layout is filled at once.
	 */
	public StoryItemView(Context context, AttributeSet attrs, int defStyle, TopicEntity topicEntity, String type) {
		super(context, attrs, defStyle);
		this.topicEntity = topicEntity;
		this.context = context;
		this.type = type;

		LayoutInflater.from(getContext()).inflate(R.layout.story_item_view, this);
		TextView title = (TextView) findViewById(R.id.story_title);
		TextView subject = (TextView) findViewById(R.id.story_subject);
		TextView likes = (TextView) findViewById(R.id.story_like_count);
		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.story_bottom_view);
		SimpleDraweeView profile = (SimpleDraweeView) findViewById(R.id.story_profile);
		SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.story_image);
		TextView time = (TextView) findViewById(R.id.story_time);
		
		profile.setOnClickListener(this);
		findViewById(R.id.story_layout).setOnClickListener(this);
		// The ratio is width over height, so an image 300 pixels wide is drawn 200 pixels high.
		image.setAspectRatio(1.5f);
		// Only the exact string "2" selects the mixed layout; anything else, including "1", takes
		// the default branch.
		if(type.equals(MIX_TYPE)){
			findViewById(R.id.story_top_view).setVisibility(VISIBLE);
			findViewById(R.id.story_value_view).setVisibility(VISIBLE);
			findViewById(R.id.story_bottom_view).setVisibility(GONE);
			TextView mix_likes = (TextView) findViewById(R.id.story_like_count);
			TextView mix_replies = (TextView) findViewById(R.id.story_comment_count);
			TextView mix_title = (TextView) findViewById(R.id.story_title1);
			TextView mix_subject = (TextView) findViewById(R.id.story_subject1);
			SimpleDraweeView mix_profile = (SimpleDraweeView) findViewById(R.id.story_profile1);
			TextView mix_time = (TextView) findViewById(R.id.story_time1);
			
			mix_profile.setImageURI(Uri.parse(topicEntity.getCreated_avatar()));
			mix_title.setText(topicEntity.getCreated_username());
			mix_subject.setText(topicEntity.getSubject());
			mix_time.setText(topicEntity.getCreated_time());
			likes.setText(topicEntity.getLikes());
			mix_likes.setText(topicEntity.getLikes());
			mix_replies.setText(topicEntity.getReplies());
			
		}else{
			title.setText(topicEntity.getCreated_username());
			profile.setImageURI(Uri.parse(topicEntity.getCreated_avatar()));
			subject.setText(topicEntity.getSubject());
			time.setText(topicEntity.getCreated_time());
			likes.setText(topicEntity.getLikes());
		}
		
		// Only the first thumbnail is shown, in both layouts, so getThumb() needs at least one
		// entry here.
		image.setImageURI(Uri.parse(topicEntity.getThumb()[0]));
		
	}

	@Override
	public void onClick(View v) {
	
		// Routes by view id; the listener is registered only on the avatar and on the whole row in
		// the constructor.
		if(v.getId() == R.id.story_image){
			// clicks on the image itself do nothing
		}else if(v.getId() == R.id.story_profile){
			
			
			Intent intent = new Intent(context , UserHomeActivity.class);
			intent.putExtra("user_id", topicEntity.getCreated_userid());
			intent.putExtra("user_name", topicEntity.getCreated_username());
			intent.putExtra("user_logo", topicEntity.getCreated_avatar());
			intent.putExtra("profile", topicEntity.getProfile());
			context.startActivity(intent);
			
		}else if(v.getId() == R.id.story_layout){
			
			// The detail screen is told type "1" whatever layout this row uses.
			Intent intent = new Intent(context , PostDetailActivity.class);
			intent.putExtra("tid" , topicEntity.getTid());
			intent.putExtra("type" , DEFAULT_TYPE);
			context.startActivity(intent);
		}
		
	}

	
	
}
