/*
 * Horizontal progress bar that draws its own percentage label. Each setProgress call recomputes
 * the label text, and onDraw paints it in white over the bar that ProgressBar draws. The label is
 * set only by setProgress, so at least one call is needed before the bar is first drawn.
 */
package com.dalrarel.baitiao.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dalrarel.baitiao.R;

public class MyHProgressBar extends ProgressBar {
	
	private Paint paint;
    private String text;
	
	public MyHProgressBar(Context context) {
		super(context);
		initPaint();
	}
	
	public MyHProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        initPaint();
	}
	
	public MyHProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
        initPaint();
	}
	
	
	private void initPaint(){
		paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
	}
	
	
	private void setTextProgress(int progress){
		// Converts to a whole percentage of getMax() by truncating: progress 37 of max 200 gives
		// 0.185 * 100 = 18.5, shown as "18%".
		text=(int)((progress*1.0f/getMax())*100)+"%";
	}
	
	@Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect rect= new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        paint.setTextSize(getResources().getDimension(R.dimen.single_string_length));
        paint.setColor(Color.WHITE);

        int dx=getWidth()/2-rect.centerX();
        // Moves the baseline so the text bounds sit centred vertically: for a height of 40 and a
        // bounds centre of -7 (bounds are measured from the baseline, so they are negative above
        // it), the baseline lands at 27.
        int dy=getHeight()/2-rect.centerY();
        // The label starts at a fixed x of 12 pixels from the left edge.
        canvas.drawText(text, 12, dy,paint);
    }
	
	
	
	@Override
    public synchronized void setProgress(int progress) {
		// The base progress is stored first, and the label then follows the same value.
		super.setProgress(progress);
		setTextProgress(progress);
	}
	

}
