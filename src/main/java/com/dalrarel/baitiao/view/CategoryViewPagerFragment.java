/*
 * Shows the product categories fetched from the server in a vertical RecyclerView. onCreateView
 * inflates and binds the layout and creates the four category lists if they are missing. If
 * mCategory is empty it shows the loading state and sends a request; otherwise it reattaches the
 * lists it already holds. A response with code "1" replaces mCategory, splits it by depth and
 * collects the children of the first first-level entry. The lists and the adapter are fields of
 * the fragment, so they outlive a destroyed view.
 */
package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.shopping.CategoryAdapter;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.bean.Category;
import shopping.fragment.category.CategoryHome;
import shopping.util.NetworkUtils;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

public class CategoryViewPagerFragment extends Fragment {
    public static final String TAG = CategoryViewPagerFragment.class.getSimpleName();
    public static final String DEPTH_NUMBER1 = "1";  // 等级类别1
    public static final String DEPTH_NUMBER2 = "2";  // 等级类别2
    /**
     * Relative path that RequestUrls.buildSignedUrl turns into the full request URL.
     */
    public static final String URL_CATEGORY = "/product/categories";

    /**
     * Set in initRec to the currently bound RecyclerView.
     */
    private RecyclerView rcv;
    private LinearLayoutManager mLinearLayoutManagerCategory;
    private LinearLayoutManager mLinearLayoutManagerSubCategory;
    /**
     * Created anew on each onCreateView.
     */
    private HttpUtils httpUtils;
    /**
     * Filled by ButterKnife.bind and nulled by unbind in onDestroyView, which is why onSuccess
     * checks it before use.
     */
    @Bind(R.id.prrcv_search_goods_result)
    RecyclerView prrcvSearchGoodsResult;

    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Bind(R.id.pb)
    RelativeLayout pb;

    public static CategoryHome newInstance() {
        CategoryHome categoryHome = new CategoryHome();
        return categoryHome;
    }

    /**
     * Built only on the first initRec and reused afterwards, so every later call attaches the same
     * adapter.
     */
    private CategoryAdapter mCategoryAdapter;

    /**
     * mCategory holds the whole parsed response, and mCategoryFirst the depth "1" entries.
     * mCategorySecond holds every other depth. mSubCategorySecond holds the entries whose
     * parent_id matches a chosen cid.
     */
    List<Category> mCategory;
    List<Category> mCategoryFirst;
    List<Category> mCategorySecond;
    List<Category> mSubCategorySecond;

    /**
     * Puts a new CategoryHome into R.id.container, replacing what was there.
     * commitAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static void jumpIn(final AppCompatActivity context) {
        final CategoryHome categoryHome = CategoryHome.newInstance();

        context.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, categoryHome, CategoryHome.TAG)
                .commitAllowingStateLoss();
    }

    public CategoryViewPagerFragment() {
        // Required empty public constructor
    }

    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_category_view_pager, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        // Must run before the size check below, because the lists are null on the first creation.
        initdata();

        // On the first creation the list is empty, so a request is sent. When the view is
        // recreated after data arrived, initRec attaches the existing adapter to the new
        // RecyclerView without a request.
        if (mCategory.size() <= 0) {
            // Called with true before the request. No network, failure and any response code all
            // call it with false, but the early return in onSuccess does not.
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, true);
            requestCategoryData();
        } else {
            initRec();
        }

        ButterKnife.bind(this, view);
        return view;
    }

    private void initEvent() {

    }

    private void initAdapterEvent() {
    }

    private void requestCategoryData() {
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, so only the path is signed.
        String url = RequestUrls.buildSignedUrl(getContext(), URL_CATEGORY, params);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String errorMsg) {
                    UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The response may arrive after onDestroyView nulled the views; in that case
                    // neither the views nor the lists are touched.
                    if (prrcvSearchGoodsResult == null) {
                        return;
                    }
                    AppLog.logError("responseInfo:" + responseInfo.result);
                    JSONObject jsonObject = JSONObject.parseObject(responseInfo.result);
                    // The code is compared as the string "1". Any other code shows the server's
                    // message as a toast.
                    if (jsonObject.getString("code").equals("1")) {
                        UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
                        Gson gson = new Gson();
                        // mCategorySecond is cleared only here, because separateCategoryData
                        // appends to it without clearing.
                        mCategory.clear();
                        mCategoryFirst.clear();
                        mCategorySecond.clear();
                        mSubCategorySecond.clear();
                        // The anonymous TypeToken subclass keeps List<Category> at runtime, so
                        // Gson builds Category elements.
                        mCategory = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Category>>() {
                        }.getType());

                        // Gson returns null when "data" is missing, so both null and an empty
                        // array skip the split.
                        if (mCategory != null && mCategory.size() > 0) {
                            separateCategoryData(mCategory);
                            // Relies on the response holding at least one depth "1" entry.
                            getSubCategoryDataFromCategorySecond(mCategoryFirst.get(0).getCid().toString());
                        }
                    } else {
                        UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
                        ToastUtils2.showToast(jsonObject.getString("message"));
                    }
                }
            });
        } else {
            UiUtils.setTwoWayVisibility(pb, prrcvSearchGoodsResult, false);
        }
    }

    // 将从网络获取的数据，按等级分类成两个列表
    final void separateCategoryData(List<Category> category){
        // For depths "1", "2", "3", mCategoryFirst gets one entry and mCategorySecond gets two,
        // since every depth other than "1" goes to the second list.
        mCategoryFirst.clear();

        for (int i = 0; i < category.size(); i++) {
            Category cc = category.get(i);
            if (DEPTH_NUMBER1.equals(cc.getDepth())) {
                mCategoryFirst.add(cc);
            } else {
                mCategorySecond.add(cc);
            }
        }

        // initRec creates the adapter on first use, after the lists are filled, and
        // notifyDataSetChanged refreshes an adapter that already existed.
        initRec();
        mCategoryAdapter.notifyDataSetChanged();
    }

    // 增加子列表
    final void getSubCategoryDataFromCategorySecond(String parent_id){
        // For parent_id "5", this keeps every mCategorySecond entry whose getParent_id equals "5"
        // by string equality. parent_id must not be null.
        mSubCategorySecond.clear();

        for (int i = 0; i <mCategorySecond.size(); i++){
            Category cc = mCategorySecond.get(i);
            if (parent_id.equals(cc.getParent_id())){
                mSubCategorySecond.add(cc);
            }
        }
    }

    private void initRec() {
        rcv = prrcvSearchGoodsResult;
        // A LinearLayoutManager can belong to only one RecyclerView, so each recreated view gets a
        // new one.
        mLinearLayoutManagerCategory = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerCategory.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(mLinearLayoutManagerCategory);
        initCategoryAdapter();
    }

    private void initCategoryAdapter() {
        // mCategoryFirst is cleared and refilled in place, so the adapter built here sees its
        // later contents.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new CategoryAdapter(getContext(), mCategoryFirst, mCategory, rcv, mLinearLayoutManagerCategory);
        }
        rcv.setAdapter(mCategoryAdapter);
    }

    private void initdata() {
        // Each list is created once per fragment instance, so data from an earlier view survives
        // recreation.
        if (mCategory == null) {
            mCategory = new ArrayList<Category>();
        }

        if (mCategoryFirst == null){
            mCategoryFirst = new ArrayList<Category>();
        }

        if (mCategorySecond == null){
            mCategorySecond = new ArrayList<Category>();
        }

        if (mSubCategorySecond == null){
            mSubCategorySecond = new ArrayList<Category>();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
