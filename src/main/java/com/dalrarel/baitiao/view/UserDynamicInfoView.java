/*
 * Shows a paginated, pull-to-refresh list of posts for one space_id, loaded from the
 * api-my-article endpoint. The constructor builds the list with a 46 dp transparent header and a
 * footer that can't be selected, wires the refresh and last-row listeners, then requests page 1.
 * Refresh resets mPage to 1 and clears threadList, while the adapter's last-item callback advances
 * mPage and requests the next page. Each response is parsed into a DynamicEntity and sent to
 * handler, which appends its threads to threadList and notifies the adapter.
 */
package com.dalrarel.baitiao.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TopicAdapter2;
import com.dalrarel.baitiao.adapter.TopicLastItemListener;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.DynamicEntity;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserDynamicInfoView extends LinearLayout {

	RefreshableListView listView;
	TopicAdapter2 topicAdapter;
	ArrayList<TopicEntity> threadList;
	DynamicEntity dynamicInfoEntity;
	private final String USER_DYNAMIC_URL = String.format("%sapi-my-article",AppConstants.BASE_URL);
	private String space_id;
	ProgressBar footerProgress;
	TextView footerText;
	/**
	 * 1-based page number sent as "page" with each request; refresh sets it back to 1 and reaching
	 * the last row adds 1.
	 */
	int mPage = 1;

	public UserDynamicInfoView(Context context,String space_id) {
		super(context);
		this.space_id = space_id;
		LayoutInflater.from(context).inflate(R.layout.user_dynamic_info_view, this);
		listView = (RefreshableListView) findViewById(R.id.user_listview);
		threadList = new ArrayList<TopicEntity>();
		LinearLayout headerEmpty = new LinearLayout(context);
		headerEmpty.setBackgroundResource(R.color.transparent);
		// threadList is passed in here and later changed in place by refresh and by handler, each
		// followed by notifyDataSetChanged.
		topicAdapter = new TopicAdapter2(threadList, context, "homeType");
		AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Height is fixed at 46 dp converted to pixels, and the background is transparent, so the
		// header only adds space above the first row.
		headerParams.height = AppUtils.dpToPx(46);
		headerEmpty.setLayoutParams(headerParams);
		listView.addHeaderView(headerEmpty);
		listView.setAdapter(topicAdapter);
		View footer = LayoutInflater.from(context).inflate(
				R.layout.refreshable_list_footer, null);
		footerProgress = (ProgressBar) footer
				.findViewById(R.id.refreshable_footer_progress);
		footerText = (TextView) footer
				.findViewById(R.id.refreshable_footer_text);
		// Passing false for isSelectable keeps the footer row from acting as a clickable list
		// item.
		listView.addFooterView(footer,null,false);
		listView.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

					@Override
					public void onRefresh(RefreshableListView listView) {
						mPage = 1;
						footerProgress.setVisibility(View.GONE);
						// The list is emptied before the request so page 1 replaces the old rows.
						// The adapter is told at once so the ListView matches the emptied list.
						threadList.removeAll(threadList);
						topicAdapter.notifyDataSetChanged();
						requestInfo();
					}
				});
		topicAdapter.setLastOneListener(new TopicLastItemListener() {
			
			@Override
			public void onLastOneTrigger() {
				// The page is advanced before the request because requestInfo reads mPage when it
				// builds its params; the spinner shows and the text hides while loading.
				mPage += 1;
				footerProgress.setVisibility(View.VISIBLE);
				footerText.setVisibility(View.GONE);
				System.out.println("      onLastOneTrigger");
				requestInfo();
			}
		});
		requestInfo();
	}
	
	/**
	 * Sends the current mPage and space_id, so callers set mPage first. getContext() must be an
	 * Activity or the cast throws ClassCastException. On failure a prompt dialog shows the error
	 * message; on success the refresh indicator stops before the result is parsed.
	 */
	final void requestInfo(){
		Activity activity = (Activity) getContext();
		Map<String, String> get_params = new HashMap<String, String>();
		get_params.put("page", mPage + "");
		get_params.put("space_id", space_id);
		AppUtils.addCommonParams(get_params, USER_DYNAMIC_URL);
		new JsonResponseHandler(activity, new ErrorMessageCallback() {
			
			@Override
			public void showError(String errorMsg) {
				PromptDialog prompDialog = new PromptDialog(getContext(), "提示");
				prompDialog.show();
				prompDialog.setContent(errorMsg);
				
			}
		}).post(new ResultCallback(){

			@Override
			public void displayResult(int code, String content) {
				listView.completeRefreshing();
				// The parsed result is passed with the message. The handler appends it, so the list and
				// notifyDataSetChanged change together on the handler's thread.
				dynamicInfoEntity = JSON.parseObject(content, DynamicEntity.class);
				handler.obtainMessage(0, dynamicInfoEntity).sendToTarget();
			
				
			}
			
		}, USER_DYNAMIC_URL, get_params);
	}
	
	/**
	 * what 0 carries a DynamicEntity whose thread list is appended to threadList, followed by an
	 * adapter notify; any other what is ignored.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				threadList.addAll(((DynamicEntity) msg.obj).getThreadList());
				topicAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};
}
