/*
 * Adapts a Butter Knife debounced click into a call to CarProveActivity.onClick, which then tells
 * the clicked views apart itself.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarProveClickForwarder extends DebouncingOnClickListener
{
    final CarProveActivity activity;
    final CarProveActivity$$ViewBinder viewBinder;

    CarProveClickForwarder(CarProveActivity$$ViewBinder viewBinder, CarProveActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // Reached only for clicks that DebouncingOnClickListener lets through, so rapid repeat
        // taps arrive here once.
        activity.onClick(view);
    }
}
