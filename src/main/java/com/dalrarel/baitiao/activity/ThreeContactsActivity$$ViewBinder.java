/*
 * Binds the thirteen views that ThreeContactsActivity's layout must contain to the activity's
 * fields, and gives each view its own listener object built from this binder and the target.
 * bind() handles each view in the same three steps: find it, cast it into its field, then set its
 * listener. unbind() sets every one of those fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate is what runs bind(), so the fields are empty until then.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

/**
 * The type bound T lets the binder write the activity's package-private fields directly, which
 * only works because the binder lives in the same package as the activity.
 */
public class ThreeContactsActivity$$ViewBinder<T extends ThreeContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view, because each view is needed only until its field and
    // listener are set.
    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing id fails when
    // bind runs rather than leaving a null field. The quoted text names the field and method in
    // that error message.
    view = finder.findRequiredView(source, R.id.et_name_one, "field 'etNameOne' and method 'onClick'");
    // castView checks the found view against the field's declared type, here EditText, and reports
    // a mismatch using the same descriptive text.
    target.etNameOne = finder.castView(view, R.id.et_name_one, "field 'etNameOne'");
    // Each view gets a separate listener instance (A through M) that holds both this binder and
    // the target activity.
    view.setOnClickListener(new ThreeContactsClickA(this, target));
    view = finder.findRequiredView(source, R.id.et_tel_one, "field 'etTelOne' and method 'onClick'");
    target.etTelOne = finder.castView(view, R.id.et_tel_one, "field 'etTelOne'");
    view.setOnClickListener(new ThreeContactsClickB(this, target));
    view = finder.findRequiredView(source, R.id.iv_contact_one, "field 'ivContactOne' and method 'onClick'");
    target.ivContactOne = finder.castView(view, R.id.iv_contact_one, "field 'ivContactOne'");
    view.setOnClickListener(new ThreeContactsClickC(this, target));
    view = finder.findRequiredView(source, R.id.rl_tel_one, "field 'rlTelOne' and method 'onClick'");
    target.rlTelOne = finder.castView(view, R.id.rl_tel_one, "field 'rlTelOne'");
    view.setOnClickListener(new ThreeContactsClickD(this, target));
    view = finder.findRequiredView(source, R.id.et_name_two, "field 'etNameTwo' and method 'onClick'");
    target.etNameTwo = finder.castView(view, R.id.et_name_two, "field 'etNameTwo'");
    view.setOnClickListener(new ThreeContactsClickE(this, target));
    view = finder.findRequiredView(source, R.id.et_tel_two, "field 'etTelTwo' and method 'onClick'");
    target.etTelTwo = finder.castView(view, R.id.et_tel_two, "field 'etTelTwo'");
    view.setOnClickListener(new ThreeContactsClickF(this, target));
    view = finder.findRequiredView(source, R.id.iv_contact_two, "field 'ivContactTwo' and method 'onClick'");
    target.ivContactTwo = finder.castView(view, R.id.iv_contact_two, "field 'ivContactTwo'");
    view.setOnClickListener(new ThreeContactsClickG(this, target));
    view = finder.findRequiredView(source, R.id.rl_tel_two, "field 'rlTelTwo' and method 'onClick'");
    target.rlTelTwo = finder.castView(view, R.id.rl_tel_two, "field 'rlTelTwo'");
    view.setOnClickListener(new ThreeContactsClickH(this, target));
    view = finder.findRequiredView(source, R.id.et_name_company, "field 'etNameCompany' and method 'onClick'");
    target.etNameCompany = finder.castView(view, R.id.et_name_company, "field 'etNameCompany'");
    view.setOnClickListener(new ThreeContactsClickI(this, target));
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany' and method 'onClick'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view.setOnClickListener(new ThreeContactsClickJ(this, target));
    view = finder.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'onClick'");
    target.ivCompany = finder.castView(view, R.id.iv_company, "field 'ivCompany'");
    view.setOnClickListener(new ThreeContactsClickK(this, target));
    view = finder.findRequiredView(source, R.id.rl_commpany, "field 'rlCommpany' and method 'onClick'");
    target.rlCommpany = finder.castView(view, R.id.rl_commpany, "field 'rlCommpany'");
    view.setOnClickListener(new ThreeContactsClickL(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // tvSubmit is bound last; its listener is set the same way as those of the twelve input views.
    view.setOnClickListener(new ThreeContactsClickM(this, target));
  }

  /**
   * Clears exactly the thirteen fields that bind assigned, so the activity keeps no references to
   * views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.etNameOne = null;
    target.etTelOne = null;
    target.ivContactOne = null;
    target.rlTelOne = null;
    target.etNameTwo = null;
    target.etTelTwo = null;
    target.ivContactTwo = null;
    target.rlTelTwo = null;
    target.etNameCompany = null;
    target.etCompany = null;
    target.ivCompany = null;
    target.rlCommpany = null;
    target.tvSubmit = null;
  }
}
