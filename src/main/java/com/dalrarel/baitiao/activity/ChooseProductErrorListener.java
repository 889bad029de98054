/*
 * Error callback for ChooseProductInfoActivity that shows the message in a PromptDialog titled
 * "提示" (notice), with the content set after show().
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ChooseProductErrorListener implements ErrorMessageCallback {
    final ChooseProductInfoActivity activity;

    ChooseProductErrorListener(ChooseProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        PromptDialog pd = new PromptDialog(this.activity, "提示");
        pd.show();
        pd.setContent(message);
    }
}
