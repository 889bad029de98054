/*
 * The back button of the order list closes that screen and returns to whatever opened it.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class TarOrderBackClickListener implements View.OnClickListener
{
    final TarOrderActivity activity;

    TarOrderBackClickListener(TarOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
