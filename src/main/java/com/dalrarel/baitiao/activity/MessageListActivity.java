/*
 * Requests the first page of type-1 notices from the notice index and hands the response to
 * MessageListCallback, with MessageListErrorCallback for failures; both get this activity.
 * initViews runs first, so listView and the back button's listener are in place before the request
 * is sent.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.Message;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class MessageListActivity extends BaseActivity {
	ListView listView;
	private final String listUrl = String.format("%s%s",AppConstants.BASE_URL,"api-notice-index");
	List<Message> messages = new ArrayList<Message>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list_activity);

		initViews();
		loadMessages();
	}

	/**
	 * 加载消息
     */
	private void loadMessages() {
		Map params = new HashMap();
		// Both values are fixed strings, so every load asks for the same page.
		params.put("page", "1");
		params.put("type", "1");
		AppUtils.addCommonParams(params,listUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, new MessageListErrorCallback(this));
		handler.post(new MessageListCallback(this), listUrl, params);
	}

	/**
	 * 初始化界面
     */
	private void initViews() {
		listView = (ListView) findViewById(R.id.message_list);
		findViewById(R.id.back_btn).
                setOnClickListener(new MessageListBackListener(this));
	}
}
