/*
 * Error callback for loads on the travel-detail screen. It hides the loading indicator first, then
 * shows the server message in a notice dialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class TravelLoadErrorCallback implements ErrorMessageCallback {
    final TravelDetailedListActivity activity;

    TravelLoadErrorCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void showError(String message) {
        // The loading indicator is dismissed before the dialog, so it does not stay on screen
        // behind the error.
        this.activity.dismissLoading();
        PromptDialog dia = new PromptDialog(this.activity, "提示");
        dia.show();
        dia.setContent(message);

    }
}
