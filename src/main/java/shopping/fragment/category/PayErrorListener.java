/*
 * Shows an error message from the network layer in a PromptDialog on OrderPayFragment's context.
 * The content is set after show is called.
 */
package shopping.fragment.category;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class PayErrorListener implements ErrorMessageCallback {
    final OrderPayFragment orderPayFragment;

    PayErrorListener(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void showError(String message) {
        PromptDialog promptDialog = new PromptDialog(this.orderPayFragment.getContext(), "提示");
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
