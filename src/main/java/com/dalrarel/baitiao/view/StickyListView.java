package com.dalrarel.baitiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView under a sticky header. While the user scrolls it, it reports how far the header
 * above it must move (minus the first row's scroll, at most TourFragement.STICKY_HEIGHT1) to the
 * StickyScrollCallBack.
 */
public class StickyListView extends ListView implements AbsListView.OnScrollListener {

	private TourFragement.StickyScrollCallBack scrollCallBack;
	private int scrollState = SCROLL_STATE_IDLE;

	public StickyListView(Context context) {
		this(context, null);
	}

	public StickyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setScrollCallBack(TourFragement.StickyScrollCallBack callBack) {
		this.scrollCallBack = callBack;
	}

	/**
	 * How far the list is scrolled past its first row's top: 0 at the top, Integer.MAX_VALUE once
	 * the first row is out of sight.
	 */
	public int getFirstViewScrollTop() {
		if (getFirstVisiblePosition() > 0) {
			return Integer.MAX_VALUE;
		}
		View first = getChildAt(0);
		return first == null ? 0 : -first.getTop();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the list the user moves drives the header; the other page keeps still.
		if (scrollCallBack == null || scrollState == SCROLL_STATE_IDLE) {
			return;
		}
		int scrolled = Math.min(getFirstViewScrollTop(), TourFragement.STICKY_HEIGHT1);
		scrollCallBack.onScrollChanged(-scrolled);
	}
}
