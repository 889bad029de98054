/*
 * Shows goods search results for a keyword and category, optionally narrowed to a brand, as a
 * pull-to-refresh staggered grid. The static factories pack the filters into arguments, onCreate
 * reads them back, and onCreateView binds the views, builds the adapter over goodsList and starts
 * the first goods and brand requests. Pull-down reloads page 1 and pull-up asks for the next page;
 * both go through loadGoods, which signs the URL and sends it with xUtils to a callback holding
 * this fragment. The lists and pageIndex belong to the fragment, not to its view, so they survive
 * when the view is rebuilt.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopping.adapter.category.SearchGoodsResult2Adapter;
import shopping.bean.Goods;
import shopping.bean.GoodsBrand;
import shopping.fragment.NotNaviFragment2;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class SearchGoodsResult2Fragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static String TAG = SearchGoodsResult2Fragment.class.getSimpleName();

    /**
     * These paths are relative; RequestUrls.buildSignedUrl combines them with the query parameters
     * into the final signed URL.
     */
    public static String productListUrl = "/product/list";
    public static String brandListUrl = "/brand/list";

    public static String keyParam = "key";
    public static String cidParam = "cid";
    public static String bidParam = "bid";

    /**
     * Number of columns in the staggered grid.
     */
    public static int spanCount = 2;
    public static int spanCountHint = 2;
    /**
     * Items requested per page; pageSize starts from this value.
     */
    public static int defaultPageSize = 10;
    @Bind(R.id.prrcv_search_goods_result)
    PullToRefreshRecyclerView prrcvSearchGoodsResult;
    @Bind(R.id.tv_brand_category_result)
    TextView tvBrandCategoryResult;
    @Bind(R.id.pb)
    RelativeLayout pb;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private View actionView = null;
    private MenuItem menuItem = null;
    private String keyword = "";
    private HttpUtils httpUtils;
    SearchGoodsResult2Adapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    List<Goods> goodsList;
    List<GoodsBrand> brandList;
    String categoryId = "";
    String brandId = "";
    /**
     * Page numbers start at 1; pull-up increments pageIndex before the request, and loadGoods
     * rolls it back if the request cannot be sent.
     */
    int pageIndex = 1;
    int pageSize = defaultPageSize;
    /**
     * This is true for a pull-down load and false for a pull-up, so it records which gesture
     * started the latest load.
     */
    boolean refreshing = false;

    /**
     * Without a brand argument, bidParam is absent, so onCreate reads brandId back as null and
     * loadGoods applies no brand filter.
     */
    public static SearchGoodsResult2Fragment newInstance(String keyword, String categoryId) {
        SearchGoodsResult2Fragment fragment = new SearchGoodsResult2Fragment();
        Bundle args = new Bundle();
        args.putString(keyParam, keyword);
        args.putString(cidParam, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchGoodsResult2Fragment newInstance(String keyword, String categoryId, String brandId) {
        SearchGoodsResult2Fragment fragment = new SearchGoodsResult2Fragment();
        Bundle args = new Bundle();
        args.putString(keyParam, keyword);
        args.putString(cidParam, categoryId);
        args.putString(bidParam, brandId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the page, psize and cid parameters and adds bid only for a non-empty brand. While
     * offline nothing is sent: the refresh indicator is cleared and a page above 1 is rolled back.
     * For example, a pull-up from page 2 to page 3 while offline leaves pageIndex at 2, so the
     * next pull-up asks for page 3 again.
     */
    void loadGoods(int pageIndex, int pageSize, String cid, String brandId) {
        String url = productListUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + pageIndex);
        params.put("psize", "" + pageSize);
        params.put("cid", cid);
        if (!TextUtils.isEmpty(brandId)) {
            params.put("bid", brandId);
        }
        String finalUrl = RequestUrls.buildSignedUrl(getContext(), url, params);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, finalUrl, new SearchGoodsResult2Callback(this));
        } else {
            // Reverses the true call made in onCreateView before the first load.
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
            prrcvSearchGoodsResult.onRefreshComplete();
            if (pageIndex > 1) {
                this.pageIndex = pageIndex - 1;
            }
        }
    }

    /**
     * Replaces the content of R.id.container and adds the transaction to the back stack, so Back
     * returns to the previous screen; commitAllowingStateLoss lets the commit run even after the
     * activity's state has been saved.
     */
    public static void show(AppCompatActivity activity, String keyword, String categoryId) {
        SearchGoodsResult2Fragment fragment = newInstance(keyword, categoryId);
        activity.getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void showForBrand(AppCompatActivity activity, String keyword, String categoryId, String brandId) {
        SearchGoodsResult2Fragment fragment = newInstance(keyword, categoryId, brandId);
        activity.getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Creates the lists only once per fragment instance, so a view rebuilt from the back stack
     * keeps the goods already loaded and skips the first requests.
     */
    private void ensureLists() {
        if (goodsList == null) {
            goodsList = new ArrayList<Goods>();
        }
        if (brandList == null) {
            brandList = new ArrayList<GoodsBrand>();
        }
    }

    /**
     * The adapter receives the goodsList instance itself, so the fragment and the adapter share
     * one list.
     */
    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        RecyclerView recyclerView = prrcvSearchGoodsResult.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchGoodsResult2Adapter(this, goodsList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the category filters the brands. With no network the request is skipped without a
     * message, and the next view creation tries again while brandList is still empty.
     */
    private void loadBrands() {
        String url = brandListUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", "" + categoryId);
        String finalUrl = RequestUrls.buildSignedUrl(getContext(), url, params);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, finalUrl, new BrandLoadCallback(this));
        }
    }

    /**
     * This must run after initRecyclerView, because the item click listener is set on the adapter
     * created there.
     */
    private void setListeners() {
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        adapter.setItemClickListener(new SearchGoodsResult2ItemClickListener(this));
        tvBrandCategoryResult.setOnClickListener(new BrandPopupClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            keyword = getArguments().getString(keyParam);
            categoryId = getArguments().getString(cidParam);
            brandId = getArguments().getString(bidParam);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflateMenu(R.menu.search_goods_result2_menu, menu, inflater);
        // The search item's action view is kept so that onPrepareOptionsMenu can wire its cart
        // icon.
        actionView = MenuItemCompat.getActionView(menu.findItem(R.id.action_search_goods_result2));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods_result2, container, false);
        // httpUtils must exist before the loads below send their requests.
        httpUtils = new HttpUtils();
        bindViews(view);
        ensureLists();
        initRecyclerView();
        // Requests start only when the lists are empty, which is on the first view of this
        // instance.
        if (goodsList.size() <= 0) {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            loadGoods(pageIndex, pageSize, categoryId, brandId);
        }
        if (brandList.size() <= 0) {
            loadBrands();
        }
        setListeners();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views through the view binder, which sets the four fields to null.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // actionView stays null until onCreateOptionsMenu has run; the cart icon gets a new
        // listener each time the menu is prepared.
        if (actionView != null) {
            ImageView iv = (ImageView) actionView.findViewById(R.id.iv_purchase);
            iv.setOnClickListener(new ShoppingCartClickListener(this));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over from page 1.
        pageIndex = 1;
        refreshing = true;
        loadGoods(pageIndex, pageSize, categoryId, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before loading, and loadGoods undoes this while offline.
        pageIndex++;
        refreshing = false;
        loadGoods(pageIndex, pageSize, categoryId, brandId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setKeyword, inherited from NotNaviFragment2, is applied again on every resume, but only
        // for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            setKeyword(keyword);
        }
    }
}
