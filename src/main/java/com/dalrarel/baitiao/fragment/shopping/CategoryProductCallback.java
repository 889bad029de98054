/*
 * Takes the HTTP result of one product-list page for CategoryProductFragment and merges it into
 * that fragment's list state. On success, Gson parses the JSON into a list. The list replaces
 * goodsList when isRefreshing is set and is appended otherwise; the adapter is then notified and
 * either rlEmpty or the list is shown. On failure, the page counter is rolled back, the refresh is
 * ended and loading is turned off.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import com.dalrarel.baitiao.util.ToastUtils2;
import shopping.util.UiUtils;

class CategoryProductCallback extends RequestCallBack<String> {
    final CategoryProductFragment fragment;

    CategoryProductCallback(CategoryProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed next page is asked for again by the next pull-up.
        if (fragment.currentPage > 1) {
            // Page 1 is never decremented, so the counter cannot go below 1. For example, a failed
            // request for page 3 leaves currentPage at 2.
            fragment.currentPage--;
        }
        fragment.prrcvSearchGoodsResult.onRefreshComplete();
        // 加载失败
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (fragment.prrcvSearchGoodsResult != null) {
            fragment.prrcvSearchGoodsResult.onRefreshComplete();
        }
        List goodses = new Gson().fromJson(responseInfo.result, new GoodsListTypeToken(this)
                .getType());
        // A pull-down refresh replaces the whole list. Otherwise the new page is added after the
        // goods already shown.
        if (fragment.isRefreshing) {
            fragment.goodsList.clear();
        }
        fragment.goodsList.addAll(goodses);
        fragment.adapter.notifyDataSetChanged();
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
        // An empty combined list shows rlEmpty. If the list is not empty but this page came back
        // empty, a later page had nothing more, so only a toast is shown and the list stays
        // visible.
        if (fragment.goodsList.size() == 0) {
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, true);
        } else {
            if (goodses.size() == 0) {
                ToastUtils2.showToast("没有更多了");
            }
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, false);
        }

    }
}
