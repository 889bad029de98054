/*
 * Draws a horizontal rounded bar with a pointer label above it that shows the available amount and
 * where it falls between zero and the total. setTotalAndAviliable stores both values and calls
 * invalidate, which leads to onDraw. Each constructor records the display's width and height.
 * onDraw sizes the label's triangle, box and text from that display height, but places the bar
 * from the view's own width and height.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class showDataView extends View {
	private int displayWidth;
	private int displayHeight;
	private float total=0f;
	private float aviliable=0f;

	public showDataView(Context context) {
		super(context);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();

	}

	public showDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		

	}

	public showDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each size is a fixed fraction of the display height, so the label scales with the
		// screen, not with this view.
		final float TRIANGLE_WIDTH = (float) (0.00563063063063063 * displayHeight * 1.0);
		final float MESSAGE_HEIGHT = (float) (0.014076576576576577 * displayHeight * 1.0);
		final float TEXT_HEIGHT = (float) (0.016891891891891893 * displayHeight * 1.0);
		final float MESSAGE_LENGTH = (float) (0.026463963963963964 * displayHeight * 1.0);
		final float MESSAGE_BUTTON = (float) (0.039414414414414414 * displayHeight * 1.0);

		int width = getWidth();
		int height = getHeight();
		// Integer division runs first, so for width 1000 this gives 1000/12 = 83, times 10 = 830,
		// and the bar ends at 83*11 = 913.
		int aviliableLength = width / 12 * 10;
		String aviabaleText=aviliable+"元";
		// A zero total becomes 1 so the ratio below never divides by zero, and it stays 1 until
		// setTotalAndAviliable is called again.
		if(total==0)total=1;
		// Measured from the bar's left end at width/12. For example, with a width of 1080 (900 px
		// of bar), available 50 and total 100: 900*0.5+90 = 540.
		float amountLength = aviliableLength
				* (aviliable/total)+width/12;
		// Bar top sits at three fifths of the height using integer division, for example 300 for a
		// height of 500, and the pointer tip touches it.
		float hight = (float) (height / 5 * 3);
		if(amountLength==0){
			amountLength = (float) (width / 12);
		}
		canvas.drawColor(Color.WHITE);
		Paint colorPaint=new Paint();
		colorPaint.setAntiAlias(true);
		colorPaint.setColor(Color.parseColor("#f9abca"));
		colorPaint.setStrokeWidth(3f);
		colorPaint.setStyle(Paint.Style.FILL);	
		// Label width is estimated as character count times text size rather than measured with
		// the Paint.
		float textLength =aviabaleText.length()*TEXT_HEIGHT;
		
		// The bar is a fixed 50 px tall, whatever the view height or density.
		RectF rect=new RectF(width/12, height/5*3, width/12*11, height/5*3+50);
		
		
		Paint textPaint=new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(TEXT_HEIGHT);
		textPaint.setStrokeWidth(1f);
		
	
		// The outline runs from the tip up to a small triangle, then around a box from half the
		// label width left of the tip to a quarter right of it, and closes back to the tip.
		Path path = new Path();
		path.moveTo(amountLength, hight);// 此点为三个毛笔角的中间点的终点
		path.lineTo(amountLength-TRIANGLE_WIDTH, hight-MESSAGE_HEIGHT);// 下一个点
		path.lineTo(amountLength-textLength/2, hight-MESSAGE_HEIGHT);// 下一个点
		path.lineTo(amountLength-textLength/2, hight-MESSAGE_HEIGHT-MESSAGE_BUTTON);// 下一个点
		path.lineTo(amountLength+textLength/4, hight-MESSAGE_HEIGHT-MESSAGE_BUTTON);// 下一个点
		path.lineTo(amountLength+textLength/4, hight-MESSAGE_HEIGHT);// 下一个点
		path.lineTo(amountLength+TRIANGLE_WIDTH, hight-MESSAGE_HEIGHT);// 下一个点
		path.close();
		canvas.drawPath(path, colorPaint);
		
		// The baseline sits MESSAGE_LENGTH below the box top, and the text starts one triangle
		// width right of the box's left edge.
		canvas.drawText(aviabaleText, amountLength-textLength/2+TRIANGLE_WIDTH, hight-MESSAGE_HEIGHT-MESSAGE_BUTTON+MESSAGE_LENGTH, textPaint);
		// The bar is drawn after the label, using the same pink paint.
		canvas.drawRoundRect(rect,15,15,colorPaint);

	}
	
	public void setTotalAndAviliable(float total,float aviliable){
		this.total=total;
		this.aviliable=aviliable;
		invalidate();
		

	}
}
