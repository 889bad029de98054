/*
 * Security-center menu with entries for resetting and changing the transaction password. Each
 * entry first checks the stored "is_set_pay_password" preference. If it is "1", the entry opens
 * the matching screen; otherwise it shows a one-button prompt.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.PreferenceUtils;

public class SecurityCenterActivity extends BaseActivity implements View.OnClickListener {

    private void initViews() {
        findViewById(R.id.reset_pass_view).setOnClickListener(this);
        findViewById(R.id.purchase_pass_view).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_center_activity);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reset_pass_view) {
            // Calling equals on the literal "1" keeps a missing preference (null) from throwing. A
            // missing value takes the prompt branch.
            if ("1".equals(PreferenceUtils.getString2(SecurityCenterActivity.this, "is_set_pay_password"))) {
                Intent intent = new Intent(SecurityCenterActivity.this, VaildIdentityActivity.class);
                startActivity(intent);
            } else {
                // The content is set after show and styleOkOnly, following the same order used in
                // the other branch.
                PromptDialog dialog = new PromptDialog(this, "");
                dialog.show();
                dialog.styleOkOnly();
                dialog.setOkText("确定");
                dialog.setContent("还未设置交易密码");
            }
        } else if (v.getId() == R.id.purchase_pass_view) {
            if ("1".equals(PreferenceUtils.getString2(SecurityCenterActivity.this, "is_set_pay_password"))) {
                Intent intent = new Intent(SecurityCenterActivity.this, TradeInputPassActivity.class);
                // Type "3" tells TradeInputPassActivity which flow to run. This value is specific
                // to the purchase-password entry.
                intent.putExtra("type", "3");
                startActivity(intent);
            } else {
                PromptDialog dialog = new PromptDialog(this, "");
                dialog.show();
                dialog.styleOkOnly();
                dialog.setOkText("确定");
                dialog.setContent("还未设置交易密码");
            }
        } else if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
