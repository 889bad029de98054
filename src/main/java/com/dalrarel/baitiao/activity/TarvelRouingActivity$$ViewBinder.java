/*
 * Generated ButterKnife binder that finds tv_place and ll_choice_place in the source and assigns
 * them to the activity's non-private fields. findRequiredView fails when a view is absent, and
 * unbind nulls both fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class TarvelRouingActivity$$ViewBinder<T extends TarvelRouingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.ll_choice_place, "field 'llChoicePlace'");
    target.llChoicePlace = finder.castView(view, R.id.ll_choice_place, "field 'llChoicePlace'");
  }

  @Override public void unbind(T target) {
    target.tvPlace = null;
    target.llChoicePlace = null;
  }
}
