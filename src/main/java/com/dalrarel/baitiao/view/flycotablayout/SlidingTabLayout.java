/*
 * Puts a horizontal row of titles inside a HorizontalScrollView so any number of pages fit, each
 * title as wide as its text plus side padding. setViewPager hooks this view to the pager and calls
 * buildTabs to rebuild the titles from the adapter. selectTab, reached from buildTabs and
 * onPageSelected, recolours the titles, smooth-scrolls to centre the chosen one where the scroll
 * range allows, and records currentTab. onDraw reads currentTab to draw the underline beneath that
 * title's text.
 */
package com.dalrarel.baitiao.view.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of page titles for a ViewPager. Tapping a title shows its page; the title of
 * the page shown is coloured and underlined and scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xffff5a5f;
    private static final int NORMAL_COLOR = 0xff333333;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int tabPadding;
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the row of titles to at least the view's width when the titles together are
        // narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (15 * density);
        indicatorHeight = (int) (2 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
        // Every title goes into this one container, since a HorizontalScrollView holds a single
        // direct child.
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page from the adapter's page titles. May be called again after the
     * adapter's pages change.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Unhooks from any earlier pager so its page changes no longer move these tabs.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        buildTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void buildTabs() {
        // Old titles are removed first, so each call leaves exactly one title per current page.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at tap time, so the tap goes to the pager most recently set.
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Highlights the page already shown, since no onPageSelected arrives for it.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's centre meets the view's centre, never below 0; e.g. a 100 px
            // tab at left 600 in a 400 px view scrolls to 600 - 150 = 450. Straight after
            // buildTabs the new titles are not laid out yet, so their left and width are still 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            int bottom = getHeight();
            // The underline covers only the text, inset by tabPadding on each side, and it is
            // drawn in content coordinates so it moves with the scrolled titles.
            canvas.drawRect(tab.getLeft() + tabPadding, bottom - indicatorHeight,
                    tab.getRight() - tabPadding, bottom, indicatorPaint);
        }
    }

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
