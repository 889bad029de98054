/*
 * Shows a list of strings in a centered, dismissable dialog and reports taps on it. show builds
 * the AlertDialog and the ListView, so it must run before setItemClickListener or dismiss, which
 * both use those fields.
 */
package com.dalrarel.baitiao.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.PickerAdapter;

import java.util.ArrayList;

/**
 * 居中显示的选项列表弹出框
 */
public class OptionCenterDialog {
	private AlertDialog albumDialog;
	private ListView dialog_lv;

	/** 关闭 */
	public void dismiss() {
		albumDialog.dismiss();
	}

	/** 列表点击事件 */
	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		dialog_lv.setOnItemClickListener(listener);
	}

	public void show(Context context, ArrayList<String> items) {
		// Each call builds a new dialog and list and replaces the earlier references, so a
		// listener must be set again afterwards.
		albumDialog = new AlertDialog.Builder(context).create();
		albumDialog.setCanceledOnTouchOutside(true);
		albumDialog.setCancelable(true);
		View view = LayoutInflater.from(context).inflate(
				R.layout.__picker_dialog_photo_pager, null);
		// The content view is set after show, and the window's gravity and background are applied
		// to that shown window.
		albumDialog.show();
		albumDialog.setContentView(view);
		Window window = albumDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawableResource(R.drawable.__picker_bg_dialog);
		dialog_lv = (ListView) view.findViewById(R.id.dialog_lv);
		PickerAdapter adapter = new PickerAdapter(context, items);
		dialog_lv.setAdapter(adapter);
	}
}
