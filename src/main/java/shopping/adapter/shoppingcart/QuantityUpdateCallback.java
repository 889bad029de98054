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
 * On any received response it shows the new quantity, and it triggers a
 * cart data refresh when the update succeeds.
 */
class QuantityUpdateCallback extends RequestCallBack<String> {

    final ShoppingcartAdapter adapter;
    final ShoppingcartAdapter.ViewHolder holder;
    /**
     * This is the requested quantity as text. It is written to the row when a response arrives.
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
        // Even for an unparseable body or a code other than "1", the row below still shows the
        // requested number.
        if (commonBean != null) {
            ToastUtils.showToast(adapter.fragment.getActivity(), commonBean.getMessages());
            // Only code "1" refreshes the cart. The message is toasted for every parsed response.
            if (commonBean.getCode().equals("1")) {
                // Update succeeded: refresh the shopping cart data
                ((ShoppingCartFragment) adapter.fragment).refreshCartData();
            }
        }
        // Update the displayed quantity anyway
        holder.goodsNumber.setText(number);
    }

    /**
     * A failed request leaves the displayed quantity unchanged.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
