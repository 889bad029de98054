/*
 * Spinner progress dialog for network waits, with no title, not cancelled by outside touches, and
 * showing the wait_dialog_title string; the title feature is requested in the constructor because
 * Android needs it before the content is set.
 */
package com.dalrarel.baitiao.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.dalrarel.baitiao.R;

/**
 * 网络请求等待框
 */
public class WaitDialog extends ProgressDialog {

	public WaitDialog(Context context) {
		super(context);
		// 去除默认的ProgressDialog标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 点击window以外的区域无反应
		this.setCanceledOnTouchOutside(false);
		// 使用默认的ProgressDialog样式
		this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// 提示信息
		this.setMessage(context.getText(R.string.wait_dialog_title));
	}

}
