/*
 * Inflates a layout and fills its LinearLayout with one content view chosen by tabType: 1 adds a
 * DynamicInfoView, and 2 adds a TourInfoView built with fixed arguments.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.DynamicInfoView;
import com.dalrarel.baitiao.view.TourInfoView;

public class ShoppingCacheFragment extends Fragment
{
    private int            tabType;
    private LinearLayout   container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing container with attachToRoot false applies its layout params while leaving
        // attachment to the caller.
        View contentView = inflater.inflate(R.layout.fragment_shopping_tribune, container, false);
        this.container = (LinearLayout) contentView.findViewById(R.id.ll);
        // Any value other than 1 or 2 leaves the container empty.
        switch (tabType)
        {
        case 1:
            this.container.addView(new DynamicInfoView(getActivity()));
            break;
        case 2:
            this.container.addView(new TourInfoView(getActivity(), "1", "lastpost"));
            break;
        }
        return contentView;
    }
}
