/*
 * Shows the tour_info_activity layout and places a TourFragement, built with this activity's
 * support FragmentManager, into R.id.container.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.TourFragement;

public class TourInfoListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tour_info_activity);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new TourFragement(getSupportFragmentManager()))
                    .commit();
        }
    }
}
