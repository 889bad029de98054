/*
 * Binds SettingActivity's eight view fields for ButterKnife and releases them. bind finds each id
 * in source with findRequiredView and casts it to the field's type with castView. The quoted text
 * names the field in the error raised when an id is missing or has the wrong type. unbind sets the
 * same fields back to null, so the fragment must not use them after that.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mf_maxbalance, "field 'mfMaxbalance'");
    target.mfMaxbalance = finder.castView(view, R.id.mf_maxbalance, "field 'mfMaxbalance'");
    view = finder.findRequiredView(source, R.id.mf_balance, "field 'mfBalance'");
    target.mfBalance = finder.castView(view, R.id.mf_balance, "field 'mfBalance'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The btn_register view goes into the field named btnLogout, and the label names that field
    // too, so any error refers to btnLogout.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_register, "field 'btnLogout'");
    view = finder.findRequiredView(source, R.id.login_logout, "field 'loginLogout'");
    target.loginLogout = finder.castView(view, R.id.login_logout, "field 'loginLogout'");
    view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
    view = finder.findRequiredView(source, R.id.credit_score, "field 'creditScore'");
    target.creditScore = finder.castView(view, R.id.credit_score, "field 'creditScore'");
    view = finder.findRequiredView(source, R.id.tour_order, "field 'tourOrder'");
    target.tourOrder = finder.castView(view, R.id.tour_order, "field 'tourOrder'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, a null mfMaxbalance is the signal the fragment's balance callbacks check
    // before they write to the views.
    target.mfMaxbalance = null;
    target.mfBalance = null;
    target.btnLogin = null;
    target.btnLogout = null;
    target.loginLogout = null;
    target.usernameText = null;
    target.creditScore = null;
    target.tourOrder = null;
  }
}
