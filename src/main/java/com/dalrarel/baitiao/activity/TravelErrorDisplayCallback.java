/*
 * Shows a server error message from the travel-detail screen in a prompt dialog titled as a
 * notice. It does not change any activity state.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class TravelErrorDisplayCallback implements ErrorMessageCallback {
    final TravelDetailedListActivity activity;

    TravelErrorDisplayCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void showError(String message) {
        PromptDialog dia = new PromptDialog(this.activity, "提示");
        dia.show();
        dia.setContent(message);

    }
}
