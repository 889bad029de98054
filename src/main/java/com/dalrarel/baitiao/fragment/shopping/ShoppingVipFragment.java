/*
 * Shows one special section's products as a vertical pull-to-refresh list, with pages fetched over
 * HTTP from the special-sections path. The section id comes from the constructor or the arguments
 * bundle, and onCreate reads it back. onCreateView binds the views, builds the list around vipList
 * and starts the first load when vipList is empty. Responses go to VipListCallback, which receives
 * this fragment. Both refresh gestures reload page 1.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.shopping.ShoppingVipAdapter;
import com.dalrarel.baitiao.entity.ShoppingVip;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.view.weight.FullyLinearLayoutManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.bean.GoodsBrand;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class ShoppingVipFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    public static String TAG = ShoppingVipFragment.class.getSimpleName();

    public static String specialSectionsPath = "/mall/special-sections";
    public static String keyParam = "key";
    public static String cidParam = "cid";
    public static String bidParam = "bid";

    public static int pageStart = 1;
    public static int spanCount = 2;
    /**
     * pageSize is copied into pageLimit when an instance is created, so changing this static
     * affects only fragments created afterwards.
     */
    public static int pageSize = 10;

    @Bind(R.id.prrcv_search_goods_result)
    PullToRefreshRecyclerView prrcvSearchGoodsResult;

    @Bind(R.id.tv_brand_category_result)
    TextView tvBrandCategoryResult;

    @Bind(R.id.pb)
    RelativeLayout pb;

    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private View contentView = null;
    private MenuItem menuItem = null;

    /**
     * brandId is private and never reassigned here, so its empty value makes loadPage leave out
     * the bid parameter.
     */
    private String searchKeyword = "";
    private String specId = "";
    private String brandId = "";

    private List<GoodsBrand> brandList;
    List<ShoppingVip> vipList;
    ShoppingVipAdapter adapter;

    /**
     * currentPage is private and only ever set to 1 here, so every load asks for the first page.
     */
    private int currentPage = 1;
    private int pageLimit = pageSize;

    private HttpUtils httpUtils;
    /**
     * requestStartTime is the wall-clock time in milliseconds at which the latest loadPage
     * started.
     */
    long requestStartTime;
    long lastRequestTime;

    // 是否正在下拉刷新
    boolean isRefreshing = false;

    /**
     * The system recreates fragments through the empty constructor, so specId is also kept in the
     * arguments, which onCreate reads back.
     */
    @SuppressLint("ValidFragment")
    public ShoppingVipFragment(String specId) {
        this.specId = specId;
        Bundle args = new Bundle();
        // The key "specid" must match the one onCreate reads.
        args.putString("specid", specId);
        setArguments(args);
    }

    /**
     * Without arguments, specId keeps its empty initial value.
     */
    public ShoppingVipFragment() {

    }

    /**
     * The lists are created once per instance. When the view is rebuilt, for example after a
     * back-stack return, vipList keeps its entries and onCreateView skips the first load.
     */
    private void initLists() {
        if (vipList == null) {
            vipList = new ArrayList<>();
        }

        if (brandList == null) {
            brandList = new ArrayList<>();
        }
    }

    /**
     * 根据条件加载商品
     */
    private void loadPage(int page, int pageSize, String specId,
                          String nbrandId) {
        String url = specialSectionsPath;

        // Every value is sent as a string, so page 1 and size 10 give page=1 and psize=10. bid is
        // added only when nbrandId is non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("psize", pageSize + "");
        params.put("specid", specId);
        if (!TextUtils.isEmpty(nbrandId)) {
            params.put("bid", nbrandId);
        }
        // RequestUrls.buildSignedUrl builds the final URL from the path, the parameters and the
        // context. The URL and a start marker are logged at error level.
        String realUrl = RequestUrls.buildSignedUrl(getContext(), url, params);
        AppLog.logError(realUrl);
        AppLog.logError("请求专题开始");
        requestStartTime = System.currentTimeMillis();
        // With no network the request is skipped and only the loading state and any pull-down
        // refresh are ended, so whatever the list already shows stays.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, realUrl, new VipListCallback(this));
        } else {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
            prrcvSearchGoodsResult.onRefreshComplete();
        }
    }

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    private void setupRecyclerView() {
        // The list runs vertically. Nested scrolling is turned off so the RecyclerView does not
        // pass its scrolling to a scrolling parent.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rv = prrcvSearchGoodsResult.getRefreshableView();
        // PULL_FROM_START offers only the pull-down gesture, which is handled by
        // onPullDownToRefresh.
        prrcvSearchGoodsResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);

        // The adapter wraps vipList itself, so later changes to that list appear once the adapter
        // is notified. specId is already set, because onCreate runs before onCreateView.
        adapter = new ShoppingVipAdapter(this, vipList, specId);
        rv.setAdapter(adapter);
    }

    private void bindRefreshListener() {
        prrcvSearchGoodsResult.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Arguments override the constructor's value. A bundle without "specid" would set specId
        // to null.
        if (getArguments() != null) {
            specId = getArguments().getString("specid");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_goods_result2, container, false);

        // A new HttpUtils is made on each view creation, before loadPage sends anything with it.
        httpUtils = new HttpUtils();

        // The views are bound before setupRecyclerView reads prrcvSearchGoodsResult, and vipList
        // exists before the adapter wraps it.
        bindViews(rootView);
        initLists();
        setupRecyclerView();
        // The first load runs only when nothing is held. Calling setTwoWayVisibility with true
        // here is undone by the false calls that end loading, such as loadPage's offline branch.
        if (vipList.size() <= 0) {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            loadPage(currentPage, pageLimit, specId, brandId);
        }
        if (brandList.size() <= 0) {
        }
        // The listener is attached on every view creation because each creation gives a new view.
        bindRefreshListener();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // This clears the bound fields through the generated binder. They are null from here until
        // the next onCreateView.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restarts at page 1 and sets isRefreshing, a package-visible flag, before loading.
        currentPage = 1;
        isRefreshing = true;
        loadPage(currentPage, pageLimit, specId, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Does the same as pull-down, page 1 with isRefreshing true, so no later page is
        // requested.
        currentPage = 1;
        isRefreshing = true;
        loadPage(currentPage, pageLimit, specId, brandId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
