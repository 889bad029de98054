/*
 * An ImageView that can overlay a small filled circle near its top-left corner. Each constructor
 * reads the screen's width and height once and stores them, and onDraw, after drawing the image,
 * paints the circle only while the flag set by setDot equals 1. The circle's size and position
 * come from the screen height rather than from the view's own size.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public class DotImageView extends ImageView {
    private int displayWidth, displayHeight;
    private int dot = 0;

    public DotImageView(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();
    }

    public DotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();
    }

    public DotImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dot == 1) {
            // 圆点半径与位置按屏幕高度比例计算
            float radius = (float) (0.0045045045045045045 * displayHeight * 1.0);
            float x0 = (float) (0.018018018018018018 * displayHeight * 1.0);
            float y0 = (float) (0.02421171171171171 * displayHeight * 1.0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#f9abca"));
            canvas.drawCircle(x0, y0, radius, paint);
        }
    }

    public void setDot(int dot) {
        // No invalidate is issued here, so the change appears only on the next redraw of the view.
        this.dot = dot;
    }


}
