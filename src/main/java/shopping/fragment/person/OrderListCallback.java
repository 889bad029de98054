/*
 * Applies an order-list page reply to the order fragment, appending its orders or, on refresh,
 * replacing them, and switching between the list, progress bar and empty placeholder. A body
 * containing an HTML bold tag is treated as a maintenance page and only toasted.
 */
package shopping.fragment.person;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.EmptyShoppingCart;
import shopping.util.GsonUtils;
import shopping.util.UiUtils;

import com.dalrarel.baitiao.util.ToastUtils2;

class OrderListCallback extends RequestCallBack<String> {
  final OrderFragment fragment;

  OrderListCallback(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFailure(HttpException error, String msg) {
    // A failed next page is asked for again by the next pull-up.
    if (fragment.page > 1) {
      fragment.page--;
    }
    // Ends the pull-to-refresh gesture on failure too, so the list is not left showing its loading
    // state.
    fragment.prrcvGoodsOrder.onRefreshComplete();
    UiUtils.setTwoWayVisibility(fragment.progressBar, fragment.prrcvGoodsOrder, false);
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    fragment.prrcvGoodsOrder.onRefreshComplete();
    if (!responseInfo.result.contains("</b>")) {
      if (fragment.isRefresh) {
        fragment.orders.clear();
      }
      Gson gson = new Gson();
      EmptyShoppingCart cart =
          (EmptyShoppingCart) GsonUtils.fromJson(responseInfo.result, EmptyShoppingCart.class);
      fragment.orders.addAll(cart.data);
      fragment.adapter.notifyDataSetChanged();
      UiUtils.setTwoWayVisibility(fragment.progressBar, fragment.prrcvGoodsOrder, false);
      // Emptiness is judged on the combined list, not the page. With 10 shown, a page of 0 keeps
      // the 10 rows and toasts that there are no more; a refresh returning 0 shows the
      // placeholder.
      if (fragment.orders.size() == 0) {
        UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvGoodsOrder, true);
      } else {
        if (cart.data.size() == 0) {
          ToastUtils2.showToast("没有更多了");
        }
        UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvGoodsOrder, false);
      }
    } else {
      ToastUtils2.showToast("服务器正在维护中。。。");
      UiUtils.setTwoWayVisibility(fragment.progressBar, fragment.prrcvGoodsOrder, false);
    }
  }
}
