/*
 * Binds SettingMoreActivity's three fields for ButterKnife and attaches click listeners to its
 * four rows. ll_feedback and ll_security share SettingMoreFirstClickListener, ll_about uses the
 * second listener and loggout_btn the third. ll_security is looked up only to attach its listener
 * and has no field. unbind clears the three fields but leaves the listeners on the views.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * All four ids are required. Each view gets its own listener object built from this binder and
 * the target, replacing any click listener set earlier.
 */
public class SettingMoreActivity$$ViewBinder<T extends SettingMoreActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both.
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view.setOnClickListener(new SettingMoreFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_security, "method 'onClick'");
    view.setOnClickListener(new SettingMoreFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view.setOnClickListener(new SettingMoreSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.loggout_btn, "field 'loggoutBtn' and method 'onClick'");
    target.loggoutBtn = finder.castView(view, R.id.loggout_btn, "field 'loggoutBtn'");
    view.setOnClickListener(new SettingMoreThirdClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.llFeedback = null;
    target.llAbout = null;
    target.loggoutBtn = null;
  }
}
