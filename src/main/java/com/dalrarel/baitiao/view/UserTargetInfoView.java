/*
 * Shows a paginated, pull-to-refresh list of targets for one space_id from the api-my-target
 * endpoint, reusing the posts list layout. The constructor adds a 46 dp transparent header and a
 * footer that can't be selected, wires refresh and last-row paging, sets the adapter and requests
 * page 1. Refresh resets mPage to 1 and clears targetList; the adapter's last-item callback
 * advances mPage and asks for the next page. Each response's targetList array is parsed with
 * fastjson and appended inside the result callback itself, with no Handler in between.
 */
package com.dalrarel.baitiao.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TargetAdapter;
import com.dalrarel.baitiao.adapter.TargetLastItemListener;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTargetInfoView extends LinearLayout {

	RefreshableListView listView;
	List<TargetEntity> targetList;
	TargetAdapter targetAdapter;
	private final String USER_TARGET_URL = String.format("%sapi-my-target",AppConstants.BASE_URL);
	private String space_id;
	ProgressBar footerProgress;
	TextView footerText;
	/**
	 * 1-based page number sent as "page"; only the refresh and last-row listeners change it.
	 */
	int mPage = 1;
	public UserTargetInfoView(Context context,String space_id) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.user_dynamic_info_view, this);
		this.space_id = space_id;
		listView = (RefreshableListView) findViewById(R.id.user_listview);
		targetList = new ArrayList<TargetEntity>();
		targetAdapter = new TargetAdapter(targetList, context);
		LinearLayout headerEmpty = new LinearLayout(context);
		headerEmpty.setBackgroundResource(R.color.transparent);
		AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Fixed 46 dp spacer above the first row, converted to pixels; the transparent background
		// leaves it blank.
		headerParams.height = AppUtils.dpToPx(46);
		headerEmpty.setLayoutParams(headerParams);
		listView.addHeaderView((View) headerEmpty);
		
		View footer = LayoutInflater.from(context).inflate(
				R.layout.refreshable_list_footer, null);
		// 设置列表底部视图
		footerProgress = (ProgressBar) footer
				.findViewById(R.id.refreshable_footer_progress);
		footerText = (TextView) footer
				.findViewById(R.id.refreshable_footer_text);
		// Passing false for isSelectable keeps the footer from acting as a clickable item.
		listView.addFooterView(footer,null,false);
		listView.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

					@Override
					public void onRefresh(RefreshableListView listView) {
						mPage = 1;
						footerProgress.setVisibility(View.GONE);
						// Emptied before the page 1 request, and the adapter is notified of the
						// emptied list right away.
						targetList.removeAll(targetList);
						targetAdapter.notifyDataSetChanged();
						requestInfo();
					}
				});
		targetAdapter.setLastOneListener(new TargetLastItemListener() {
			
			@Override
			public void onLastOneTrigger() {
				// Advanced before requestInfo because the request reads mPage when building its
				// params.
				mPage += 1;
				footerProgress.setVisibility(View.VISIBLE);
				footerText.setVisibility(View.GONE);
				System.out.println("      onLastOneTrigger");
				requestInfo();
			}
		});
		listView.setAdapter(targetAdapter);
		requestInfo();
	}
	
	/**
	 * Uses mPage and space_id as they are at call time. getContext() must be an Activity or the
	 * cast throws ClassCastException. Errors are shown in a prompt dialog.
	 */
	final void requestInfo(){
		Activity activity = (Activity) getContext();
		Map<String, String> get_params = new HashMap<String, String>();
		get_params.put("page", mPage + "");
		get_params.put("space_id", space_id);
		AppUtils.addCommonParams(get_params, USER_TARGET_URL);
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
				try {
					listView.completeRefreshing();
					// optJSONArray returns null when the key is missing or not an array, so such a
					// response adds nothing. Malformed JSON is caught and only printed, after the
					// refresh indicator has already stopped.
					JSONArray targetArray = new JSONObject(content).optJSONArray("targetList");
					if(targetArray!=null){
						// Unlike the posts view, rows are appended here, and the adapter is notified
						// right away.
						targetList.addAll(JSON.parseArray(targetArray.toString(), TargetEntity.class));
						targetAdapter.notifyDataSetChanged();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			
				
			}
			
		}, USER_TARGET_URL, get_params);
	}
}
