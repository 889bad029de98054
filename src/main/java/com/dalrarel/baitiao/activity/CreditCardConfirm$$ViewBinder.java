/*
 * ButterKnife binder for CreditCardConfirm. bind finds each required view by id in source, casts
 * it to the field's type and stores it in the target. unbind nulls the same five fields. A missing
 * id makes findRequiredView throw, naming the field in the quoted description. The fields are
 * assigned directly, so they must not be private in the activity.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class CreditCardConfirm$$ViewBinder<T extends CreditCardConfirm> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_card_number_input, "field 'cridetNumber'");
    target.cridetNumber = finder.castView(view, R.id.edt_card_number_input, "field 'cridetNumber'");
    view = finder.findRequiredView(source, R.id.edt_card_bankName_input, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.edt_card_bankName_input, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.edt_card_phoneNumber_input, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.edt_card_phoneNumber_input, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.btn_commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'back'");
    target.back = finder.castView(view, R.id.img_back, "field 'back'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy; it drops the view references
   * held by the fields.
   */
  @Override public void unbind(final T target) {
    target.cridetNumber = null;
    target.bankName = null;
    target.phoneNumber = null;
    target.commit = null;
    target.back = null;
  }
}
