/*
 * Answers a prompt dialog shown from the order confirmation fragment; only the confirm action does
 * anything, and what it does depends on the type passed in.
 */
package shopping.fragment.category;

import android.content.Intent;

import com.dalrarel.baitiao.activity.PromoteCreditActivity;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppUtils;

class OrderConfirmationPromoteListener implements PromptListener {
    final OrderConfirmationFragment fragment;
    final int type;

    OrderConfirmationPromoteListener(OrderConfirmationFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void negativeAction() {

    }

    @Override
    public void positiveAction() {
        // Type 1 always shows the login dialog; any other type opens PromoteCreditActivity for a
        // logged-in user and otherwise shows the same login dialog.
        if (type == 1) {
            AppUtils.showLoginDialog(fragment.getContext());
        }
        else if (AppUtils.isLoggedIn(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), PromoteCreditActivity.class);
            fragment.startActivity(intent);
        }
        else {
            AppUtils.showLoginDialog(fragment.getContext());
        }
    }
}
