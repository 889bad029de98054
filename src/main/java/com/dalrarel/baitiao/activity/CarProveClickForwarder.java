package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by Butter Knife's base class; every accepted click goes to the one CarProveActivity
 * onClick, keyed by view.
 */
class CarProveClickForwarder extends DebouncingOnClickListener
{
    final CarProveActivity activity;
    final CarProveActivity$$ViewBinder viewBinder;

    CarProveClickForwarder(CarProveActivity$$ViewBinder carproveactivity$$viewbinder, CarProveActivity carproveactivity)
    {
        viewBinder = carproveactivity$$viewbinder;
        activity = carproveactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
