/*
 * Loads a category's goods page by page from the product list endpoint and shows them in a
 * two-column staggered grid through CategoryGoodsAdapter. The category id travels in the arguments
 * bundle and is read in onCreate. onCreateView builds the views, wires the pull-to-refresh and
 * click listeners, and starts the first load only when the list is still empty. Pull-down resets
 * currentPage to 1 and sets isRefreshing, while pull-up advances the page when online and clears
 * it. Each request goes through getproductList, which signs the URL and sends it with a callback
 * built around this fragment.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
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
 * The goods of one category, shown as a child page inside another fragment, two to a row.
 * Pull-down reloads the first page and pull-up appends the next; the brand label opens the brand
 * filter.
 */
public class CategoryProductFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    public static String TAG = CategoryProductFragment.class.getSimpleName();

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
    RelativeLayout pb;
    RelativeLayout rlEmpty;

    /**
     * Created once and kept across view rebuilds; the adapter holds this same object.
     */
    List<Goods> goodsList;
    /** Brands of the popup; this tab loads none. */
    List<GoodsBrand> brandList;
    CategoryGoodsAdapter adapter;

    String categoryId = "";
    /**
     * Empty means no brand filter, and getproductList then leaves out the bid parameter.
     */
    String brandId = "";
    /** Pages are 1-based. */
    int currentPage = 1;
    int pageLimit = pageSize;
    /** True when the next result replaces the list, false when it is appended. */
    boolean isRefreshing = false;

    private HttpUtils httpUtils;

    public CategoryProductFragment() {
    }

    /** A tab for the category categoryId. */
    public CategoryProductFragment(String categoryId) {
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
        pb = (RelativeLayout) rootView.findViewById(R.id.pb);
        rlEmpty = (RelativeLayout) rootView.findViewById(R.id.rl_empty);
        httpUtils = new HttpUtils();
        // The null checks keep an existing list when only the view is rebuilt, so goods already
        // loaded stay.
        if (goodsList == null) {
            goodsList = new ArrayList<Goods>();
        }
        if (brandList == null) {
            brandList = new ArrayList<GoodsBrand>();
        }
        prrcvSearchGoodsResult.getRefreshableView().setLayoutManager(
                new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryGoodsAdapter(getActivity(), goodsList);
        adapter.setOnItemClickListener(new CategoryProductItemClickListener(this));
        prrcvSearchGoodsResult.getRefreshableView().setAdapter(adapter);
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        tvBrandCategoryResult.setOnClickListener(new CategoryProductBrandClickListener(this));
        // Only an empty list triggers a load here, so returning to a filled tab shows its goods
        // without a request.
        if (goodsList.isEmpty()) {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            getproductList(currentPage, pageLimit, categoryId, brandId);
        }
        return rootView;
    }

    /** GET /product/list with page, psize, cid and, when set, bid. */
    final void getproductList(int page, int pageSize, String categoryId, String brandId) {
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
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new CategoryProductCallback(this));
        } else {
            prrcvSearchGoodsResult.onRefreshComplete();
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the request so the first page is fetched and, with isRefreshing true,
        // replaces the list.
        currentPage = 1;
        isRefreshing = true;
        getproductList(currentPage, pageLimit, categoryId, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances only when online. Offline it stays put and getproductList ends the
        // pull at once, so a later pull-up asks for the same page again. For example, on page 1
        // while online, a pull-up requests page 2.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            currentPage++;
        }
        isRefreshing = false;
        getproductList(currentPage, pageLimit, categoryId, brandId);
    }
}
