/*
 * Does for payChoice 1 what OrderFenqiCheckedListener does for choice 2. Checking the watched box
 * reloads shoufuAmount from confirmData, sets payChoice to 1, resets pay state, shows the amount
 * and deduction and unchecks cbAllpay. Unchecking it re-checks cbAllpay.
 */
package shopping.fragment.category;

import android.text.TextUtils;
import android.widget.CompoundButton;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import com.dalrarel.baitiao.util.AppUtils;

class OrderScoreCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderConfirmationFragment orderConfirmFragment;

    OrderScoreCheckedListener(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // confirmData must already have been set by a successful order list reply before this
            // box is checked.
            this.orderConfirmFragment.shoufuAmount = this.orderConfirmFragment.confirmData.getTotal_shoufu();
            this.orderConfirmFragment.payChoice = 1;
            // The pay type label changes only for a payTypeCode starting with T; other codes keep
            // their current text.
            if (!TextUtils.isEmpty(this.orderConfirmFragment.payTypeCode) && this.orderConfirmFragment.payTypeCode.startsWith("T")) {
                this.orderConfirmFragment.tvPayType.setText("总计:");
            }
            this.orderConfirmFragment.resetPayState();
            if (this.orderConfirmFragment.cbScore.isChecked()) {
                // setScale(2, 4) rounds half up, and DecimalFormat then pads to two decimals; for
                // example, 0.125 shows as 0.13 and 2.0 as 2.00.
                this.orderConfirmFragment.tvMoneyOrderConfirmation.setText(String.format("￥%s元", new DecimalFormat("######0.00").format(new BigDecimal(this.orderConfirmFragment.getPayAmount(1)).setScale(2, 4).doubleValue())));
            } else {
                this.orderConfirmFragment.tvMoneyOrderConfirmation.setText(String.format("￥%s元", Double.valueOf(this.orderConfirmFragment.getPayAmount())));
            }
            this.orderConfirmFragment.cbAllpay.setChecked(false);
            // Computed after payChoice becomes 1, so the deduction matches the new choice.
            this.orderConfirmFragment.tvScoreYuan.setText(String.format("(本次可抵扣%s元)", Double.valueOf(AppUtils.roundToCents(this.orderConfirmFragment.getDuctionPeriods(this.orderConfirmFragment.payChoice)))));
            return;
        }
        this.orderConfirmFragment.cbAllpay.setChecked(true);
    }
}
