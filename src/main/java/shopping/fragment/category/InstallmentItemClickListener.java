/*
 * Handles a tap on one of OrderPayFragment's installment period views, each of which carries its
 * list index as an Integer tag. Without a stored pkIndivcust preference, the apply dialog opens
 * and the selection is cleared. Otherwise installment is enabled, the tapped view is marked
 * selected, and payPrice and payTitle are filled from installmentEntity.
 */
package shopping.fragment.category;

import android.view.View;

import com.dalrarel.baitiao.util.PreferenceUtils;

class InstallmentItemClickListener implements View.OnClickListener {
    final OrderPayFragment orderPayFragment;

    InstallmentItemClickListener(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void onClick(View view) {
        if (PreferenceUtils.getString2(this.orderPayFragment.getContext(), "pkIndivcust").equals("")) {
            this.orderPayFragment.showApplyDialog();
            // The tapped index is still recorded while the dialog opens, although no view is left
            // selected.
            this.orderPayFragment.periodCount = ((Integer) view.getTag()).intValue();
            this.orderPayFragment.clearPeriodSelection();
            return;
        }
        this.orderPayFragment.installmentEnabled = true;
        this.orderPayFragment.periodCount = ((Integer) view.getTag()).intValue();
        this.orderPayFragment.clearPeriodSelection();
        view.setSelected(true);
        this.orderPayFragment.payPrice = this.orderPayFragment.installmentEntity.getProductid();
        // The tag is used as an index into insts, so it must be a valid position in the list that
        // the views were built from.
        this.orderPayFragment.payTitle = this.orderPayFragment.installmentEntity.getInsts().get(this.orderPayFragment.periodCount).getPeriod();
    }
}
