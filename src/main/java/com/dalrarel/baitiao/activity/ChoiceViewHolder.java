/*
 * Caches one choice row's logo and name views so ChoiceAdapter can refill recycled rows without
 * repeated lookups.
 */
package com.dalrarel.baitiao.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ChoiceViewHolder {
    public SimpleDraweeView logoView;
    public TextView nameView;
    final ChoiceActivity activity;

    ChoiceViewHolder(ChoiceActivity activity) {
        this.activity = activity;
    }
}
