/*
 * Shows a home-feed block: a looping banner gallery plus story and topic lists, all filled from
 * one POST to the index endpoint. The constructor inflates the layout and calls requestInfo. The
 * network callback parses the JSON into dynamicInfoEntity and sends message 0, so all view
 * building happens in the handler. Message 0 also starts a timer whose task, every 7 seconds,
 * advances the gallery by sending message 2. The most recently constructed instance is published
 * through the static getView until it is detached.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.BannerEntity;
import com.dalrarel.baitiao.entity.DynamicInfoEntity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DynamicInfoView extends LinearLayout {
	public ArrayList<BannerEntity> bannerList;
	private final String DYNAMIC_URL=String.format("%sapi-index-index", AppConstants.BASE_URL);
	/**
	 * Sent as the "page" parameter; nothing in this class changes it, so each request asks for
	 * page 1.
	 */
	private int mPage = 1;
	Gallery banners;
	ImageAdapter adapter;
	LinearLayout storyView;
	LinearLayout topicView;
	DynamicInfoEntity dynamicInfoEntity;
	/**
	 * Runs on the Timer's background thread, so it only reads the current selection and posts
	 * message 2; the handler applies index to the gallery. Example: with item 4 selected, index
	 * becomes 5.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			Message m = new Message();
			m.what = 2;
			index = banners.getSelectedItemPosition();
			index++;
			handler.sendMessage(m);
		}
	};
	/**
	 * Created without an explicit Looper, so it delivers on the thread that constructs this view.
	 * Message 0 renders the fetched data and message 2 moves the banner selection.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				bannerList=dynamicInfoEntity.getDynamic().getBannerList();
				adapter=new ImageAdapter(DynamicInfoView.this,getContext(), bannerList);
				banners.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// The first tick comes 7 seconds after the data arrives and then repeats every 7
				// seconds until onDetachedFromWindow cancels the timer.
				timer = new Timer();
				timer.schedule(task, 7 * 1000, 7 * 1000);
				if (TargetTypeView.getTargetViews() != null) {
					System.out.println("----------targets");
					TargetTypeView.getTargetViews().setValue(dynamicInfoEntity.getTarget());
				}
				ArrayList<TopicEntity> storyList = dynamicInfoEntity.getDynamic().getStoryList();
				if (storyList != null) {
					// Story rows are cleared before rebuilding, while topic rows below are
					// appended to whatever topicView already holds.
					storyView.removeAllViews();
					for (int i = 0; i < storyList.size(); i++) {
						StoryItemView itemView = new StoryItemView(getContext(), storyList.get(i));
						storyView.addView(itemView);
					}
				}
				ArrayList<TopicEntity> topicList = dynamicInfoEntity.getDynamic().getTopicList();
				if (topicList != null) {
					for (int i = 0; i < topicList.size(); i++) {
						TopicItemView itemView = new TopicItemView(getContext(), topicList.get(i));
						topicView.addView(itemView);
					}
				}
				break;

			case 2:
				banners.setSelection(index);
				break;
			}

		}

	};
	int index = 0;
	Timer timer;
	public static DynamicInfoView getView() {
		return view;
	}

	private static DynamicInfoView view;

	public DynamicInfoView(Context context) {
		this(context, null, 0);
	}

	public DynamicInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public DynamicInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.dynamic_info, this);
		// Published before the request starts, so getView returns this instance even while data is
		// still loading.
		view = this;
		banners = (Gallery) findViewById(R.id.galley);
		bannerList = new ArrayList<>();
		storyView = (LinearLayout) findViewById(R.id.story_view);
		topicView = (LinearLayout) findViewById(R.id.topic_view);
		requestInfo();
	}

	/**
	 * 请求活动等信息
	 */
	private void requestInfo() {
		Activity context = (Activity) getContext();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + mPage);
		AppUtils.addCommonParams(params, DYNAMIC_URL);
		new JsonResponseHandler(context, new ErrorMessageCallback() {

			@Override
			public void showError(String message) {
				PromptDialog promptDialog = new PromptDialog(getContext(), "提示");
				promptDialog.show();
				promptDialog.setContent(message);
			}
		}).post(new ResultCallback() {

			@Override
			public void displayResult(int status, String result) {
				// Parsing happens in the callback, and rendering is handed off through message 0
				// so that view changes run on the handler's thread.
				dynamicInfoEntity = JSON.parseObject(result, DynamicInfoEntity.class);
				handler.sendEmptyMessage(0);
			}

		}, DYNAMIC_URL, params);

	}

	/**
	 * A static nested class, so it holds the owner explicitly to reach the view's context and
	 * resources when building images.
	 */
	static class ImageAdapter extends BaseAdapter {
	    private final DynamicInfoView owner;

		private ArrayList<BannerEntity> bannerList = new ArrayList<BannerEntity>();
	    private Context context;
	    public ImageAdapter(DynamicInfoView dynamicInfoView,Context context,ArrayList objList){
	    	owner=dynamicInfoView;
	    	this.context=context;
	    	bannerList=objList;
	    }
	    
		@Override
		public int getCount() {
			// Reporting Integer.MAX_VALUE for any non-empty list lets the gallery scroll forward
			// without end; positions are folded back onto the list with modulo.
			if(bannerList!=null && !bannerList.isEmpty()){
				return Integer.MAX_VALUE;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			// Example: with 3 banners, position 7 maps to 7 % 3 = 1. The wrapped index is
			// returned, not the BannerEntity.
			if(position>=bannerList.size()){
				position=position % bannerList.size();
			}
			return position;
		}

		@Override
		public long getItemId(int position) {
			if(position>=bannerList.size()){
				position=position % bannerList.size();
			}
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int realIndex=position;
			//循环展示，取余得到真实位置
			if(position>=bannerList.size()){
				realIndex=position % bannerList.size();
			}
			SimpleDraweeView imageView=new SimpleDraweeView(owner.getContext());
			GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(owner.getResources());
			imageView.setHierarchy(builder
		            .setFadeDuration(300)
		            .setPlaceholderImage(owner.getResources().getDrawable(R.drawable.icon))
		            .setPressedStateOverlay(owner.getResources().getDrawable(R.color.press_over))
		            .build());
			// The width-to-height ratio is 1.56, so a banner 780 pixels wide is laid out 500
			// pixels tall.
			imageView.setAspectRatio(1.56f);
			imageView.setImageURI(Uri.parse(bannerList.get(realIndex).getPic()));
			Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			return imageView;
		}
	    
	  }
	
	public DynamicInfoEntity getDynamicInfoEntity() {
		return dynamicInfoEntity;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
		}
		// Drops queued selection moves so that none run against a detached view.
		handler.removeMessages(2);
		// Clears the static reference only if it still points here, so a newer instance that has
		// already replaced it is kept.
		if (view == this) {
			view = null;
		}
	}
	
}
