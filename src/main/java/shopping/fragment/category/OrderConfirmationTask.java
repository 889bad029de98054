/*
 * Runnable posted by PurchaseOrderCallback that opens the order confirmation screen. It passes the
 * chosen product id, the slash-joined string, the down payment and the term, plus the fragment's
 * goodDetail and its loan id.
 */
package shopping.fragment.category;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.LogUtils;

class OrderConfirmationTask implements Runnable {
    final PurchaseOrderCallback outer;
    final String productId;
    final String stitching;
    final double downPayment;
    final int loanTerm;

    OrderConfirmationTask(PurchaseOrderCallback outer, String productId, String stitching, double downPayment, int loanTerm) {
        this.outer = outer;
        this.productId = productId;
        this.stitching = stitching;
        this.downPayment = downPayment;
        this.loanTerm = loanTerm;
    }

    @Override
    public void run() {
        LogUtils.logDebug("actilog", "finalPid_skuid=" + productId + " ,stitchingS=" + stitching + ",shoufu=" + downPayment + ",loanTime=" + loanTerm);
        // The activity is cast to ShoppingCacheActivity, so the fragment must be hosted by one
        // when this runs, and goodDetail must already be loaded.
        OrderConfirmationFragment.show((ShoppingCacheActivity) outer.fragment.getActivity(), "" + productId, "" + stitching, outer.fragment.goodDetail, downPayment, loanTerm, outer.fragment.goodDetail.getLoan().getId());
    }
}
