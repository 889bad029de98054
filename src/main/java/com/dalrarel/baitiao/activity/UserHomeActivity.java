/*
 * Shows a user's profile. onCreate reads the user id, avatar URL, name and profile text from the
 * intent extras and fills the header views. addSlidingTab then places a SlidingTabAddFragment,
 * built from the number 3 and the user id, into the user_contents container.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserHomeActivity extends FragmentActivity implements View.OnClickListener{
    /**
     * Set in onCreate from the user_id extra before addSlidingTab passes it to the fragment.
     */
    private String userId;

    private void addSlidingTab() {
        // replace removes whatever fragment already sits in user_contents, and commit schedules
        // the change instead of applying it at once.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        SlidingTabAddFragment slidingFragment = new SlidingTabAddFragment(3, this.userId);
        transaction.replace(R.id.user_contents, slidingFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_activity);
        SimpleDraweeView profileImage = (SimpleDraweeView) findViewById(R.id.profile);
        TextView username = (TextView) findViewById(R.id.username);
        TextView state = (TextView) findViewById(R.id.state);
        userId = getIntent().getStringExtra("user_id");
        String logoUrl = getIntent().getStringExtra("user_logo");
        String userName = getIntent().getStringExtra("user_name");
        String profile = getIntent().getStringExtra("profile");
        // The avatar is loaded only when the URL extra is non-empty, so a missing or blank URL
        // leaves the image view as laid out.
        if(!TextUtils.isEmpty(logoUrl)) {
            profileImage.setImageURI(Uri.parse(logoUrl));
        }
        state.setText(profile);
        username.setText(userName);
        addSlidingTab();
    }
}
