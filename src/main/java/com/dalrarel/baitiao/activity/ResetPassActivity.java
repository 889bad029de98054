/*
 * Checks the phone number and new password locally, then passes both to ValidPhoneActivity as
 * extras with vaildPhoneFlag set to false. The static instance lets other screens reach this one
 * while it is alive, and onDestroy clears it.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText;

/**
 * Forgotten login password: the user types the phone number and a new password, then confirms the
 * number with an SMS code on ValidPhoneActivity, which posts the reset and closes this screen.
 */
public class ResetPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and overwritten by any newer instance.
     */
    private static ResetPassActivity instance;

    /**
     * Returns null once the screen is destroyed, so callers must check the result.
     */
    public static ResetPassActivity getInstance() {
        return instance;
    }

    /**
     * Package-private so the icon listeners built in initViews can change these images.
     */
    ImageView userLeftImage;
    ImageView passLeftImage;
    private CustomEditText phoneEdit;
    private CustomEditText passwordEdit;

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        userLeftImage = (ImageView) findViewById(R.id.phone_left_image);
        passLeftImage = (ImageView) findViewById(R.id.pass_left_image);
        phoneEdit = (CustomEditText) findViewById(R.id.phone);
        // Each field gets its own listener, built with this screen.
        phoneEdit.setShowDrawableListener(new ResetPhoneIconListener(this));
        passwordEdit = (CustomEditText) findViewById(R.id.password);
        passwordEdit.setShowDrawableListener(new ResetPasswordIconListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.next_btn) {
            String phone = phoneEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            if (!AppUtils.isValidValue(phone)) {
                Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the length is checked, so any 11 characters pass.
            if (phone.length() != 11) {
                Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            // The new password is only checked with AppUtils.isValidValue, with no length or
            // content rule here.
            if (!AppUtils.isValidValue(password)) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ValidPhoneActivity.class);
            intent.putExtra("phone", phone);
            // The password travels to the next screen as typed, in plain form.
            intent.putExtra("pass", password);
            intent.putExtra("vaildPhoneFlag", false);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.reset_pass_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it is still this screen, so a newer instance keeps its own.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
