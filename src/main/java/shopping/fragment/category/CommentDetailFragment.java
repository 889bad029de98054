/*
 * Shows the comments for one product as a paged pull-to-refresh list. The product id comes from
 * the "GoodsId" argument that newInstance stores. onCreateView binds views, creates the comment
 * list and its adapter, requests the first page, and then registers this fragment as refresh
 * listener. Each load sends the id, page number and page size to the ratings endpoint and hands
 * the reply to CommentLoadCallback. The pull handlers only change page and isRefreshing before
 * reloading.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import shopping.adapter.category.CommentDetailAdapter;
import shopping.bean.GoodsComment;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;

public class CommentDetailFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.tv_goods_comment_number_comment_detail)
    TextView tvGoodsCommentNumberCommentDetail;
    @Bind(R.id.tv_goods_comment_score_comment_detail)
    TextView tvGoodsCommentScoreCommentDetail;
    @Bind(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.line)
    View line;

    private String goodsId = "";

    private StaggeredGridLayoutManager layoutManager;
    CommentDetailAdapter adapter;
    List<GoodsComment> comments;

    private HttpUtils httpUtils;

    /**
     * One-based page number sent as "page". Example: after one pull-up, the next request carries
     * page=2 and psize=10.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True when the latest load came from a pull-down, false after a pull-up.
     */
    boolean isRefreshing = false;

    /*开始显示页面*/
    public static void show(AppCompatActivity activity, String goodsId) {
        // Replaces the container content and adds a back-stack entry, so Back returns to the
        // previous screen; the fragment is tagged "CommentDetailFragment".
        FragmentManager fm=activity.getSupportFragmentManager();
        CommentDetailFragment fragment = newInstance(goodsId);
        fm.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container,fragment,"CommentDetailFragment")
                .commitAllowingStateLoss();
    }

    private void setupAdapter(RecyclerView rcv) {

        // The adapter is created only on the first call, and attached to each new view.
        if (adapter==null){
            adapter=new CommentDetailAdapter(this,comments);
        }
        rcv.setAdapter(adapter);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public static CommentDetailFragment newInstance(String goodsId) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle args = new Bundle();
        args.putString("GoodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the list only when it is null, so comments survive a view recreation along with the
     * adapter built over them.
     */
    private void ensureList() {
        if (comments == null)
            comments = new ArrayList<>();
    }

    /**
     * setupAdapter hands comments to a new adapter, so ensureList must have run before this.
     */
    private void setupLayoutManager() {
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView refreshableView = prrcv.getRefreshableView();
        refreshableView.setLayoutManager(layoutManager);
        setupAdapter(refreshableView);
    }

    private void loadComments() {
        // The refresh indicator is ended before the request is sent, not when the reply arrives.
        prrcv.onRefreshComplete();
        Map<String,String> map=new HashMap<String,String>();
        // goodsId is still the empty string when the fragment was created with no arguments.
        map.put("id", goodsId);
        map.put("page", "" + page);
        map.put("psize", "" + pageSize);
        String url = RequestUrls.buildSignedUrl(getContext(), "/product/ratings", map);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new CommentLoadCallback(this));
    }

    private void setupRefresh() {
        prrcv.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Bundle.get returns null for a missing key, so a bundle without "GoodsId" leaves
            // goodsId null rather than empty.
            goodsId= (String) getArguments().get("GoodsId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_comment_detail, container, false);

        httpUtils = new HttpUtils();
        bindViews(view);
        ensureList();
        setupLayoutManager();
        // The first page is requested before setupRefresh registers the pull listener.
        loadComments();
        setupRefresh();

        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        // Unbinds before the superclass teardown; the bound fields are null afterwards.
        ButterKnife.unbind(this);

        super.onDestroyView();
    }

    /**
     * Pull down resets page to 1 and replaces the list, while pull up adds one and appends. After
     * two pull-ups from a fresh load, page is 3.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) { //下拉刷新
        isRefreshing = true;
        page = 1;
        loadComments();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isRefreshing = false;
        page += 1;
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setActionBarTitle is inherited from NotNaviFragment2, and the title is set again on
        // every resume.
        setActionBarTitle(getResources().getString(R.string.title_comment_detail));
    }


}
