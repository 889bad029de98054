package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalrarel.baitiao.R;

import shopping.fragment.category.CategoryHome;

/**
 * The category tab of the main screen: it shows the mall's category tree, the page
 * CategoryViewPagerFragment.newInstance gives (CategoryHome), as its only page.
 */
public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getContext());
        view.setId(R.id.container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(CategoryHome.TAG) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, CategoryViewPagerFragment.newInstance(), CategoryHome.TAG)
                    .commit();
        }
    }
}
