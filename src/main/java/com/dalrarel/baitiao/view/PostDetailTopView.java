/*
 * Builds the header of a post detail screen. The constructor inflates a layout, fills it from a
 * PostEntity and adds one ImageItemView per image, using the story layout when type is "1".
 * Tapping the like count calls doLike, which posts the toggle to the server. Its result callback
 * flips is_like and the count on the shared postEntity, then sends mHandler a message that redraws
 * the icon and the number.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.entity.PostImageEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class PostDetailTopView extends LinearLayout implements View.OnClickListener {

	Context context;
	/**
	 * Shared with the like callback, which changes is_like and likes in place; throughout this
	 * class is_like 0 is treated as the liked state.
	 */
	PostEntity postEntity;
	TextView likeCountText;
	private String type;
	private final String LIKE_URL = String.format("%sapi-mylike-dolike", AppConstants.BASE_URL);
	// what == 0: show liked icon, what == 1: show not-liked icon
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0){
				Drawable d = getResources().getDrawable(R.drawable.like_red);
				// setCompoundDrawables draws with the drawable's own bounds, so they are set to
				// its minimum size first; without this the icon has zero size.
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				likeCountText.setCompoundDrawables(d, null, null, null);
				likeCountText.setText(postEntity.getLikes());
			} else if(msg.what == 1){
				Drawable d = getResources().getDrawable(R.drawable.like_btn);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				likeCountText.setCompoundDrawables(d, null, null, null);
				likeCountText.setText(postEntity.getLikes());
			}
		}
	};

	/**
	 * Both shorter constructors pass a null AttributeSet and defStyle 0, so all setup happens in
	 * the five-argument constructor.
	 */
	public PostDetailTopView(Context context, PostEntity postEntity, String type) {
		this(context, null, postEntity, type);
	}
	
    public PostDetailTopView(Context context, AttributeSet attrs, PostEntity postEntity, String type) { 
        this(context, attrs, 0,  postEntity, type);  
    }  
    
	public PostDetailTopView(Context context, AttributeSet attrs, int defStyle, PostEntity postEntity, String type) {
		super(context, attrs, defStyle);
		this.postEntity = postEntity;
		this.context = context;
		this.type = type;
		// Inflating with this view as root attaches the layout's children directly, so the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.post_detail_top_item_view, this);
		TextView userName = (TextView) findViewById(R.id.post_username);
		TextView postCreateText = (TextView) findViewById(R.id.post_create);
		TextView postSubject = (TextView) findViewById(R.id.post_title);
		
		TextView amount_text = (TextView)findViewById(R.id.amount_text);
		TextView time_text = (TextView)findViewById(R.id.time_text);
		LinearLayout mark_view = (LinearLayout)findViewById(R.id.mark_view);
		
		SimpleDraweeView userProfile = (SimpleDraweeView) findViewById(R.id.post_profile);
		LinearLayout imagesLayout = (LinearLayout) findViewById(R.id.post_images);
		LinearLayout imagesStoroyLayout = (LinearLayout) findViewById(R.id.story_images);
		likeCountText = (TextView) findViewById(R.id.like_count);
		TextView descriptionText = (TextView) findViewById(R.id.post_des);
		
		userName.setText(postEntity.getCreated_username());
		postCreateText.setText(postEntity.getCreated_time());
		postSubject.setText(postEntity.getSubject());
		// Only the liked state (is_like 0) swaps the icon here; any other value keeps the layout's
		// default drawable.
		if(postEntity.getIs_like() == 0){
			Drawable d = getResources().getDrawable(R.drawable.like_red);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			likeCountText.setCompoundDrawables(d, null, null, null);
		}
		likeCountText.setText(postEntity.getLikes());
		userProfile.setImageURI(Uri.parse(postEntity.getCreated_avatar()));
		
		ArrayList<PostImageEntity> imageArrayList = postEntity.getDes();
		likeCountText.setOnClickListener(this);
		// Type "1" colours the subject red, hides the post image strip, shows the story layout
		// with amount and date, and renders the plain description; any other value, null included,
		// renders the description from topic_desc with the tags wrapped as "#  tags  #".
		if("1".equals(type)){
			postSubject.setTextColor(getContext().getResources().getColor(R.color.red_color));
			imagesLayout.setVisibility(View.GONE);
			imagesStoroyLayout.setVisibility(View.VISIBLE);
			amount_text.setText(postEntity.getAmount());
			time_text.setText(postEntity.getDate());
			descriptionText.setText(Html.fromHtml(postEntity.getSub_descript()));
			mark_view.setVisibility(View.VISIBLE);
		} else {
			descriptionText.setText(Html.fromHtml(getResources().getString(R.string.topic_desc, String.format("#  %s  #", postEntity.getTags()), postEntity.getSub_descript())));
		}
		// imageArrayList must be non-null; an empty list simply adds no image views.
		for(int i = 0; i < imageArrayList.size(); i++){
			PostImageEntity image = imageArrayList.get(i);
			ImageItemView imageItem = new ImageItemView(context, image);
			if("1".equals(type)){
				imagesStoroyLayout.addView(imageItem);
			} else {
				imageItem.changeBg();
				imageItem.getItemText().setVisibility(View.GONE);
				imagesLayout.addView(imageItem);
			}
		}
		
	}
	
	/**
	 * Sends the opposite of the current state: is_like 0 posts "1", anything else posts "0".
	 * Example: likes "12" and is_like 0 send is_like=1; on the result is_like becomes 1, likes
	 * becomes "11", and message 1 shows like_btn.
	 */
	private void doLike(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("tid", postEntity.getTid());
		params.put("is_like", (postEntity.getIs_like() == 0) ? "1" : "0");
		AppUtils.addCommonParams(params, LIKE_URL);
		
		// The cast requires the view to be built with an Activity context; otherwise the first tap
		// throws ClassCastException.
		JsonResponseHandler responseHandler = new JsonResponseHandler((Activity)context, new ErrorMessageCallback() {
			
			@Override
			public void showError(String msg) {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
		responseHandler.post(new ResultCallback() {
			
			@Override
			public void displayResult(int errCode, String msg) {
				if(postEntity.getIs_like() == 0){
					Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
					postEntity.setIs_like(1);
					// parseInt throws NumberFormatException if likes is not a decimal integer
					// string.
					int count = Integer.parseInt(postEntity.getLikes());
					postEntity.setLikes((count - 1) + "");
					mHandler.sendEmptyMessage(1);
				} else {
					Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
					postEntity.setIs_like(0);
					int count = Integer.parseInt(postEntity.getLikes());
					postEntity.setLikes((count + 1) + "");
					mHandler.sendEmptyMessage(0);
				}
			}
		}, LIKE_URL, params);
	}

	@Override
	public void onClick(View v) {
		// The listener is attached only to likeCountText, so this id check matches that view.
		if(v.getId() == R.id.like_count){
			doLike();
		}
	}
}
