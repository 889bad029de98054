/*
 * Holds a forum endpoint URL built from AppConstants.BASE_URL and implements View.OnClickListener
 * with an onClick that ignores every click.
 */
package com.dalrarel.baitiao.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalrarel.baitiao.config.AppConstants;

public class TourActivity extends FragmentActivity implements View.OnClickListener{
    private final String forumUrl = String.format("%sapi-thread-forum", AppConstants.BASE_URL);

    @Override
    public void onClick(View v) {

    }
}
