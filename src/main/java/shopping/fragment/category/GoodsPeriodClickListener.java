/*
 * Handles a tap on one instalment-period option in GoodsDetailDialogFragment. It records the
 * chosen period, marks only that option as selected and rewrites the footer instalment text.
 */
package shopping.fragment.category;

import android.view.View;

class GoodsPeriodClickListener implements View.OnClickListener {
    final GoodsDetailDialogFragment fragment;
    final String[] periods;

    GoodsPeriodClickListener(GoodsDetailDialogFragment goodsDetailDialogFragment, String[] periods) {
        this.fragment = goodsDetailDialogFragment;
        this.periods = periods;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The view's tag holds its index into both periods and choosePeriodView's children, so the
        // two must share one order.
        int intValue = ((Integer) view.getTag()).intValue();
        this.fragment.instalments = Integer.parseInt(this.periods[intValue]);
        for (int index = 0; index < this.fragment.choosePeriodView.getChildCount(); index++) {
            // Every option is cleared first, so exactly one stays selected after the next line.
            this.fragment.choosePeriodView.getChildAt(index).setSelected(false);
        }
        this.fragment.choosePeriodView.getChildAt(intValue).setSelected(true);
        // period is parsed after the 期 character is stripped.
        this.fragment.period = Integer.parseInt(this.periods[intValue].replace("期", ""));
        // onAmountChanged runs before the footer text is built from calcInstalmentFee.
        this.fragment.onAmountChanged();
        this.fragment.footFenqiText.setText(GoodsDetailDialogFragment.formatMoney(this.fragment.calcInstalmentFee()) + " X " + this.fragment.instalments + "期");
    }
}
