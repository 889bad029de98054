/*
 * Shows one category's goods in a two-column staggered grid, loaded page by page, and fetches the
 * category's brands for the brand filter. onCreate reads the category id from the arguments.
 * onCreateView builds the views and wires the pull-to-refresh and click listeners. It then starts
 * the product load when the goods list is empty and the brand load when the brand list is empty.
 * Both lists live in the fragment and survive view rebuilds, and the adapter shows the goods list
 * directly. Every product request passes through loadProducts, with currentPage and isRefreshing
 * set beforehand by the pull handlers.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.bean.Goods;
import shopping.bean.GoodsBrand;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

/**
 * A tab of the mall home: the goods of one category, two to a row. Pull-down reloads the first
 * page and pull-up appends the next; the brand label opens the brand filter.
 */
public class ShoppingCategoryFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    public static String TAG = ShoppingCategoryFragment.class.getSimpleName();

    public static String productListPath = "/product/list";
    public static String cidParam = "cid";

    /** Columns of the goods grid and of the brand popup. */
    public static int columnCount = 2;
    /**
     * pageLimit copies this value when an instance is created, so changing it later affects only
     * new fragments.
     */
    public static int pageSize = 10;

    PullToRefreshRecyclerView prrcvSearchGoodsResult;
    TextView tvBrandCategoryResult;
    RelativeLayout loadingView;
    RelativeLayout rlEmpty;

    /**
     * Created once and kept across view rebuilds; the adapter holds this same object.
     */
    List<Goods> goodsList;
    /** Brands of the popup: those with goods in this category. */
    List<GoodsBrand> brandList;
    CategoryGoodsAdapter adapter;

    String categoryId = "";
    /**
     * Empty means no brand filter, and loadProducts then leaves out the bid parameter.
     */
    String brandId = "";
    /** Pages are 1-based. */
    int currentPage = 1;
    int pageLimit = pageSize;
    /** True when the next result replaces the list, false when it is appended. */
    boolean isRefreshing = false;

    private HttpUtils httpUtils;

    public ShoppingCategoryFragment() {
    }

    /** A tab for the category categoryId. */
    public ShoppingCategoryFragment(String categoryId) {
        Bundle args = new Bundle();
        args.putString(cidParam, categoryId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-argument constructor there are no arguments, and categoryId stays the empty
        // string.
        if (getArguments() != null) {
            categoryId = getArguments().getString(cidParam);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_goods_result2, container, false);
        prrcvSearchGoodsResult = (PullToRefreshRecyclerView) rootView.findViewById(R.id.prrcv_search_goods_result);
        tvBrandCategoryResult = (TextView) rootView.findViewById(R.id.tv_brand_category_result);
        loadingView = (RelativeLayout) rootView.findViewById(R.id.pb);
        rlEmpty = (RelativeLayout) rootView.findViewById(R.id.rl_empty);
        httpUtils = new HttpUtils();
        // Kept when only the view is rebuilt, so loaded goods and brands stay and the checks below
        // skip their requests.
        if (goodsList == null) {
            goodsList = new ArrayList<Goods>();
        }
        if (brandList == null) {
            brandList = new ArrayList<GoodsBrand>();
        }
        prrcvSearchGoodsResult.getRefreshableView().setLayoutManager(
                new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryGoodsAdapter(getActivity(), goodsList);
        adapter.setOnItemClickListener(new CategoryItemClickListener(this));
        prrcvSearchGoodsResult.getRefreshableView().setAdapter(adapter);
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        tvBrandCategoryResult.setOnClickListener(new CategoryBrandClickListener(this));
        if (goodsList.isEmpty()) {
            UiUtils.setTwoWayVisibility(loadingView, prrcvSearchGoodsResult, true);
            loadProducts(currentPage, pageLimit, categoryId, brandId);
        }
        // Brands load independently of goods, once per empty list; if they never arrive, the list
        // stays empty and the next view build tries again.
        if (brandList.isEmpty()) {
            loadBrands();
        }
        return rootView;
    }

    /** GET /product/list with page, psize, cid and, when set, bid. */
    final void loadProducts(int page, int pageSize, String categoryId, String brandId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("psize", "" + pageSize);
        params.put("cid", categoryId);
        // For example, page 2 with no brand sends page=2, psize=10 and cid only.
        if (brandId != null && brandId.length() > 0) {
            params.put("bid", brandId);
        }
        String url = RequestUrls.buildSignedUrl(getContext(), productListPath, params);
        AppLog.logError(url);
        // Offline, no request is sent: the pull indicator is stopped and the loading toggle gets
        // false where the first load passed true.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new CategoryGoodsCallback(this));
        } else {
            prrcvSearchGoodsResult.onRefreshComplete();
            UiUtils.setTwoWayVisibility(loadingView, prrcvSearchGoodsResult, false);
        }
    }

    /** GET /brand/list with cid: the brands of the popup. */
    private void loadBrands() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(cidParam, categoryId);
        String url = RequestUrls.buildSignedUrl(getContext(), "/brand/list", params);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Unlike product loads, this request does nothing when offline: no indicator is
            // touched and brandList just stays empty.
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The body is parsed as a bare JSON array of GoodsBrand; the anonymous
                    // TypeToken subclass keeps the List<GoodsBrand> type that erasure would drop.
                    // Results are appended, and loadBrands only runs while the list is empty.
                    brandList.addAll(new Gson().<List<GoodsBrand>>fromJson(responseInfo.result,
                            new TypeToken<List<GoodsBrand>>() {
                            }.getType()));
                }

                // A failed request is ignored, leaving brandList as it was.
                @Override
                public void onFailure(HttpException e, String s) {
                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the request so the first page is fetched and, with isRefreshing true,
        // replaces the list.
        currentPage = 1;
        isRefreshing = true;
        loadProducts(currentPage, pageLimit, categoryId, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances only when online; offline, loadProducts ends the pull at once and the
        // same page is asked for next time. For example, on page 1 while online, a pull-up
        // requests page 2.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            currentPage++;
        }
        isRefreshing = false;
        loadProducts(currentPage, pageLimit, categoryId, brandId);
    }
}
