/*
 * Wraps an ImageButton and a TextView, inflated from custom_image_btn, into one RelativeLayout
 * that acts as a single captioned button. The shorter constructors chain to the three-argument
 * one, which inflates the layout into this view and caches both children. The setters then forward
 * text, colour, size and background to those cached children, so they rely on that inflation
 * having found both ids.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

public class CustomImageButton extends RelativeLayout {

    private ImageButton imgBtn;
    private TextView imgText;
    private String text = null;
    private int color = Color.WHITE;

    public CustomImageButton(Context context) {
        this(context, null);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_image_btn, this);
        imgBtn = (ImageButton) this.findViewById(R.id.Img_btn);
        imgText = (TextView) this.findViewById(R.id.img_text);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch gesture away from the children, so the inner
        // ImageButton never sees clicks and this layout's own listeners receive them.
        return true;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        imgBtn.setBackgroundResource(resId);
        imgBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    // 设置文字
    public void setText(String text) {
        imgText.setText(text);
    }

    // 设置文字颜色
    public void setTextColor(int color) {
        imgText.setTextColor(color);
    }

    // 设置字体大小
    public void setTextSize(float size) {
        imgText.setTextSize(size);
    }
}
