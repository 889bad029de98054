/*
 * PurchaseCallback that turns a confirmed choice into an order request. It joins the sku to the
 * goods id with a dot, so goods 12 with sku 5 gives "12.5", while an empty or "0" sku leaves "12".
 * Quantity, loan id and merchant fee are joined with slashes. The Handler posts
 * OrderConfirmationTask 200 ms later on the calling thread's looper.
 */
package shopping.fragment.category;

import android.os.Handler;
import android.text.TextUtils;

class PurchaseOrderCallback implements PurchaseCallback {
    final GoodsDetailFragment fragment;

    PurchaseOrderCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String sku, double shoufu, int cycle, String goodNumber, String loanId, String merchantFee) {
        String finalPid_skuid = fragment.goodsId;
        if (!TextUtils.isEmpty(sku) && !sku.equals("0")) {
            finalPid_skuid = fragment.goodsId + "." + sku;
        }
        String stitchingS = goodNumber + "/" + loanId + "/" + merchantFee;
        new Handler().postDelayed(new OrderConfirmationTask(this, finalPid_skuid, stitchingS, shoufu, cycle), 200);
    }
}
