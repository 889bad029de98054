/*
 * Checks the account, password and code fields in order when submit is tapped, and reacts only
 * with toasts. The first empty field gets its prompt; when all three are filled it shows a submit
 * toast. No request is sent.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * 输入帐号、密码和验证码并提交的页面
 */
public class CreditReportActivity extends BaseActivity {

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_pw)
    EditText etPw;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // trim() makes whitespace-only input count as empty.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())){
            ToastUtils2.showToast("请输入帐号！");
        }else if (TextUtils.isEmpty(etPw.getText().toString().trim())){
            ToastUtils2.showToast("请输入密码！");
        }else if (TextUtils.isEmpty(etCode.getText().toString().trim())){
            ToastUtils2.showToast("请输入验证码！");
        }
        else {
            ToastUtils2.showToast("提交");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_report);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, and the fields are null afterwards.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
