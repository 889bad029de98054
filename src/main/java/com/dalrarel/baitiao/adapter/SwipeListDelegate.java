/*
 * Swipe callbacks that SwipeContactAdapter attaches to swipeable student rows when userType is 1.
 * They keep the shared openLayouts list holding the rows currently open: opening or starting to
 * open a row closes every tracked row, an opened row is then added, and a closed row is removed.
 */
package com.dalrarel.baitiao.adapter;

import com.dalrarel.baitiao.view.weight.SwipeItemLayout;
import com.dalrarel.baitiao.view.weight.SwipeItemLayout.SwipeItemLayoutDelegate;

class SwipeListDelegate implements SwipeItemLayoutDelegate {
    final SwipeContactAdapter swipeContactAdapter;

    SwipeListDelegate(SwipeContactAdapter swipeContactAdapter) {
        this.swipeContactAdapter = swipeContactAdapter;
    }

    @Override
    public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {

        swipeContactAdapter.closeOpenLayouts();
        // The new row is added only after the others are closed, which keeps it out of that close
        // loop.
        swipeContactAdapter.openLayouts.add(swipeItemLayout);
    }

    @Override
    public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {

        swipeContactAdapter.openLayouts.remove(swipeItemLayout);
    }

    @Override
    public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
        swipeContactAdapter.closeOpenLayouts();
    }
}
