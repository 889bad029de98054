/*
 * Swipe callbacks for rows in manage mode that keep SwipeContactAdapter's openLayouts in step.
 * Starting or finishing an open closes every tracked row; the newly opened row is then added, and
 * a closed row is removed.
 */
package com.dalrarel.baitiao.adapter;

import com.dalrarel.baitiao.view.weight.SwipeItemLayout;
import com.dalrarel.baitiao.view.weight.SwipeItemLayout.SwipeItemLayoutDelegate;

class SwipeContactDelegate implements SwipeItemLayoutDelegate {
    final SwipeContactAdapter adapter;

    SwipeContactDelegate(SwipeContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
        adapter.closeOpenLayouts();
        // The row is added after the close loop, so it is not itself closed by that call.
        adapter.openLayouts.add(swipeItemLayout);
    }

    @Override
    public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
        adapter.openLayouts.remove(swipeItemLayout);
    }

    @Override
    public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
        adapter.closeOpenLayouts();
    }
}
