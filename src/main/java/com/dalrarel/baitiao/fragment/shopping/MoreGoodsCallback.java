/*
 * Takes the HTTP response for one page of the VIP list fragment's goods and merges it into
 * moreList. On success, the body is parsed as a ShoppingMoreModel, and its data replaces or
 * extends the list depending on isRefreshing; then the loading, list and empty views are switched.
 * On failure, currentPage is stepped back and the loading indicator is hidden.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.entity.ShoppingMore;
import com.dalrarel.baitiao.entity.ShoppingMoreModel;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.UiUtils;

class MoreGoodsCallback extends RequestCallBack<String> {
    final ShoppingVipListFragment fragment;

    MoreGoodsCallback(ShoppingVipListFragment vipListFragment) {
        fragment = vipListFragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed next page is asked for again by the next pull-up.
        if (fragment.currentPage > 1) {
            // Page 1 is never decremented; for example, a failed page 4 leaves currentPage at 3
            // for the next attempt.
            fragment.currentPage--;
        }
        fragment.prrcvSearchGoodsResult.onRefreshComplete();
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (fragment.prrcvSearchGoodsResult != null) {
            fragment.prrcvSearchGoodsResult.onRefreshComplete();
        }

        Gson gson = new Gson();
        // The whole body is parsed as one ShoppingMoreModel object, and its data list holds this
        // page's items.
        ShoppingMoreModel moreModel = gson.fromJson(responseInfo.result,
                ShoppingMoreModel.class);
        List<ShoppingMore> list = moreModel.getData();

        // 刷新
        if (fragment.isRefreshing) fragment.moreList.clear();
        // Items are appended after the optional clear, so with isRefreshing false, page 2 follows
        // page 1 in moreList.
        fragment.moreList.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        // 改变loading控件
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
        // 有搜索结果就显示列表
        if (fragment.moreList.size() == 0) {
            // The empty view is shown only when moreList as a whole is empty.
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, true);
        } else {
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, false);
            // The "no more" toast appears only when earlier pages exist but this page brought
            // nothing.
            if (list.size() == 0) {
                ToastUtils2.showToast("没有更多了");
            }
        }
    }
}
