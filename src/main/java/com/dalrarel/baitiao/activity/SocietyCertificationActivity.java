/*
 * Collects a city and an account name and checks both before submitting. Tapping the city field or
 * its row opens ChoiceActivity for a province choice. On resume, the stored province and city are
 * read back from preferences, merged into one label and written to the city field. Submit shows a
 * toast for the first empty field, or a confirmation toast when both are filled; no request is
 * sent from here.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

public class SocietyCertificationActivity extends BaseActivity {

  @Bind(R.id.et_city)
  EditText etCity;
  @Bind(R.id.rl_city)
  RelativeLayout rlCity;
  @Bind(R.id.et_account)
  EditText etAccount;
  @Bind(R.id.tv_submit)
  TextView tvSubmit;

  @OnClick({R.id.et_city,R.id.rl_city, R.id.tv_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_city:
      case R.id.rl_city:
        // The extras ask ChoiceActivity for the province level and tag the request "basic", the
        // same prefix as the basic_pro and basic_city keys read back in onResume.
        Intent intent = new Intent(this, ChoiceActivity.class);
        intent.putExtra("type", "province");
        intent.putExtra("isFromInfo", true);
        intent.putExtra("request_type", "basic");

        startActivity(intent);
        break;
      case R.id.tv_submit:
        // City is checked before account, and each break exits after one toast, so at most one
        // message appears per tap.
        if(TextUtils.isEmpty(etCity.getText().toString().trim())) {
          ToastUtils2.showToast("\u8bf7\u9009\u62e9\u57ce\u5e02\uff01");
          break;
          }
        if(TextUtils.isEmpty(etAccount.getText().toString().trim())) {
          ToastUtils2.showToast("\u8bf7\u8f93\u5165\u7528\u6237\u540d\uff01");
          break;
          }
        ToastUtils2.showToast("\u63d0\u4ea4\u4fe1\u606f");
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_society_activity);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy()
  {
    ButterKnife.unbind(this);
    super.onDestroy();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs on every resume, including the first, so the field is rewritten from the stored choice
    // and any text typed into it is replaced.
    String city = PreferenceUtils.getString2(this, "basic_pro") + PreferenceUtils.getString2(this, "basic_city");
    // municipalities repeat the name as province and city
    switch (city) {
      case "\u5317\u4eac\u5e02\u5317\u4eac\u5e02":
        city = "\u5317\u4eac\u5e02";
        break;
      case "\u4e0a\u6d77\u5e02\u4e0a\u6d77\u5e02":
        city = "\u4e0a\u6d77\u5e02";
        break;
      case "\u5929\u6d25\u5e02\u5929\u6d25\u5e02":
        city = "\u5929\u6d25\u5e02";
        break;
      case "\u91cd\u5e86\u5e02\u91cd\u5e86\u5e02":
        city = "\u91cd\u5e86\u5e02";
        break;
    }
    etCity.setText(city);
  }
}
