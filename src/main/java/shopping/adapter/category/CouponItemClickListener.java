/*
 * Records the coupon tapped in the coupon dialog on the order confirmation adapter, refreshes that
 * adapter, closes the dialog and reports the row position to the order confirmation fragment. It
 * reaches the adapter through the DiscountClickListener that built the dialog.
 */
package shopping.adapter.category;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.recyclerAdapter.ItemClickListener;

import shopping.fragment.category.OrderConfirmationFragment;

class CouponItemClickListener implements ItemClickListener {
    final Dialog dialog;
    final DiscountClickListener parent;

    CouponItemClickListener(DiscountClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ViewGroup group, View view, Object item, int position) {
        // position indexes adapter.coupons, which is the list the dialog's rows were built from.
        this.parent.adapter.coupon = this.parent.adapter.coupons.get(position);
        this.parent.adapter.notifyDataSetChanged();
        this.parent.adapter.useCoupon = true;
        this.dialog.dismiss();
        ((OrderConfirmationFragment)parent.adapter.fragment).selectCoupon(position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup group, View view, Object item, int position) {
        return false;
    }
}
