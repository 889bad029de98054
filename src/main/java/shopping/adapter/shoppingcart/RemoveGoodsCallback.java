package shopping.adapter.shoppingcart;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.CommonBean;
import shopping.fragment.shoppingcart.ShoppingCartFragment;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

/**
 * Callback for handling the response when a cart item removal request completes.
 * Uses the outer {@link RemoveGoodsListener} instance to access adapter, context, and holder.
 */
class RemoveGoodsCallback extends RequestCallBack<String> {

    /**
     * This is the listener that sent the request. Its adapter and holder identify the row this
     * response acts on.
     */
    final RemoveGoodsListener parent;

    RemoveGoodsCallback(RemoveGoodsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseJson = responseInfo.result;
        CommonBean commonBean = (CommonBean) GsonUtils.fromJson(responseJson, CommonBean.class);
        // When parsing yields null, no toast is shown and the row is left unchanged.
        if (commonBean != null) {
            ToastUtils.showToast(parent.adapter.fragment.getActivity(), commonBean.getMessages());
            // Code "1" marks success. The message above is already toasted for any code, so on
            // success it is shown twice.
            if (commonBean.getCode().equals("1")) {
                // Successfully removed the item
                ToastUtils.showToast(parent.adapter.context, commonBean.getMessages());
                ((ShoppingCartFragment) parent.adapter.fragment).refreshCartData();
                // Show the normal goods info view and hide the edit view
                parent.holder.llGoodsInfoShoppingCart.setVisibility(View.VISIBLE);
                // This returns the row from edit mode to display mode and restores the edit label.
                parent.holder.llEditShoppingCart.setVisibility(View.GONE);
                parent.holder.tvEditGoodsShoppingCart.setText(parent.adapter.fragment.getActivity().getResources().getString(R.string.tv_goods_edit));
            }
        }
    }

    /**
     * A failed request leaves the row and the cart as they were.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
