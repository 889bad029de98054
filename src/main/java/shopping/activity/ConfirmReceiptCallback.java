/*
 * Handles the reply to the confirm-receipt GET: on success it toasts the request's message,
 * returns result code 1004 and closes the activity, while a failed request leaves the activity
 * open with no message.
 */
package shopping.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.util.ToastUtils;

class ConfirmReceiptCallback extends RequestCallBack<String> {
    final ConfirmReceiptRequest request;

    ConfirmReceiptCallback(ConfirmReceiptRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ToastUtils.showToast(request.activity.getApplicationContext(), request.successMessage);
        // The activity's own launching intent is reused as the result data, so the caller gets
        // back its extras plus "ok".
        Intent intent = request.activity.getIntent();
        intent.putExtra("ok", "Back Data");
        request.activity.setResult(1004, intent);
        request.activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
