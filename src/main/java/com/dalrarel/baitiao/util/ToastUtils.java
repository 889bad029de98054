/*
 * Toast helpers: a resource-ID message shown for the long duration, or a text message handed on to
 * ToastUtils2.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast信息提示框
 */
public class ToastUtils {
	
	public static void showToast(Context context, int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
	}

	public static void showToast(String message) {
		ToastUtils2.showToast(message);
	}
}
