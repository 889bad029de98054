/*
 * PurchaseCallback that shows a toast on cancel. On confirm it logs the choice and passes the sku,
 * down payment, term and quantity to the fragment's addToCart; loanId and merchantFee are not
 * forwarded.
 */
package shopping.fragment.category;

import com.dalrarel.baitiao.util.LogUtils;

import shopping.util.ToastUtils;

class PurchaseOptionCallback implements PurchaseCallback {
    final GoodsDetailFragment fragment;

    PurchaseOptionCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(fragment.getActivity(), "取消");
    }

    @Override
    public void onConfirm(String sku, double shoufu, int cycle, String goodNumber, String loanId, String merchantFee) {
        LogUtils.logDebug("actilog", "sku=" + sku + ",shoufu=" + shoufu + ",buyNumber=" + goodNumber);
        fragment.addToCart(sku, shoufu, cycle, goodNumber);
    }
}
