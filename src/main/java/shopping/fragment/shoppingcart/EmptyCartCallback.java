/*
 * Handles the reply to the request sent by LoadCartClickListener: on success it clears the
 * fragment's goodsList, refreshes the adapter, unchecks check-all and shows the server's first
 * message. Failures are ignored, leaving the cart as it was.
 */
package shopping.fragment.shoppingcart;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.EmptyShoppingCart;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;
import shopping.util.UiUtils;

 class EmptyCartCallback extends RequestCallBack<String> {
    final LoadCartClickListener clickListener;

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        EmptyShoppingCart result = (EmptyShoppingCart) GsonUtils.fromJson(responseInfo.result, EmptyShoppingCart.class);
        Log.d("gouwuche", responseInfo.result);
        // Both conditions are needed: code "1" marks success, and at least one message must exist
        // because the first one is shown as the toast.
        if (result.getCode().equals("1") && result.getMessages().size() > 0) {
            clickListener.fragment.goodsList.clear();
            clickListener.fragment.cartAdapter.notifyDataSetChanged();
            clickListener.fragment.updateCheckAllState();
            clickListener.fragment.ckCheckAll.setChecked(false);
            ToastUtils.showToast(clickListener.fragment.getActivity(), result.getMessages().get(0));
            // After the clear the list is empty, so the empty layout replaces the list.
            if (clickListener.fragment.goodsList.size() == 0) {
                UiUtils.setTwoWayVisibility(clickListener.fragment.rlEmpty, clickListener.fragment.prrcv, true);
            }
        }
    }

    EmptyCartCallback(LoadCartClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }
}
