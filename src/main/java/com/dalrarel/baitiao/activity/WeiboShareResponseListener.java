/*
 * Turns a Weibo share response code into a long toast on the share screen. Code 0 shows success, 1
 * shows canceled, and 2 shows failure with the error message appended.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

class WeiboShareResponseListener implements IWeiboHandler.Response {
    final ShareActivity activity;

    WeiboShareResponseListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Any other code matches no case and shows nothing.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(activity, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(activity,
                        activity.getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }
}
