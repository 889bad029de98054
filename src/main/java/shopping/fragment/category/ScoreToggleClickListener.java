/*
 * Flips cbScore on each click, so tapping the attached view acts like tapping the checkbox.
 * Because the checked state changes, any change listener on cbScore then runs as it would for a
 * direct toggle.
 */
package shopping.fragment.category;

import android.view.View;

class ScoreToggleClickListener implements View.OnClickListener {
    final OrderConfirmationFragment orderConfirmFragment;

    ScoreToggleClickListener(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.orderConfirmFragment.cbScore.isChecked()) {
            this.orderConfirmFragment.cbScore.setChecked(false);
        } else {
            this.orderConfirmFragment.cbScore.setChecked(true);
        }
    }
}
