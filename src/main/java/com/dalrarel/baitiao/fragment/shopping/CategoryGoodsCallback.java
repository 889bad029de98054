/*
 * Takes the HTTP response for one page of category goods and merges it into the fragment's
 * goodsList. On success, it parses the body from its first '[' as a JSON array of Goods. When
 * isRefreshing is set it clears the list first, then appends the page and switches between the
 * list, the loading view and the empty view. On failure, it steps currentPage back and hides the
 * loading view.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.Goods;
import shopping.util.UiUtils;

class CategoryGoodsCallback extends RequestCallBack<String> {
    final ShoppingCategoryFragment fragment;

    CategoryGoodsCallback(ShoppingCategoryFragment category) {
        fragment = category;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed next page is asked for again by the next pull-up.
        if (fragment.currentPage > 1) {
            // Page 1 is never decremented, so currentPage stays at least 1; for example, a failed
            // request for page 3 leaves currentPage at 2.
            fragment.currentPage--;
        }
        fragment.prrcvSearchGoodsResult.onRefreshComplete();
        UiUtils.setTwoWayVisibility(fragment.loadingView, fragment.prrcvSearchGoodsResult, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (fragment.prrcvSearchGoodsResult != null) {
            fragment.prrcvSearchGoodsResult.onRefreshComplete();
        }

        Gson gson = new Gson();
        // 添加到list中
        int firstIndex = responseInfo.result.indexOf("[");
        // With no '[' in the body, only the loading view is hidden; goodsList and the adapter are
        // left untouched.
        if (firstIndex < 0) {
            UiUtils.setTwoWayVisibility(fragment.loadingView, fragment.prrcvSearchGoodsResult, false);
            return;
        }
        String info = responseInfo.result.substring(firstIndex);
        // The TypeToken subclass keeps List<Goods> through erasure, so Gson builds Goods elements
        // rather than generic maps.
        List<Goods> list = gson.fromJson(info, new CategoryGoodsTypeToken(this).getType());

        // 刷新
        if (fragment.isRefreshing) {
            // A set isRefreshing means this page replaces the list; otherwise it is appended after
            // the pages already loaded.
            fragment.goodsList.clear();
        }
        fragment.goodsList.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        // 改变loading控件
        UiUtils.setTwoWayVisibility(fragment.loadingView, fragment.prrcvSearchGoodsResult, false);
        // 有搜索结果就显示列表
        if (fragment.goodsList.size() == 0) {
            // The empty view is chosen only when the whole list is empty, not merely this page.
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, true);
        } else {
            AppLog.logError("mList:" + list.size());
            // A non-empty list combined with an empty page means the data ran out, so the user is
            // told there is no more.
            if (list.size() == 0) {
                ToastUtils2.showToast("没有更多了");
            }
            UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, false);
        }
    }
}
