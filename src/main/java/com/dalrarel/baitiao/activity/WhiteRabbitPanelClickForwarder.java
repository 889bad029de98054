/*
 * Forwards debounced Butter Knife clicks on views bound for WhiteRabbitPlayActivity to its shared
 * onClick, which distinguishes the source view by itself.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhiteRabbitPanelClickForwarder extends DebouncingOnClickListener
{
    final WhiteRabbitPlayActivity activity;
    final WhiteRabbitPlayActivity$$ViewBinder viewBinder;

    WhiteRabbitPanelClickForwarder(WhiteRabbitPlayActivity$$ViewBinder viewBinder, WhiteRabbitPlayActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // Runs only for clicks the debouncing base class accepts, so fast repeat taps call onClick
        // once.
        activity.onClick(view);
    }
}
