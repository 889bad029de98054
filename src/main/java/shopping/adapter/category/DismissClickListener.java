/*
 * Closes the coupon dialog it was given when the close icon is tapped, leaving the chosen coupon
 * as it was.
 */
package shopping.adapter.category;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DiscountClickListener parent;

    DismissClickListener(DiscountClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
