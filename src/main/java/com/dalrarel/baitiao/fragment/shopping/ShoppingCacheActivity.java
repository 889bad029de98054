package com.dalrarel.baitiao.fragment.shopping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.SlidingTabAddFragment;
import com.dalrarel.baitiao.view.TargetListFragment;

import shopping.activity.BaseActivity;
import shopping.fragment.category.GoodsDetailFragment;
import shopping.fragment.category.SearchGoodsFragment;
import shopping.fragment.indulgence.IndulgenceHome;
import shopping.fragment.person.AddressManagerFragment;
import shopping.fragment.person.InviteFriendsFragment;
import shopping.fragment.person.OrderFragment;
import shopping.fragment.shoppingcart.ShoppingCartFragment;

/**
 * Host of the mall pages opened from the rest of the app. The String extra "type" picks the first
 * page: "1" product detail (extra product_id), "3" my orders (extra order_type, default 0 = all),
 * "4" address management, "5" invite friends, "6" a special section (extras space_id and name),
 * "7" search, "8" the home feed, "9" the forum's discovery page, "10" shopping cart, "11" the user's
 * and the partner's targets, "12" the news feed and forum. Later pages are pushed onto the back
 * stack in R.id.container; when the last one is popped the activity finishes.
 */
public class ShoppingCacheActivity extends BaseActivity {

    /** The running instance, so that payment screens can close it; null when none is running. */
    private static ShoppingCacheActivity instance;

    public Toolbar mToolbar;
    public TextView mTvTitle;
    public RelativeLayout mRlBottom;

    public static ShoppingCacheActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.shopping_cache_activity);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        setSupportActionBar(mToolbar);
        // The pages show their titles in mTvTitle only.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupToolbarTitle();
        mToolbar.setNavigationIcon(R.drawable.shopping_back_btn);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !isFinishing()) {
                    finish();
                }
            }
        });
        if (savedInstanceState == null) {
            showFirstPage(getIntent().getStringExtra("type"));
        }
    }

    private void setupToolbarTitle() {
        mTvTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.shopping_tv_title_toolbar, null);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);
        mTvTitle.setLayoutParams(params);
        mToolbar.addView(mTvTitle);
    }

    /** An unknown or missing type leaves the activity empty, and it is finished. */
    private void showFirstPage(String type) {
        if ("1".equals(type)) {
            GoodsDetailFragment.show(this, getIntent().getStringExtra("product_id"));
        } else if ("3".equals(type)) {
            OrderFragment.show(this, getIntent().getIntExtra("order_type", 0));
        } else if ("4".equals(type)) {
            AddressManagerFragment.showListWithFlag(this, true);
        } else if ("5".equals(type)) {
            InviteFriendsFragment.show(this);
        } else if ("6".equals(type)) {
            ShoppingVipListFragment.open(this, getIntent().getStringExtra("space_id"), getIntent().getStringExtra("name"));
        } else if ("7".equals(type)) {
            SearchGoodsFragment.show(this);
        } else if ("8".equals(type)) {
            showPage(new IndulgenceHome());
        } else if ("9".equals(type)) {
            showPage(new ShoppingDiscoveryFragment());
        } else if ("10".equals(type)) {
            ShoppingCartFragment.show(this);
        } else if ("11".equals(type)) {
            showPage(new TargetListFragment());
        } else if ("12".equals(type)) {
            showPage(new SlidingTabAddFragment(1));
        } else {
            finish();
        }
    }

    /** A first page that has no show of its own, on the back stack as the others are. */
    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, page).commit();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
