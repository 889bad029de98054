/*
 * Receives a page of search results for SearchGoodsResultFragment, requested for example by
 * SearchGoodsKeyEnterListener. A successful body is parsed by Gson and replaces or extends
 * goodsList depending on refreshing. The empty view follows the whole list's size, and an empty
 * extra page triggers a no-more toast. Malformed JSON shows a retry toast and leaves the list
 * unchanged.
 */
package shopping.fragment.category;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.UiUtils;

/**
 * 搜索商品结果回调
 */
class SearchGoodsResultCallback extends RequestCallBack<String> {
    final SearchGoodsResultFragment fragment;

    SearchGoodsResultCallback(SearchGoodsResultFragment searchGoodsResultFragment) {
        this.fragment = searchGoodsResultFragment;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
        // On failure the progress bar is hidden and a failed next page is asked for again by the
        // next pull-up. goodsList and the empty view stay as they were.
        if (this.fragment.pageIndex > 1) {
            // Example: a failed load of page 2 sets pageIndex back to 1.
            this.fragment.pageIndex--;
        }
        this.fragment.prrcvSearchGoodsResult.onRefreshComplete();
        UiUtils.setTwoWayVisibility(this.fragment.pb, this.fragment.prrcvSearchGoodsResult, false);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError("搜索------》" + responseInfo.result);
        // The refresh indicator is stopped before parsing, so it ends even when the JSON fails.
        this.fragment.prrcvSearchGoodsResult.onRefreshComplete();
        Gson gson = new Gson();
        try {
            List list = (List) gson.fromJson(responseInfo.result, new GoodsListTypeToken(this).getType());
            // Clearing happens only after a successful parse, so a bad body keeps the old rows.
            if (this.fragment.refreshing) {
                this.fragment.goodsList.clear();
            }
            this.fragment.goodsList.addAll(list);
            this.fragment.adapter.notifyDataSetChanged();
            UiUtils.setTwoWayVisibility(this.fragment.pb, this.fragment.prrcvSearchGoodsResult, false);
            if (this.fragment.goodsList.size() == 0) {
                UiUtils.setTwoWayVisibility(this.fragment.rlEmpty, this.fragment.prrcvSearchGoodsResult, true);
            } else {
                // This is reached only when rows exist, so a page of zero items here means no
                // further results came back.
                if (list.size() == 0) {
                    ToastUtils2.showToast("没有更多了");
                }
                UiUtils.setTwoWayVisibility(this.fragment.rlEmpty, this.fragment.prrcvSearchGoodsResult, false);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils2.showToast("请重新搜索！");
            UiUtils.setTwoWayVisibility(this.fragment.pb, this.fragment.prrcvSearchGoodsResult, false);
        }
    }
}
