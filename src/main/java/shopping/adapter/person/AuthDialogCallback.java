/*
 * Handles the confirm button of a prompt raised from the order goods adapter. Action type 1 opens
 * the login dialog, and every other type opens certification. Cancel does nothing.
 */
package shopping.adapter.person;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppUtils;

class AuthDialogCallback implements PromptListener {

    final OrderGoodsAdapter adapter;

    final int actionType;

    AuthDialogCallback(OrderGoodsAdapter adapter, int actionType) {
        this.adapter = adapter;
        this.actionType = actionType;
    }

    @Override
    public void positiveAction() {
        if (actionType == 1) {
            AppUtils.showLoginDialog(adapter.context);
        } else {
            AppUtils.navigateCertification(adapter.context);
        }
    }

    @Override
    public void negativeAction() {
        // noop
    }
}
