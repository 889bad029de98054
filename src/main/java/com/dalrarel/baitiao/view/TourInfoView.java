/*
 * Shows a list of topics in a vertical panel and fills the list from the server as soon as the
 * panel is built. The constructor inflates the layout and binds an adapter to the list it keeps.
 * It then stores the forum id and sort key and calls requestInfo. requestInfo posts the query; its
 * result callback appends the parsed topics to the shared list and sends message 0 to the handler,
 * which tells the adapter to redraw. A helper can also size any ListView to the sum of its rows.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TopicAdapter2;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourInfoView extends LinearLayout {

	/**
	 * Built once per instance by appending the topic path to the configured base URL.
	 */
	private final String TOUR_INFO_URL = String.format("%sapi-topic-dorun", AppConstants.BASE_URL);

	private LinearLayout tourView;
	List<TopicEntity> topicList;
	TopicAdapter2 adapter;
	private ListView tourListView;
	/**
	 * Page index sent as the page parameter; it starts at 0.
	 */
	private int mPage = 0;
	/**
	 * Rows asked for per request under every sort order except postdate.
	 */
	private int PAGE_SIZE = 5;
	private String id;
	private String orderby;
	/**
	 * The context must be an Activity because requestInfo casts it, and id and orderby are stored
	 * before requestInfo because it reads both.
	 */
	@SuppressLint("NewApi")
	public TourInfoView(Context context, AttributeSet attrs, int defStyle, String id,String orderby) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.tour_info_view,
				this);
		tourView = (LinearLayout) findViewById(R.id.tour_view);
		tourListView = (ListView) findViewById(R.id.tour_list_view);
		topicList = new ArrayList<TopicEntity>();
		adapter = new TopicAdapter2(topicList, getContext());
		tourListView.setAdapter(adapter);
		this.id = id;
		this.orderby = orderby;
		requestInfo();
	}

	public TourInfoView(Context context, AttributeSet attrs, String id,String orderby) {
		this(context, attrs, 0,id,orderby);
	}

	public TourInfoView(Context context,String id,String orderby) {
		this(context, null, 0,id,orderby);
	}

	private void requestInfo() {
		Activity context = (Activity) getContext();
		JsonResponseHandler response = new JsonResponseHandler(context,
				new ErrorMessageCallback() {
					@Override
					public void showError(String error) {
						PromptDialog dialog = new PromptDialog(getContext(),
								"提示");
						dialog.show();
						dialog.setContent(error);
					}
				});

		Map<String, String> map = new HashMap<String, String>();
		map.put("page", mPage + "");
		map.put("fid", id);
		map.put("orderby", orderby);
		// Sorting by postdate asks for a single topic; any other sort asks for PAGE_SIZE rows, 5
		// by default. orderby must not be null here.
		if(orderby.equals("postdate")){
			map.put("perpage", "1");
		}else{
			map.put("perpage", PAGE_SIZE+"");
		}
		AppUtils.addCommonParams(map, TOUR_INFO_URL);
		response.post(new ResultCallback() {
			@Override
			public void displayResult(int code, String result) {
				// Results are appended, not replaced, so topics from each call add up in the list
				// the adapter shows; the adapter only learns of them when the handler runs.
				topicList.addAll(JSON.parseArray(result, TopicEntity.class));
				handler.sendEmptyMessage(0);
						}
		}, TOUR_INFO_URL, map);
	}

	/**
	 * Bound to the thread that built the view; message 0 is the only one it acts on.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	/**
	 * Sums the measured height of every row, adds one divider between each pair of rows, and sets
	 * the total as the list's fixed height. Example: three rows of 100 px with 2 px dividers give
	 * 300 + 2 × 2 = 304. With an empty adapter the divider term uses count − 1 = −1.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		
		
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
 
		if (listAdapter == null) {
			return;
		}
 
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// Both specs of 0 mean UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
 
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		System.out.println("----totalHeight" + totalHeight);
		
		listView.setLayoutParams(params);
	}
}
