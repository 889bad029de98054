/*
 * SwipeContactAdapter attaches this to the delete button of swipeable rows in manage mode; its
 * click does nothing.
 */
package com.dalrarel.baitiao.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final SwipeContactAdapter swipeContactAdapter;

    NoopClickListener(SwipeContactAdapter swipeContactAdapter) {
        this.swipeContactAdapter = swipeContactAdapter;
    }

    public void onClick(View view) {

    }
}
