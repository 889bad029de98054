package shopping.adapter.shoppingcart;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.CommonBean;
import shopping.fragment.shoppingcart.ShoppingCartFragment;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

/**
 * Callback for handling the server response after a quantity update request.
 * When the update succeeds it shows the new quantity and triggers a cart data refresh.
 */
class QuantityUpdateCallback extends RequestCallBack<String> {

    final ShoppingcartAdapter adapter;
    final ShoppingcartAdapter.ViewHolder holder;
    /**
     * This is the requested quantity as text. It is written to the row when the update succeeds.
     */
    final String number;

    QuantityUpdateCallback(ShoppingcartAdapter adapter, ShoppingcartAdapter.ViewHolder holder, String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        CommonBean commonBean = (CommonBean) GsonUtils.fromJson(response, CommonBean.class);
        // For an unparseable body or a code other than "1", the row keeps its quantity.
        if (commonBean != null) {
            ToastUtils.showToast(adapter.fragment.getActivity(), commonBean.getMessages());
            // Only code "1" refreshes the cart. The message is toasted for every parsed response.
            if (commonBean.getCode().equals("1")) {
                // Update succeeded: refresh the shopping cart data
                ((ShoppingCartFragment) adapter.fragment).refreshCartData();
                holder.goodsNumber.setText(number);
            }
        }
    }

    /**
     * A failed request leaves the displayed quantity unchanged.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
