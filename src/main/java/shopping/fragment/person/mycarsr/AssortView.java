/*
 * Draws a vertical index bar of 28 labels ("?", "#", then A to Z) in equal-height rows and turns
 * touches into letter callbacks. dispatchTouchEvent maps the touch's y position to a row, updates
 * selectedIndex and notifies the AssortListener, then invalidates so onDraw repaints with that row
 * enlarged and highlighted. selectedIndex is the only state shared by the touch and drawing paths.
 */
package shopping.fragment.person.mycarsr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class AssortView extends Button {
    private String[] letters = {
            "?", "#",
            "A","B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"
    };
    private Paint paint = new Paint();
    /**
     * Index into letters of the row under the finger, or -1 when no touch is active.
     */
    private int selectedIndex = -1;

    public AssortView(Context context) {
        super(context);
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private AssortListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getY(); //取y坐标
        // Scales y to a row: with a 560 px tall view, y = 100 gives 100 / 560 * 28 = 5, so "D" is
        // selected.
        int index = (int) (y / getHeight() * letters.length); //算出点击字母表中的位置
        if (index >= 0 && index < letters.length) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    selectedIndex = index;
                    if (listener != null) {
                        listener.onAssortSelected(letters[selectedIndex]); //回调接口
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves only report when the finger crosses into another row, so sliding
                    // within one row sends no repeat callbacks.
                    if (selectedIndex != index) {
                        selectedIndex = index;
                        if (listener != null) {
                            listener.onAssortSelected(letters[selectedIndex]);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onAssortReleased(); //回调接口
                    }
                    selectedIndex = -1;
                    break;
            }
        } else {
            // Touches below or well above the bar clear the selection and report a release on
            // every such event.
            selectedIndex = -1;
            if (listener != null) {
                listener.onAssortReleased();
            }

        }

        invalidate();
        // Returning true without calling super consumes the whole gesture here, so the Button's
        // own touch handling is not run.
        return true;
    }

    //绘制字母表
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();
        // Integer division: a 560 px view gives 20 px rows, so row i has its baseline at 20 * (i +
        // 1), for example 60 for "A".
        int singleHeight = viewHeight / letters.length;
        for (int i = 0, len = letters.length; i < len; i++) {
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
                paint.setTextSize(60);
            }
            float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset so the highlight colour and size of the selected row do not carry over to the
            // next row.
            paint.reset();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    //设置接口回调
    public void setOnTouchAssortListener(AssortListener listener) {
        this.listener = listener;
    }
}
