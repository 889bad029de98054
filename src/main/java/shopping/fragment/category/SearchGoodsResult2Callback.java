/*
 * Receives a page of goods for SearchGoodsResult2Fragment. On success, the pull-to-refresh list
 * stops refreshing and Gson parses the body. The page then replaces goodsList on a refresh or is
 * appended otherwise, and the empty view shows when the whole list is empty. On failure, the page
 * counter steps back.
 */
package shopping.fragment.category;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.UiUtils;

/**
 * 商品列表加载回调
 */
class SearchGoodsResult2Callback extends RequestCallBack<String> {
    final SearchGoodsResult2Fragment fragment;

    SearchGoodsResult2Callback(SearchGoodsResult2Fragment searchGoodsResult2Fragment) {
        this.fragment = searchGoodsResult2Fragment;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
        // A failed next page is asked for again by the next pull-up.
        if (this.fragment.pageIndex > 1) {
            // Example: if page 3 fails, pageIndex goes back to 2; page 1 is never lowered.
            this.fragment.pageIndex--;
        }
        // Without a list view, the method stops before touching any views.
        if (this.fragment.prrcvSearchGoodsResult == null) {
            return;
        }
        this.fragment.prrcvSearchGoodsResult.onRefreshComplete();
        UiUtils.setTwoWayVisibility(this.fragment.pb, this.fragment.prrcvSearchGoodsResult, false);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The list view is null-checked here and in onFailure.
        if (this.fragment.prrcvSearchGoodsResult != null) {
            this.fragment.prrcvSearchGoodsResult.onRefreshComplete();
        }
        List list = (List) new Gson().fromJson(responseInfo.result, new SearchGoodsResult2TypeToken(this).getType());
        if (this.fragment.refreshing) {
            // refreshing is set by callers such as BrandPopupItemClickListener before they reload
            // page 1.
            this.fragment.goodsList.clear();
        }
        this.fragment.goodsList.addAll(list);
        this.fragment.adapter.notifyDataSetChanged();
        UiUtils.setTwoWayVisibility(this.fragment.pb, this.fragment.prrcvSearchGoodsResult, false);
        // Emptiness is judged on the whole list, not the new page, so an empty later page keeps
        // the earlier rows visible.
        if (this.fragment.goodsList.size() == 0) {
            UiUtils.setTwoWayVisibility(this.fragment.rlEmpty, this.fragment.prrcvSearchGoodsResult, true);
        } else {
            UiUtils.setTwoWayVisibility(this.fragment.rlEmpty, this.fragment.prrcvSearchGoodsResult, false);
        }
    }
}
