package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.MyTargetEntity;
import com.dalrarel.baitiao.entity.ProductDetailEntity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.DynamicInfoView;
import com.dalrarel.baitiao.view.ProductIntroduceView;
import com.dalrarel.baitiao.view.RepayPlanView;
import com.dalrarel.baitiao.view.SlidingTabLayout;
import com.dalrarel.baitiao.view.TargetProductList;
import com.dalrarel.baitiao.view.TourInfoView;
import com.dalrarel.baitiao.view.UserDynamicInfoView;
import com.dalrarel.baitiao.view.UserTargetInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tabs over a pager of list views; the type given by the host decides the pages:
 * 1 - home: news feed and forum;
 * 2 - forum posts of the topic id (newest, hottest); on the main screen, with links to the forum's
 * discovery page and to the news feed (type 1);
 * 3 - a user's posts and targets (id is the user id);
 * 5 - a financing product: introduction, repayment plan, investment records;
 * 6 - the user's targets: in progress, done, unpaid (from api-target-my, or api-target-ta for the
 * targets received from the partner).
 * Each page loads its own data when it is built; all pages are kept, so switching tabs does not
 * reload them.
 */
public class SlidingTabAddFragment extends Fragment {

    private int type;
    private String id;
    private ProductDetailEntity detail;
    MyTargetEntity targetEntity;
    private boolean received;

    private final List<String> titles = new ArrayList<String>();
    private ViewPager viewPager;

    private final String myTargetUrl = String.format("%sapi-target-my", AppConstants.BASE_URL);
    private final String receiveTargetUrl = String.format("%sapi-target-ta", AppConstants.BASE_URL);

    public SlidingTabAddFragment() {
    }

    public SlidingTabAddFragment(int type) {
        this.type = type;
    }

    public SlidingTabAddFragment(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SlidingTabAddFragment(int type, ProductDetailEntity detail) {
        this.type = type;
        this.detail = detail;
    }

    public SlidingTabAddFragment(int type, MyTargetEntity targetEntity, boolean received) {
        this.type = type;
        this.targetEntity = targetEntity;
        this.received = received;
    }

    private void setupTitles() {
        titles.clear();
        switch (type) {
            case 1:
                titles.add("动态");
                titles.add("论坛");
                break;
            case 2:
                titles.add("最新");
                titles.add("最热");
                break;
            case 3:
                titles.add("动态");
                titles.add("心愿");
                break;
            case 5:
                titles.add("产品介绍");
                titles.add("还款计划");
                titles.add("投资记录");
                break;
            case 6:
                titles.add("进行中");
                titles.add("已完成");
                titles.add("待支付");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
            id = savedInstanceState.getString("id", id);
            received = savedInstanceState.getBoolean("received", received);
            String detailJson = savedInstanceState.getString("detail");
            if (detailJson != null) {
                detail = JSON.parseObject(detailJson, ProductDetailEntity.class);
            }
            String targetJson = savedInstanceState.getString("targetEntity");
            if (targetJson != null) {
                targetEntity = JSON.parseObject(targetJson, MyTargetEntity.class);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("id", id);
        outState.putBoolean("received", received);
        if (detail != null) {
            outState.putString("detail", JSON.toJSONString(detail));
        }
        if (targetEntity != null) {
            outState.putString("targetEntity", JSON.toJSONString(targetEntity));
        }
    }

    final int getPageCount() {
        return titles.size();
    }

    final String getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Builds the view of one page; the views start their own requests.
     */
    final View createPage(int position) {
        Activity activity = getActivity();
        switch (type) {
            case 1:
                if (position == 0) {
                    return new DynamicInfoView(activity);
                }
                return new TourInfoView(activity, "1", "lastpost");
            case 2:
                if (position == 0) {
                    return new TourInfoView(activity, id, "lastpost");
                }
                return new TourInfoView(activity, id, "postdate");
            case 3:
                if (position == 0) {
                    return new UserDynamicInfoView(activity, id);
                }
                return new UserTargetInfoView(activity, id);
            case 5:
                if (position == 0) {
                    return new ProductIntroduceView(activity, detail.getInfo(), detail.getRisk());
                } else if (position == 1) {
                    return new RepayPlanView(activity, detail.getRepayent());
                }
                return new TargetProductList(activity, TargetProductList.PRODUCT_RECORD_TYPE, detail.getRecords(), null);
            case 6:
                if (position == 0) {
                    return new MyTargetListView(activity, targetEntity.getContinuing());
                } else if (position == 1) {
                    return new MyTargetListView(activity, targetEntity.getDone());
                }
                return new MyTargetListView(activity, targetEntity.getNopay());
            default:
                return new View(activity);
        }
    }

    /**
     * Reloads the target lists (type 6) and rebuilds the pages with them. Before the fragment is
     * attached there is nothing to rebuild, and the lists given at creation are shown.
     */
    public void refresh() {
        if (type != 6 || getActivity() == null) {
            return;
        }
        String url = received ? receiveTargetUrl : myTargetUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtils.getString2(getActivity(), "uid"));
        AppUtils.addCommonParams(params, url);
        new JsonResponseHandler(getActivity()).post(new SlidingTabTargetCallback(this), url, params);
    }

    /**
     * Drops the built pages so the pager builds them again from the current data.
     */
    final void reloadPages() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    private void showPageLink(View link, final String pageType) {
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingCacheActivity.class).putExtra("type", pageType));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sliding_tab_add_fragment, container, false);
        setupTitles();
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new SlidingTabPagerAdapter(this));
        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setViewPager(viewPager, titles.size());
        if (type == 2 && getActivity() instanceof ShoppingMainActivity) {
            // the main screen's forum tab opens its forum's discovery page (ShoppingCacheActivity type
            // "9") and the news feed with the forums' tiles (type "12")
            showPageLink(view.findViewById(R.id.tv_discovery), "9");
            showPageLink(view.findViewById(R.id.tv_dynamic), "12");
        }
        return view;
    }
}
