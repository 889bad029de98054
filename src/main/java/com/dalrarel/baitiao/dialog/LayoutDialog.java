/*
 * Builds and immediately shows an AlertDialog with a custom layout resource, a fixed size and a
 * bottom animation style. It then exposes the window and the dialog, so callers can find views in
 * the layout and dismiss it.
 */
package com.dalrarel.baitiao.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Window;

import com.dalrarel.baitiao.R;

public class LayoutDialog {

	private Window window;
	private Dialog dialog;
	
	public LayoutDialog(Context context,int res,int width,int height){
		AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.MyDialog));
        dialog=builder.create();
        // The dialog is shown before its window content and size are set, because AlertDialog
        // installs its own content when first shown and would replace a layout set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        window=dialog.getWindow();
        window.setContentView(res);
        window.setLayout(width, height);
        window.setWindowAnimations(R.style.AnimBottom);
	}
	
	
	public Window getWindow(){
		return window;
	}
	
	public Dialog getDialog(){
		return dialog;
	}
}
