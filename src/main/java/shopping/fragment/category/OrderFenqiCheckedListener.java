/*
 * Pairs the watched box with cbFenqiPay for OrderConfirmationFragment. Checking it sets payChoice
 * to 2, updates the pay type, money and deduction labels, resets pay state and unchecks
 * cbFenqiPay. Unchecking it turns cbFenqiPay back on, so the two boxes are never both left off by
 * this listener.
 */
package shopping.fragment.category;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalrarel.baitiao.util.AppUtils;

class OrderFenqiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderConfirmationFragment orderConfirmFragment;

    OrderFenqiCheckedListener(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.orderConfirmFragment.payChoice = 2;
            this.orderConfirmFragment.tvPayType.setText("全额:");
            // With cbScore checked, the amount comes from getPayAmount(2); otherwise it comes from
            // the no-argument getPayAmount.
            if (this.orderConfirmFragment.cbScore.isChecked()) {
                TextView moneyView = this.orderConfirmFragment.tvMoneyOrderConfirmation;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.orderConfirmFragment.getPayAmount(2);
                moneyView.setText(String.format("￥%s元", formatArgs));
            } else {
                this.orderConfirmFragment.tvMoneyOrderConfirmation.setText(String.format("￥%s元", Double.valueOf(this.orderConfirmFragment.getPayAmount())));
            }
            this.orderConfirmFragment.resetPayState();
            this.orderConfirmFragment.cbFenqiPay.setChecked(false);
            // The deduction is computed after payChoice has become 2, so it reflects the
            // full-payment choice, rounded by roundToCents.
            this.orderConfirmFragment.tvScoreYuan.setText(String.format("(本次可抵扣%s元)", Double.valueOf(AppUtils.roundToCents(this.orderConfirmFragment.getDuctionPeriods(this.orderConfirmFragment.payChoice)))));
            return;
        }
        // Unchecking turns cbFenqiPay on instead of leaving neither choice selected.
        this.orderConfirmFragment.cbFenqiPay.setChecked(true);
    }
}
