package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide shown after the splash: a few pages to swipe through, the last one with the
 * start button. ViewPageAdapter clears "isFirstIn" and opens the main screen from that button.
 */
public class GuideActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> pages = new ArrayList<View>();
        pages.add(inflater.inflate(R.layout.guide_page_one, null));
        pages.add(inflater.inflate(R.layout.guide_page_two, null));
        pages.add(inflater.inflate(R.layout.guide_page_three, null));

        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new ViewPageAdapter(pages, this));
    }
}
