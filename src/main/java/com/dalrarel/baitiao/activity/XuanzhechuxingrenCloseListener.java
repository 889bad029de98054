/*
 * Closes XuanzhechuxingrenActivity when clicked, without setting any result or saving the typed
 * fields here.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class XuanzhechuxingrenCloseListener
    implements android.view.View.OnClickListener
{
    final XuanzhechuxingrenActivity activity;

    XuanzhechuxingrenCloseListener(XuanzhechuxingrenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
