package com.dalrarel.baitiao.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that hands its text to a ShowDrawableListener after every change, so the screen can
 * switch the icon beside it.
 */
public class CustomEditText extends EditText {

	private ShowDrawableListener showDrawableListener;

	public CustomEditText(Context context) {
		this(context, null);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (showDrawableListener != null) {
					showDrawableListener.showLeft(s.toString());
				}
			}
		});
	}

	/**
	 * The listener is called after every change of the text.
	 */
	public void setShowDrawableListener(ShowDrawableListener listener) {
		this.showDrawableListener = listener;
	}

	public interface ShowDrawableListener {
		void showLeft(String text);
	}
}
