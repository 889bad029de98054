/*
 * Shows a special section's products in a two-column staggered grid with pull-to-refresh, paging
 * through the special-products path. open puts a new instance from newInstance into the activity's
 * container, and its arguments carry the id and title that onCreate reads back. onCreateView binds
 * the views, builds the grid around moreList and starts the first load when the list is empty.
 * MoreGoodsCallback handles responses, and item clicks and the brand/category text each have their
 * own listener. Pull-down reloads page 1, and pull-up asks for the next page.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.shopping.ShoppingVipListAdapter;
import com.dalrarel.baitiao.entity.ShoppingMore;
import com.dalrarel.baitiao.util.AppLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.bean.GoodsBrand;
import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class ShoppingVipListFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static String TAG = ShoppingVipListFragment.class.getSimpleName();

    public static String productsPath = "/mall/special-products";
    public static String brandListPath = "/brand/list";
    public static String keyParam = "key";

    public static String nameParam = "name";
    public static String cidParam = "cid";
    public static String bidParam = "bid";

    /**
     * spanCount is the number of grid columns, read each time setupRecyclerView runs.
     */
    public static int spanCount = 2;
    public static int columnCount = 2;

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
    private StaggeredGridLayoutManager layoutManager;
    private String titleName;
    private String searchKeyword = "";

    List<ShoppingMore> moreList;
    List<GoodsBrand> brandList;
    ShoppingVipListAdapter adapter;

    /**
     * categoryId is filled from the keyParam argument in onCreate and is sent as the adid
     * parameter.
     */
    String categoryId = "";
    String brandId = "";

    int currentPage = 1;
    /**
     * pageLimit takes pageSize when the instance is created.
     */
    int pageLimit = pageSize;

    private HttpUtils httpUtils;

    // 是否正在下拉刷新
    boolean isRefreshing = false;

    /**
     * 根据条件加载商品
     */
    final void loadProducts(int page, int pageSize, String categoryId,
                            String nbrandId) {
        // Only categoryId, page and pageSize reach the query. For example, page 2 with size 10
        // sends adid set to categoryId, page=2 and psize=10.
        String url = productsPath;

        HashMap<String, String> params = new HashMap<>();
        params.put("adid", categoryId);
        params.put("page", "" + page);
        params.put("psize", "" + pageSize);
        String realUrl = RequestUrls.buildSignedUrl(getContext(), url, params);
        AppLog.logError(realUrl);
        // When offline, nothing is sent. Loading is turned off and any running refresh is
        // completed so the gesture does not stay pending.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, realUrl, new MoreGoodsCallback(this));
        } else {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
            prrcvSearchGoodsResult.onRefreshComplete();
        }
    }

    public static void open(AppCompatActivity activity, String categoryId,
                            String name) {
        // The replace of R.id.container is tagged with TAG and added to the back stack.
        // commitAllowingStateLoss lets it go through even after the activity has saved its state,
        // but then the change is not kept in that saved state.
        FragmentManager fm = activity.getSupportFragmentManager();
        ShoppingVipListFragment fragment = ShoppingVipListFragment.newInstance(categoryId, name);
        fm.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, ShoppingVipListFragment.TAG)
                .commitAllowingStateLoss();
    }


    public static ShoppingVipListFragment newInstance(String categoryId, String titleName) {
        ShoppingVipListFragment fragment = new ShoppingVipListFragment();
        Bundle args = new Bundle();
        // The id is stored under keyParam and the title under nameParam. onCreate reads the same
        // keys, so the two places must stay in step.
        args.putString(keyParam, categoryId);
        args.putString(nameParam, titleName);
        fragment.setArguments(args);
        return fragment;
    }


    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    private void initLists() {

        if (moreList == null) {
            moreList = new ArrayList<>();
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
    }

    private void setupRecyclerView() {
        // spanCount columns in vertical orientation. Items of different heights are placed
        // staggered.
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView rv = prrcvSearchGoodsResult.getRefreshableView();
        rv.setLayoutManager(layoutManager);
        // The adapter wraps moreList and receives categoryId, which onCreate has already set
        // because it runs before onCreateView.
        adapter = new ShoppingVipListAdapter(this, moreList, categoryId);
        rv.setAdapter(adapter);
    }

    private void setupListeners() {
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        // This runs after setupRecyclerView because the item click listener goes on the adapter
        // created there.
        adapter.setOnItemClickListener(new VipListItemClickListener(this));
        tvBrandCategoryResult.setOnClickListener(new VipBrandPopupClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        if (getArguments() != null) {
            // get() with a cast is used. A non-String value under either key would throw
            // ClassCastException, and a missing key gives null.
            categoryId = (String) getArguments().get(keyParam);
            titleName = (String) getArguments().get(nameParam);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_goods_result2, container, false);

        httpUtils = new HttpUtils();

        bindViews(rootView);
        initLists();
        setupRecyclerView();
        // The first page loads only while moreList is empty. A view rebuilt from the back stack
        // keeps its goods and sends no request.
        if (moreList.size() <= 0) {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            loadProducts(currentPage, pageLimit, categoryId, brandId);
        }
        if (brandList.size() <= 0) {
        }
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also finishes its host activity, so popping it from the back
        // stack closes the whole screen.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Receives the same string as the matching call in onResume, so change both together.
        com.e.b.b_2.b("ShoppingVipListFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 1 and sets isRefreshing to true before loading.
        currentPage = 1;
        isRefreshing = true;
        loadProducts(currentPage, pageLimit, categoryId, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page moves on only when the network is available, because loadProducts sends nothing
        // offline. For example, online at page 2 it asks for page 3, while offline it stays at 2.
        // isRefreshing is cleared for this load.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            currentPage++;
        }
        isRefreshing = false;
        loadProducts(currentPage, pageLimit, categoryId, brandId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title from the arguments is set again on every resume, including a return from the
        // back stack.
        setTitleName(titleName);
        com.e.b.b_2.a("ShoppingVipListFragment");
    }
}
