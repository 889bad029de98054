package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

/**
 * A failed order query leaves the empty view up and shows the server's message.
 */
class TarOrderErrorCallback implements ErrorMessageCallback
{
    final TarOrderActivity activity;

    TarOrderErrorCallback(TarOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void showError(String message)
    {
        activity.noDataView.setVisibility(View.VISIBLE);
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
