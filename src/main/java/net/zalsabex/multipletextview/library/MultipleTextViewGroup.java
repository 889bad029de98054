/*
 * Lays out tags in lines, left to right, with a fixed word margin between tags and a line margin
 * between lines. Appearance comes from the layout's attributes, read once in the constructor, and
 * setTextViews builds one TextView per text from them. onMeasure measures each tag, breaks lines
 * by column count or by width and has finishLine record each tag's position in childLefts and
 * childTops, which onLayout then applies.
 */
package net.zalsabex.multipletextview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of texts as clickable tags, line after line, wrapping at the right edge.
 * With columnNum set, every line holds that many tags of equal width; with overspread, the tags of a
 * line are widened to fill it. A tag click reaches the OnTagClickListener with the tag's position.
 */
public class MultipleTextViewGroup extends ViewGroup {

    OnTagClickListener onTagClickListener;

    private final int textColor;
    private final float textSize;
    private final int textWordMargin;
    private final int textLineMargin;
    private final int textBackground;
    private final int textPaddingLeft;
    private final int textPaddingRight;
    private final int textPaddingTop;
    private final int textPaddingBottom;
    private final boolean overspread;
    private final int columnNum;

    /** Where onMeasure placed each child, read back by onLayout. */
    private int[] childLefts = new int[0];
    private int[] childTops = new int[0];

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, MultipleTextViewGroupStyleable.MultipleTextViewGroup);
        textColor = array.getColor(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textColor, Color.BLACK);
        textSize = array.getDimension(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textWordMargin = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textWordMargin, (int) (5 * density));
        textLineMargin = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textLineMargin, (int) (5 * density));
        // 0 means no background, and setTextViews then leaves the tag's background as it is.
        textBackground = array.getResourceId(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textBackground, 0);
        textPaddingLeft = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textPaddingLeft, 0);
        textPaddingRight = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textPaddingRight, 0);
        textPaddingTop = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textPaddingTop, 0);
        textPaddingBottom = array.getDimensionPixelSize(MultipleTextViewGroupStyleable.MultipleTextViewGroup_textPaddingBottom, 0);
        overspread = array.getBoolean(MultipleTextViewGroupStyleable.MultipleTextViewGroup_overspread, false);
        // 0 or less means no columns: lines break by width alone.
        columnNum = array.getInt(MultipleTextViewGroupStyleable.MultipleTextViewGroup_columnNum, 0);
        array.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** Replaces the tags with one TextView per text, tagged with its position. */
    public void setTextViews(List<String> texts) {
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            if (textBackground != 0) {
                textView.setBackgroundResource(textBackground);
            }
            textView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            // The tag holds the text's position in the list.
            textView.setTag(i);
            textView.setOnClickListener(new TagClickListener(this));
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // Without a width limit nothing wraps; half of Integer.MAX_VALUE leaves room for sums
        // below without overflow.
        int available = unbounded ? Integer.MAX_VALUE / 2 : widthSize - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // Made fresh on every measure so they match the current children.
        childLefts = new int[count];
        childTops = new int[count];

        int columnWidth = 0;
        if (columnNum > 0 && !unbounded) {
            // With 300 pixels, 3 columns and a margin of 15, each column is (300 - 30) / 3 = 90.
            columnWidth = Math.max(0, (available - (columnNum - 1) * textWordMargin) / columnNum);
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        List<Integer> line = new ArrayList<Integer>();
        int lineWidth = 0;
        int lineHeight = 0;
        int top = getPaddingTop();
        int widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (columnWidth > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), childHeightSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST), childHeightSpec);
            }
            int childWidth = child.getMeasuredWidth();
            // In columns a line is full once it holds columnNum tags; otherwise when the next tag
            // and margin would pass the width: 200 used, a margin of 10 and a tag of 95 give 305,
            // more than 300. The first tag of a line always stays, even if wider than the line.
            boolean full = columnWidth > 0 ? line.size() == columnNum
                    : !line.isEmpty() && lineWidth + textWordMargin + childWidth > available;
            if (full) {
                widest = Math.max(widest, finishLine(line, lineWidth, available, top));
                // The line margin goes only between lines, not after the last one.
                top += lineHeight + textLineMargin;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (line.isEmpty() ? 0 : textWordMargin) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            line.add(i);
        }
        // The last line is not closed inside the loop and is placed here.
        if (!line.isEmpty()) {
            widest = Math.max(widest, finishLine(line, lineWidth, available, top));
            top += lineHeight;
        }
        // Without a width limit the group is as wide as its widest line plus padding.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : widthSize;
        setMeasuredDimension(width, resolveSize(top + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Places the tags of one line at the given top, widening them to fill the line when overspread.
     * Returns the line's width.
     */
    private int finishLine(List<Integer> line, int lineWidth, int available, int top) {
        // Spreads the free space evenly: 40 pixels left over on a line of 3 tags adds 13 to each,
        // leaving 1 pixel unused. Column lines are never widened. The line is never empty, so the
        // division is safe.
        int extra = overspread && columnNum <= 0 ? (available - lineWidth) / line.size() : 0;
        int left = getPaddingLeft();
        for (int index : line) {
            View child = getChildAt(index);
            if (extra > 0) {
                // Measured again at the wider exact width, keeping its height.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth() + extra, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            childLefts[index] = left;
            childTops[index] = top;
            left += child.getMeasuredWidth() + textWordMargin;
        }
        // left has passed the last tag and one margin, so taking these off gives the line's width.
        return left - textWordMargin - getPaddingLeft();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions cover only the children there were at the last measure.
        for (int i = 0; i < getChildCount() && i < childLefts.length; i++) {
            View child = getChildAt(i);
            child.layout(childLefts[i], childTops[i],
                    childLefts[i] + child.getMeasuredWidth(), childTops[i] + child.getMeasuredHeight());
        }
    }
}
