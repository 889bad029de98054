/*
 * SwipeContactAdapter attaches this to the delete button of swipeable student rows; its click
 * handler is empty.
 */
package com.dalrarel.baitiao.adapter;

import android.view.View;

class NoopSwipeClickListener implements View.OnClickListener {
    final SwipeContactAdapter swipeContactAdapter;

    NoopSwipeClickListener(SwipeContactAdapter swipeContactAdapter) {
        this.swipeContactAdapter = swipeContactAdapter;
    }

    public void onClick(View view) {
    }
}
