package shopping.fragment.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalrarel.baitiao.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.category.SearchGoodsResultAdapter;
import shopping.bean.Goods;
import shopping.fragment.NotNaviFragment2;
import shopping.util.Prefs;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

/**
 * Goods found for a keyword, two to a row. The box on top starts a new search on Enter; pull-down
 * reloads the first page and pull-up appends the next one.
 */
public class SearchGoodsResultFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = SearchGoodsResultFragment.class.getSimpleName();

    /** The stored search history, the same preference as SearchGoodsFragment's. */
    public static final String PREF_KEY = SearchGoodsFragment.KEY_SEARCH_HISTORY;

    private static final String ARG_KEYWORD = "keyword";
    private static final String ARG_FROM_INPUT = "from_input";

    String keyword = "";
    /** The stored history as read just before a search from this page's box. */
    String prefValue;
    EditText etSearchGoodsName;
    PullToRefreshRecyclerView prrcvSearchGoodsResult;
    RelativeLayout pb;
    RelativeLayout rlEmpty;
    List<Goods> goodsList;
    SearchGoodsResultAdapter adapter;

    /** Pages are 1-based. */
    int pageIndex = 1;
    int pageSize = SearchGoodsResult2Fragment.defaultPageSize;
    /** True when the next result replaces the list, false when it is appended. */
    boolean refreshing = true;

    private boolean fromInput;
    private HttpUtils httpUtils;

    public static void show(AppCompatActivity activity, String keyword) {
        show(activity, keyword, false);
    }

    /**
     * fromInput is true when the keyword was typed and sent with Enter; the keyboard is then
     * closed when the results show.
     */
    public static void show(AppCompatActivity activity, String keyword, boolean fromInput) {
        SearchGoodsResultFragment fragment = new SearchGoodsResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putBoolean(ARG_FROM_INPUT, fromInput);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
            fromInput = getArguments().getBoolean(ARG_FROM_INPUT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_goods_result_fragment, container, false);
        etSearchGoodsName = (EditText) view.findViewById(R.id.et_search_goods_name);
        prrcvSearchGoodsResult = (PullToRefreshRecyclerView) view.findViewById(R.id.prrcv_search_goods_result);
        pb = (RelativeLayout) view.findViewById(R.id.pb);
        rlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        httpUtils = new HttpUtils();
        if (goodsList == null) {
            goodsList = new ArrayList<Goods>();
        }
        prrcvSearchGoodsResult.getRefreshableView().setLayoutManager(
                new StaggeredGridLayoutManager(SearchGoodsResult2Fragment.spanCount, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchGoodsResultAdapter(this, goodsList);
        adapter.setItemClickListener(new SearchGoodsResultItemClickListener(this));
        prrcvSearchGoodsResult.getRefreshableView().setAdapter(adapter);
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        etSearchGoodsName.setText(keyword);
        etSearchGoodsName.setOnKeyListener(new SearchGoodsKeyEnterListener(this));
        if (fromInput) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        if (goodsList.isEmpty()) {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            loadGoods(pageIndex, pageSize, keyword);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setKeyword(keyword);
    }

    /** GET /product/list with page, psize and the keyword as key. */
    final void loadGoods(int pageIndex, int pageSize, String keyword) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + pageIndex);
        params.put("psize", "" + pageSize);
        params.put(SearchGoodsResult2Fragment.keyParam, keyword);
        String url = RequestUrls.buildSignedUrl(getContext(), SearchGoodsResult2Fragment.productListUrl, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new SearchGoodsResultCallback(this));
    }

    /**
     * Called after a search from this page's box: the keyword goes to the front of the stored
     * history read into prefValue, and becomes the title.
     */
    final void onSearchStarted() {
        if (prefValue == null) {
            prefValue = "";
        }
        if (!Arrays.asList(prefValue.split("#")).contains(keyword)) {
            Prefs.putPref(PREF_KEY, keyword + "#" + prefValue, getActivity());
        }
        setKeyword(keyword);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        refreshing = true;
        loadGoods(pageIndex, pageSize, keyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageIndex++;
        refreshing = false;
        loadGoods(pageIndex, pageSize, keyword);
    }
}
