/*
 * Shows a shopping discovery screen: a header with forum information and a one-column list of
 * topics below it. onCreateView inflates the layout and calls bindViews, which finds the views,
 * wires the back button, sets up the list and starts two POST requests: one for forum details and
 * one for a page of threads. Each request has its own success and error callback object that is
 * handed this fragment. The list adapter is built on the shared topics list.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TopicAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.entity.TourTopEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.TargetTypeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingDiscoveryFragment extends Fragment {

    public static int height1;
    public static int height2;

    /**
     * The endpoint path is appended straight after BASE_URL with no separator added.
     */
    private final String forumApiUrl = String.format("%sapi-thread-forum", AppConstants.BASE_URL);
    private final String threadListUrl = String.format("%sapi-thread-dorun", AppConstants.BASE_URL);
    /**
     * Page index and page size sent with each thread request; sortOrder decides which ordering and
     * size are used.
     */
    private int page = 0;
    private int perPage = 2;
    private String sortOrder = "hot";

    @SuppressLint("ValidFragment")
    public ShoppingDiscoveryFragment() {
        // Required empty public constructor
    }

    // region 初始化及绑定视图
    TextView placeText;
    private View backButton;
    private TextView locationText;
    LinearLayout topicViews;

    SimpleDraweeView bannerView;
    TextView hotText;
    TextView moneyText;

    TourTopEntity tourTop;
    List<TopicEntity> topics;

    private RecyclerView recyclerView;
    TopicAdapter topicAdapter;
    Handler handler = new ShoppingDiscoveryHandler(this);
    BaseAdapter dataAdapter = new ShoppingDiscoveryAdapter(this);

    /**
     * Must run after recyclerView and topicAdapter are both assigned, or it would act on null
     * fields.
     */
    private void setupRecyclerView() {
        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // A span count of 1 with vertical orientation lays items out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(topicAdapter);
    }

    private void bindViews(View itemView) {
        placeText = (TextView) itemView.findViewById(R.id.place_tv);

        locationText = (TextView) itemView.findViewById(R.id.title_location);
        backButton  = itemView.findViewById(R.id.back_btn);

        topicViews = (LinearLayout)  itemView.findViewById(R.id.topic_views);
        bannerView = (SimpleDraweeView) itemView.findViewById(R.id.banner_view);
        hotText = (TextView) itemView.findViewById(R.id.hot_text);
        moneyText =  (TextView) itemView.findViewById(R.id.money_text);

        // Started before the rest of the setup, so the forum request is already in flight while
        // the list is built.
        loadForumInfo();

        // 获取控件宽度和高度
        placeText.measure(0,0);

        // height1 and height2 are static, so the logged values are shared by every instance of
        // this fragment.
        Log.i("DebugTest","height1="+height1+" height2="+height2);

        // 跳转到上一个界面
        backButton.setOnClickListener(new DiscoveryBackClickListener(this));

        // The list is created before the adapter so the adapter is built on this same list
        // instance.
        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter(getContext(), topics, new TopicViewTypeProvider(this));
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv);
        setupRecyclerView();



        // Runs last, once the adapter and list view are in place.
        loadThreads();
    }

    private void loadForumInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fid", TargetTypeView.getFid());
        params.put("fid", "1");
        // Called after the request-specific keys are set, and given the same URL the request is
        // posted to.
        AppUtils.addCommonParams(params, forumApiUrl);

        JsonResponseHandler ajaxCallback=new JsonResponseHandler(getActivity(), new DiscoveryErrorCallback(this));
        ajaxCallback.post(new DiscoveryTopCallback(this), forumApiUrl, params);
    }

    /**
     * 加载话题
     */
    private void loadThreads() {
        FragmentActivity activity = getActivity();

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("fid", "1");
        // With the default "hot", the request sends orderby=postdate and perpage=2. Any other
        // value sends orderby=lastpost and perpage=perPage+3, which is 5 at the default size.
        if (sortOrder.equals("hot")) {
            params.put("orderby", "postdate");
            params.put("perpage", "" + perPage);
        } else {
            params.put("orderby", "lastpost");
            params.put("perpage", "" + (perPage + 3));
        }

        AppUtils.addCommonParams(params, threadListUrl);
        JsonResponseHandler ajaxCallback=new JsonResponseHandler(activity, new ShoppingErrorCallback(this));
        ajaxCallback.post(new ShoppingTopicCallback(this), threadListUrl, params);
    }
    // endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container; the fragment manager attaches the
        // returned view.
        View v = inflater.inflate(R.layout.fragment_shopping_discovery, container, false);

        // Binding also starts both network requests, so each new view triggers a fresh load.
        bindViews(v);

        return v;
    }

}
