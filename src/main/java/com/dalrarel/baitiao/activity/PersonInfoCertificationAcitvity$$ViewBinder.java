/*
 * Wires the certification screen's views into the activity's fields and clears them again. bind
 * looks up each id in source and casts it to the field's type, passing the field name for error
 * messages. unbind sets the same seven fields back to null, so code that runs after unbind must
 * not use them.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

// Generated code from Butter Knife. Do not modify!
public class PersonInfoCertificationAcitvity$$ViewBinder<T extends com.dalrarel.baitiao.activity.PersonInfoCertificationAcitvity> implements ViewBinder<T> {
  /**
   * rl_marrige, ll_relation and both contact icons are required lookups, so a layout without them
   * fails here. rl_tel_one, rl_relaton_one and btn_next are optional lookups and may end up null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_marrige, "field 'rlMarrige'");
    target.rlMarrige = finder.castView(view, R.id.rl_marrige, "field 'rlMarrige'");
    view = finder.findOptionalView(source, R.id.rl_tel_one, null);
    target.rlTelOne = finder.castView(view, R.id.rl_tel_one, "field 'rlTelOne'");
    view = finder.findOptionalView(source, R.id.rl_relaton_one, null);
    target.rlRelatonOne = finder.castView(view, R.id.rl_relaton_one, "field 'rlRelatonOne'");
    view = finder.findOptionalView(source, R.id.btn_next, null);
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.ll_relation, "field 'llRelation'");
    target.llRelation = finder.castView(view, R.id.ll_relation, "field 'llRelation'");
    view = finder.findRequiredView(source, R.id.iv_contact_one, "field 'iv_contact_one'");
    target.iv_contact_one = finder.castView(view, R.id.iv_contact_one, "field 'iv_contact_one'");
    view = finder.findRequiredView(source, R.id.iv_contact_two, "field 'iv_contact_two'");
    target.iv_contact_two = finder.castView(view, R.id.iv_contact_two, "field 'iv_contact_two'");
  }

  @Override public void unbind(T target) {
    target.rlMarrige = null;
    target.rlTelOne = null;
    target.rlRelatonOne = null;
    target.btnNext = null;
    target.llRelation = null;
    target.iv_contact_one = null;
    target.iv_contact_two = null;
  }
}
