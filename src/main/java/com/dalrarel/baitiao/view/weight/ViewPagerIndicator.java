/*
 * Shows one title per page in a horizontal row and keeps the selected title in step with a
 * ViewPager in both directions. A tap on a title sets the pager's page; the pager's onPageSelected
 * calls selectTab, which recolours the titles and redraws the line under the selected one.
 * onMeasure gives each title an equal share of the width set by visibleTabCount, and currentTab is
 * shared by the titles' colours and the line drawn in dispatchDraw.
 */
package com.dalrarel.baitiao.view.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Titles above a ViewPager, visibleTabCount of them sharing the width. Tapping a title shows its
 * page; the title of the page shown is coloured and has a line under it.
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xffff5a5f;
    private static final int NORMAL_COLOR = 0xff666666;

    private final Paint linePaint = new Paint();
    private final int lineHeight;
    private int visibleTabCount = 1;
    private int currentTab;
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The line is 2 dp in pixels: 6 pixels at a density of 3.
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setVisibleTabCount(int count) {
        // Kept at least 1, so onMeasure never divides by zero.
        visibleTabCount = Math.max(1, count);
        requestLayout();
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Uses currentTab, so titles set again keep the selected one coloured.
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : NORMAL_COLOR);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // The width of 0 is replaced in onMeasure.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Follows viewPager from now on and shows page position.
     */
    public void setViewPager(ViewPager viewPager, int position) {
        // The old pager stops reporting here, so only the new pager moves the selection.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
        // The titles are updated here directly as well as through onPageSelected.
        selectTab(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 1080 with visibleTabCount 4 gives each title 270; with more titles than that,
        // the titles together are wider than the layout.
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / visibleTabCount;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void selectTab(int position) {
        currentTab = position;
        // The cast holds because every child is a TextView added by setTabItemTitles.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt gives null while currentTab has no title, such as before titles are set, and
        // then no line is drawn.
        View tab = getChildAt(currentTab);
        if (tab != null) {
            // Drawn after the children so it sits over them, along the bottom edge and as wide as
            // the selected title.
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), linePaint);
        }
    }

    /**
     * Scroll progress is ignored, so the line jumps to a title only once its page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
