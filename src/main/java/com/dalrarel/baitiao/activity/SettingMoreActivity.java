/*
 * Sets up a secondary settings screen. onCreate sets the layout, binds the views with ButterKnife
 * and then sets the logout button's visibility from the login state, so binding must come first.
 * onClick handles the four rows listed in @OnClick. Feedback checks login against the application
 * context, security and about open without a check, and logout opens a confirmation whose listener
 * is given this activity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.AppUtils;

/**
 * Secondary settings screen with feedback (login required), the security center, about, and
 * logout behind a confirmation.
 */
public class SettingMoreActivity extends BaseActivity {
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.loggout_btn)
    Button loggoutBtn;

    /**
     * Called only from onCreate. INVISIBLE keeps the button's space in the layout when logged out.
     */
    private void updateLogoutVisibility() {
        if (AppUtils.isLoggedIn(this)) {
            loggoutBtn.setVisibility(View.VISIBLE);
        } else {
            loggoutBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_more);
        ButterKnife.bind(this);
        updateLogoutVisibility();
    }
    @OnClick({R.id.ll_feedback,R.id.ll_security,R.id.ll_about,R.id.loggout_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_feedback:
                // When logged out, the login dialog is built with this activity, not the
                // application context used for the check.
                if (AppUtils.isLoggedIn(this.getApplicationContext())){
                    startActivity(new Intent(this,SuggestActivity.class));
                }else{
                    AppUtils.showLoginDialog(this);
                }
                break;
            case R.id.ll_security:
                startActivity(new Intent(this,SecurityCenterActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this,AboutDarlingThePurse.class));
                break;
            case R.id.loggout_btn:
                // show() runs before setContent and setListener, so both are applied to a dialog
                // that is already visible.
                final PromptDialog promptDialog = new PromptDialog(this,"提示");
                promptDialog.show();
                promptDialog.setContent("确定退出应用？");
                promptDialog.setListener(new SettingMoreLogoutDialogListener(this));
                break;
        }
    }
}
