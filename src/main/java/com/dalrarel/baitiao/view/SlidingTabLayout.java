/*
 * Shows one equal-width title per page of a ViewPager and keeps the highlight in step with the
 * pager. setViewPager rebuilds the titles from the adapter and registers this view as the pager's
 * page-change listener, first unhooking it from any earlier pager. onMeasure gives every tab the
 * width divided by visibleCount, selectTab recolours the titles and records currentTab, and
 * dispatchDraw draws the underline below that tab. Page changes from swipes or taps come back
 * through onPageSelected, while scroll-state changes are only forwarded to the listener.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of page titles for a ViewPager. Each tab takes an equal share (1/visibleCount) of the
 * width; tapping a tab shows its page, and the tab of the page shown is coloured and underlined.
 * The pager's scroll states are passed on to a ViewPagerStateListener.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

	private static final int SELECTED_COLOR = 0xffff5a5f;
	private static final int NORMAL_COLOR = 0xff666666;

	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	private ViewPager viewPager;
	private int visibleCount = 1;
	private int currentTab;
	private TourFragement.ViewPagerStateListener stateListener;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
		indicatorPaint.setColor(SELECTED_COLOR);
	}

	public void setViewPagerStateListener(TourFragement.ViewPagerStateListener listener) {
		this.stateListener = listener;
	}

	/**
	 * Builds one tab per page of the pager's adapter; visibleCount tabs fill the width.
	 */
	public void setViewPager(ViewPager viewPager, int visibleCount) {
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}
		this.viewPager = viewPager;
		// A visibleCount below 1 is raised to 1, which keeps the division in onMeasure from
		// dividing by zero.
		this.visibleCount = Math.max(1, visibleCount);
		viewPager.addOnPageChangeListener(this);
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// A pager without an adapter gets no tabs.
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the field at tap time, so the tap goes to the pager most recently set.
					SlidingTabLayout.this.viewPager.setCurrentItem(position);
				}
			});
			// Width 0 is only a placeholder; onMeasure sets the real width before each measure
			// pass.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT));
		}
		// Highlights the page already shown, since no onPageSelected arrives for it.
		selectTab(viewPager.getCurrentItem());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, a width of 1080 px with visibleCount 4 gives each tab 270 px.
		int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / visibleCount;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getLayoutParams().width = tabWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void selectTab(int position) {
		// When position has no tab, getChildAt in dispatchDraw returns null and no underline is
		// drawn.
		currentTab = position;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The underline is drawn after the children so it sits over them, along the bottom
		// indicatorHeight pixels of the chosen tab.
		super.dispatchDraw(canvas);
		View tab = getChildAt(currentTab);
		if (tab != null) {
			canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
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
		if (stateListener != null) {
			// Only scroll states go on to the listener; the page position arrives through
			// onPageSelected.
			stateListener.onPageScrollStateChanged(state);
		}
	}
}
