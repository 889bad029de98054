/*
 * Shows a post with its replies and lets the user reply. onCreate reads the post id and type from
 * the intent, defaulting the type to "0", and initViews wires the list to a PostReplyAdapter over
 * postList before the first loadPosts request. Loading POSTs page, tid, is_story and a page size
 * of 10 to the read endpoint and passes the result to PostListCallback. Sending a reply POSTs the
 * comment text and the pid held by PostDetailReplyView to the reply endpoint. A static instance
 * lets other classes reach this screen while it is alive.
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

/**
 * 帖子详情
 */

public class PostDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts at 1 and goes into each load request as a string.
     */
    private int page = 1;
    private String tid;
    private String defaultStoryFlag = "0";
    private String isStory;
    List<PostEntity> postList;
    PostReplyAdapter adapter;
    /**
     * Both endpoints are BASE_URL with a path appended, fixed when the activity is constructed.
     */
    private final String readPostUrl = String.format("%sapi-read-dorun", AppConstants.BASE_URL);
    private final String replyUrl = String.format("%sapi-post-doreply", AppConstants.BASE_URL);
    EditText commentEditText;
    private static PostDetailActivity instance;

    public static PostDetailActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.post_detail_info);
        postList = new ArrayList<>();
        instance = this;
        // no floor of this post is tapped yet
        PostDetailReplyView.setdefualtPid();
        Intent intent = getIntent();
        if (intent != null) {
            tid = intent.getStringExtra("tid");
            isStory = intent.getStringExtra("type");
            // A missing or invalid type extra falls back to "0", which is sent as is_story and
            // given to the adapter.
            if (!AppUtils.isValidValue(isStory)) {
                isStory = "0";
            }

        }

        initViews();
    }


    private void initViews() {
        ImageView backButton = (ImageView)findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        ListView listView = (ListView)findViewById(R.id.post_list);

        findViewById(R.id.comment_button).setOnClickListener(this);
        commentEditText = (EditText)findViewById(R.id.comment_edit_text);


        // The adapter wraps postList, which onCreate has already created, so the first load has a
        // list to fill.
        adapter = new PostReplyAdapter(this, postList, isStory);
        listView.setAdapter(adapter);

        loadPosts();

    }

    void loadPosts() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("tid", tid);//帖子id
        params.put("is_story", isStory);
        params.put("perpage", "10");
        // Common parameters are added after the request fields and are keyed to this URL.
        AppUtils.addCommonParams(params, readPostUrl);
        JsonResponseHandler postHandler = new JsonResponseHandler(this, new PostDetailErrorCallback(this));
        postHandler.post(new PostListCallback(this) , readPostUrl, params);
    }


    private void sendReply() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("tid", tid);//帖子id
        params.put("atc_content", commentEditText.getText().toString());//回复内容
        params.put("pid", PostDetailReplyView.getPid());

        AppUtils.addCommonParams(params, replyUrl);
        // Reply errors go to PostListErrorCallback, not to the PostDetailErrorCallback used for
        // loading.
        JsonResponseHandler replyHandler = new JsonResponseHandler(PostDetailActivity.this, new PostListErrorCallback(PostDetailActivity.this));

        replyHandler.post(new PostReplyCallback(PostDetailActivity.this), replyUrl, params);
    }

    public EditText getCommentEditText() {
        return commentEditText;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.comment_button) {
            // Only text accepted by isValidValue is sent; otherwise a toast asks for a comment.
            if (AppUtils.isValidValue(commentEditText.getText().toString())) {
                sendReply();
            } else {
                Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this screen, so a newer instance survives an older
        // one's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
