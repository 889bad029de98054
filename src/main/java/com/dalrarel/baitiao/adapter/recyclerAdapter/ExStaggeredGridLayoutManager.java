/*
 * Computes the height of a vertical staggered grid by measuring every item and stacking each one
 * onto the currently shortest column, so the whole list is sized at once. The tallest column plus
 * vertical padding becomes the height; horizontal grids keep the stock measuring.
 */
package com.dalrarel.baitiao.adapter.recyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical StaggeredGridLayoutManager that measures every item, so a wrap_content RecyclerView
 * is as tall as its longest column (for lists added inside a scrolling parent). Items go to the
 * shortest column, as the grid places them.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Returning false makes RecyclerView call the onMeasure below instead of its automatic
     * measuring.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        // Integer division; e.g. 1080px wide, no padding, 2 spans gives 540px columns.
        int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int[] columns = new int[spanCount];
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
                    p.leftMargin + p.rightMargin, p.width);
            // An unspecified height lets each item report its natural height.
            view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Ties go to the lowest column; e.g. heights 300, 200, 150 in two columns give column
            // 0 300 and column 1 200 then 350, so the height is 350.
            int shortest = 0;
            for (int c = 1; c < spanCount; c++) {
                if (columns[c] < columns[shortest]) {
                    shortest = c;
                }
            }
            columns[shortest] += view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // The measured view goes back to the recycler for layout to reuse.
            recycler.recycleView(view);
        }
        int height = 0;
        for (int column : columns) {
            height = Math.max(height, column);
        }
        height += getPaddingTop() + getPaddingBottom();
        // An exact height spec overrides the computed one.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
