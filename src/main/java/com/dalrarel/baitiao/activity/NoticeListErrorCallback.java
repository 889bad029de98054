/*
 * Shows a notice-list request error in a PromptDialog titled "提示", built on the host returned by
 * the activity's getActivity().
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class NoticeListErrorCallback implements ErrorMessageCallback {
	final NoticeListActivity activity;

	NoticeListErrorCallback(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String desc)
    {
        PromptDialog dialog = new PromptDialog(activity.getActivity(), "提示");
        dialog.show();
        dialog.setContent(desc);
    }
}
