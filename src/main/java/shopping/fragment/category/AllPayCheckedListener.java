/*
 * Updates the confirmation fragment's money label when the watched all-pay box changes, always
 * storing the new state in allPayChecked first. The label changes only once dataLoaded is set. The
 * amount shown depends on payChoice: 1 and 2 pick either a getPayAmount variant or a stored
 * amount.
 */
package shopping.fragment.category;

import android.widget.CompoundButton;
import android.widget.TextView;

class AllPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderConfirmationFragment orderConfirmFragment;

    AllPayCheckedListener(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.orderConfirmFragment.allPayChecked = isChecked;
        TextView moneyView;
        Object[] formatArgs;
        // Before the order list has loaded, only the flag is stored. A payChoice other than 1 or 2
        // also leaves the label as it is.
        if (this.orderConfirmFragment.dataLoaded) {
            if (isChecked) {
                if (this.orderConfirmFragment.payChoice == 1) {
                    // Under choice 1 the label is rewritten only when shoufuAmount is at least one
                    // cent; for example, 0.005 keeps the previous text.
                    if (this.orderConfirmFragment.shoufuAmount >= 0.01d) {
                        moneyView = this.orderConfirmFragment.tvMoneyOrderConfirmation;
                        formatArgs = new Object[1];
                        formatArgs[0] = this.orderConfirmFragment.getPayAmount(1);
                        moneyView.setText(String.format("￥%s元", formatArgs));
                    }
                } else if (this.orderConfirmFragment.payChoice == 2) {
                    this.orderConfirmFragment.tvMoneyOrderConfirmation.setText(String.format("￥%s元", this.orderConfirmFragment.getPayAmount(2)));
                }
            } else if (this.orderConfirmFragment.payChoice == 1) {
                this.orderConfirmFragment.tvMoneyOrderConfirmation.setText(String.format("￥%s元", Double.valueOf(this.orderConfirmFragment.shoufuAmount)));
            } else if (this.orderConfirmFragment.payChoice == 2) {
                moneyView = this.orderConfirmFragment.tvMoneyOrderConfirmation;
                formatArgs = new Object[1];
                // Unchecked under choice 2, the label shows payTypeCode without its first
                // character, trimmed; for example, "T199" gives ￥199元.
                formatArgs[0] = this.orderConfirmFragment.payTypeCode.substring(1).toString().trim();
                moneyView.setText(String.format("￥%s元", formatArgs));
            }
        }
    }
}
