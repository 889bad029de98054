/*
 * Dialog that hosts a MyHProgressBar, so callers can get the bar and push progress updates to it;
 * tapping outside does not close it.
 */
package com.dalrarel.baitiao.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dalrarel.baitiao.R;

public class ProgressDialog2 extends Dialog{

	private MyHProgressBar progressBar;
	
	public ProgressDialog2(Context context) {
		// Only this constructor inflates the layout and finds the bar; a dialog built through the
		// theme constructor returns null from getProgressBar.
		this(context, R.style.MyDialog);
		setContentView(R.layout.my_progress_bar);
        progressBar=(MyHProgressBar)findViewById(R.id.progress_bar);
        setCanceledOnTouchOutside(false);
	}

	public ProgressDialog2(Context context, int theme) {
		super(context, theme);
	}
	
	
	public MyHProgressBar getProgressBar(){
		return progressBar;
	}

}
