/*
 * Shows the replies under one post and lets the user add a reply. onCreate reads pid and tid from
 * the intent and resets PostDetailReplyView's selected pid. initViews then sets an adapter over
 * replyList on the list and requests one page of replies for pid. The comment button posts the
 * input text to the reply endpoint for tid, either under the tapped reply or under pid. Each
 * request gets its own result and error callback, all handed this activity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.PostReplyAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.PostDetailReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreReplyListActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.post_detail_info);

		postEntity = new PostEntity();
		Intent intent = getIntent();
		if (intent != null) {
			postPid = intent.getStringExtra("pid");
			threadTid = intent.getStringExtra("tid");
		}
		// no reply of this page is tapped yet
		PostDetailReplyView.setdefualtPid();
		initViews();
	}

	PostReplyAdapter replyAdapter;
	List<PostEntity> replyList;
	private PostEntity postEntity;
	EditText commentInput;
	private String threadTid, postPid;
	private final String replyListUrl = String.format("%sapi-read-replyList",
			AppConstants.BASE_URL);


	private void initViews() {
		((ImageView) findViewById(R.id.back_btn)).setOnClickListener(this);
		ListView mListview = (ListView) findViewById(R.id.post_list);
		findViewById(R.id.comment_button).setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.comment_edit_text);

		replyList = new ArrayList<PostEntity>();
		replyAdapter = new PostReplyAdapter(this, replyList, "0");
		mListview.setAdapter(replyAdapter);
		loadReplies();

	}

	private int pageIndex = 1;

	private final String replyUrl = String.format("%sapi-post-doreply",
			AppConstants.BASE_URL);

	/**
	 * 提交评论
     */
	private void submitReply() {
		Map params = new HashMap<String,String>();
		params.put("tid",threadTid);
		params.put("atc_content", commentInput.getText().toString());
		// The reply's pid is the tapped reply's (PostDetailReplyView.getPid()), or with none tapped
		// this page's floor, postPid from the intent.
		params.put("pid", "0".equals(PostDetailReplyView.getPid()) ? postPid : PostDetailReplyView.getPid());
		// Added after tid, content and pid are in the map, with the same URL the post uses.
		AppUtils.addCommonParams(params, replyUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, new MoreReplyErrorCallback(this));
		handler.post(new ReplyCallback(this), replyUrl, params);
	}

	/**
	 * 加载更多回复
     */
	private void loadReplies() {
		Map param = new HashMap();
		// pageIndex starts at 1 and perpage is 10, so this asks for the first ten replies; the
		// page number is sent as a string.
		param.put("page", pageIndex+"");
		param.put("pid", postPid);
		param.put("perpage", "10");
		AppUtils.addCommonParams(param, replyListUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this,new MoreReplyErrorCallback2(this));
		handler.post(new MoreReplyResultCallback(this), replyListUrl, param);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.comment_button) {
			// Only text that AppUtils.isValidValue accepts is posted; anything else stops at a
			// toast and sends nothing.
			if (AppUtils.isValidValue(commentInput.getText().toString())) {
				submitReply();
			} else {
				Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.back_btn) {
			finish();
		}

	}


}
