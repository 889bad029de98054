/*
 * Handles the cart list response for ShoppingCartFragment. On success it rebuilds the fragment's
 * goodsList from the JSON data array, refreshes the adapter and the check-all state, and switches
 * between the list and the empty layout. A failed request only hides the progress indicator; a
 * response containing HTML markup also shows a toast.
 */
package shopping.fragment.shoppingcart;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.ToastUtils;
import shopping.util.UiUtils;

 class CartDataCallback extends RequestCallBack<String> {
    final ShoppingCartFragment fragment;

    @Override
    public void onFailure(HttpException error, String msg) {
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcv, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("gouwuche", "requestData=" + responseInfo.result);
        // Cleared before the checks, so a rejected response below leaves the list empty.
        fragment.goodsList.clear();
        // A body containing "</b>" is treated as a markup error page rather than JSON, so it is
        // not parsed.
        if (responseInfo.result.contains("</b>")) {
            ToastUtils.showToast(fragment.getActivity(), "数据有误");
            fragment.cartAdapter.notifyDataSetChanged();
            UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcv, false);
        } else {
            Gson gson = new Gson();
            JSONObject json = JSONObject.parseObject(responseInfo.result);
            // Only code "1" fills the list; any other code leaves it empty, which then shows the
            // empty layout.
            if (json.getString("code").equals("1")) {
                // The token subclass carries the List<ShoppingCartGoods> type so Gson builds
                // ShoppingCartGoods items instead of generic maps.
                List list = (List) gson.fromJson(json.getString("data"), new CartGoodsListToken(this).getType());
                fragment.goodsList.addAll(list);
            }
            fragment.cartAdapter.notifyDataSetChanged();
            //设置是否给商品都加上了选中的背景
            fragment.updateCheckAllState();
            UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcv, false);
            if (fragment.goodsList.size() == 0) {
                UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcv, true);
            } else {
                UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcv, false);
            }
        }
    }

    CartDataCallback(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
