/*
 * Adapts a NoHttp response listener to the app's ResultCallback. If an activity is given and show
 * is true, a WaitDialog is shown in onStart and dismissed in onFinish. Failures get a toast chosen
 * by exception type before being passed on, and successes are forwarded unchanged. Cancelling the
 * dialog, when allowed, cancels the request through CancelListener.
 */
package com.dalrarel.baitiao.util;

import android.app.Activity;

import com.dalrarel.baitiao.R;

public class LoadingCallback<T> implements com.yanzhenjie.nohttp.rest.OnResponseListener<T> {
	/**
	 * Package-private so CancelListener can read it when the dialog is cancelled.
	 */
	com.yanzhenjie.nohttp.rest.Request<?> request;
	private Activity activity;
	private ResultCallback<T> callback;
	private WaitDialog loadingDialog;

	public LoadingCallback(Activity me, com.yanzhenjie.nohttp.rest.Request<?> request,
			ResultCallback<T> callback, boolean isCancelable, boolean show) {
		this.activity = me;
		this.request = request;
		// With a null activity or show false, no dialog is made, and onStart and onFinish then do
		// nothing.
		if (activity != null && show) {
			loadingDialog = new WaitDialog(me);
			loadingDialog.setCancelable(isCancelable);
			loadingDialog.setOnCancelListener(new CancelListener(this));
		}
		this.callback = callback;
	}

	// 请求开始：显示加载框
	@Override
	public void onStart(int requestId) {
		// Skips showing the dialog when the activity is finishing or the dialog is already on
		// screen.
		if (loadingDialog != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}

	// 请求结束：关闭加载框
	@Override
	public void onFinish(int requestId) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	// 请求失败：按异常类型提示
	@Override
	public void onFailed(int requestId, com.yanzhenjie.nohttp.rest.Response<T> response) {
		Exception exception = response.getException();
		// The first matching type wins; any exception not listed here falls through to the generic
		// unknown-error message.
		if (exception instanceof com.yanzhenjie.nohttp.error.NetworkError) {
			ToastUtils.showToast(activity, R.string.error_please_check_network);
		} else if (exception instanceof com.yanzhenjie.nohttp.error.TimeoutError) {
			ToastUtils.showToast(activity, R.string.error_timeout);

		} else if (exception instanceof com.yanzhenjie.nohttp.error.UnKnownHostError) {
			ToastUtils
					.showToast(activity, R.string.error_not_found_server);
		} else if (exception instanceof com.yanzhenjie.nohttp.error.URLError) {
			ToastUtils.showToast(activity, R.string.error_url_error);
		} else if (exception instanceof com.yanzhenjie.nohttp.error.NotFoundCacheError) {
			ToastUtils.showToast(activity,
					R.string.error_not_found_cache);
		} else {
			ToastUtils.showToast(activity, R.string.error_unknow);
		}
		com.yanzhenjie.nohttp.Logger.e("错误："+exception.getMessage());
		// The toast has already been shown even when no callback is set, and the callback runs
		// after it.
		if (callback != null) {
			callback.onFailure(requestId, response);
		}
	}

	// 请求成功
	@Override
	public void onSucceed(int requestId, com.yanzhenjie.nohttp.rest.Response<T> response) {
		if (callback != null) {
			callback.onSuccess(requestId, response);
		}
	}

}
