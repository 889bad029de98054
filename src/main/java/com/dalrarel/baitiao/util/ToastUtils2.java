/*
 * Shows a short toast through the application context from QYApplication; show only forwards to
 * showToast.
 */
package com.dalrarel.baitiao.util;

import android.widget.Toast;

import com.dalrarel.baitiao.application.QYApplication;

public class ToastUtils2 {

	public static void showToast(String message) {
		Toast.makeText(QYApplication.getContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	public static void show(String message) {
		showToast(message);
	}
}
