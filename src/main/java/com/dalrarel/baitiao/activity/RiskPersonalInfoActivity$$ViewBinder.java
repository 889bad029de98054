/*
 * Connects the twenty ButterKnife-annotated view fields of RiskPersonalInfoActivity to views in
 * its layout, and later clears them. ButterKnife.bind on the activity, called from its onCreate
 * and findViews, runs bind. For each id, bind uses findRequiredView to locate the view under
 * source and castView to convert it to the field's type. ButterKnife.unbind in the activity's
 * onDestroy runs unbind. Both methods cover the same fields, so a field added to one must also be
 * added to the other.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

/**
 * The binder is generic over T, so it also serves subclasses of the activity. It can assign the
 * target's fields directly because those fields have no access modifier and this class is in the
 * same package.
 */
public class RiskPersonalInfoActivity$$ViewBinder<T extends RiskPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source and puts the description string into
   * its message, so every one of these views must exist in the layout. A single local view is
   * reused for each lookup before being cast into the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Finder decides how ids are looked up in source; when the activity itself is bound,
    // source is that activity.
    view = finder.findRequiredView(source, R.id.rl_marrige, "field 'rlMarrige'");
    target.rlMarrige = finder.castView(view, R.id.rl_marrige, "field 'rlMarrige'");
    view = finder.findRequiredView(source, R.id.rl_tel_one, "field 'rlTelOne'");
    target.rlTelOne = finder.castView(view, R.id.rl_tel_one, "field 'rlTelOne'");
    view = finder.findRequiredView(source, R.id.rl_relaton_one, "field 'rlRelatonOne'");
    target.rlRelatonOne = finder.castView(view, R.id.rl_relaton_one, "field 'rlRelatonOne'");
    view = finder.findRequiredView(source, R.id.rl_relaton_two, "field 'rlRelatonTwo'");
    target.rlRelatonTwo = finder.castView(view, R.id.rl_relaton_two, "field 'rlRelatonTwo'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.radioStaff, "field 'radioStaff'");
    target.radioStaff = finder.castView(view, R.id.radioStaff, "field 'radioStaff'");
    view = finder.findRequiredView(source, R.id.radioStudent, "field 'radioStudent'");
    target.radioStudent = finder.castView(view, R.id.radioStudent, "field 'radioStudent'");
    view = finder.findRequiredView(source, R.id.rg_student_staff, "field 'rgStudentStaff'");
    target.rgStudentStaff = finder.castView(view, R.id.rg_student_staff, "field 'rgStudentStaff'");
    view = finder.findRequiredView(source, R.id.et_school, "field 'etSchool'");
    target.etSchool = finder.castView(view, R.id.et_school, "field 'etSchool'");
    view = finder.findRequiredView(source, R.id.et_class, "field 'etClass'");
    target.etClass = finder.castView(view, R.id.et_class, "field 'etClass'");
    view = finder.findRequiredView(source, R.id.et_intime, "field 'etIntime'");
    target.etIntime = finder.castView(view, R.id.et_intime, "field 'etIntime'");
    view = finder.findRequiredView(source, R.id.et_outtime, "field 'etOuttime'");
    target.etOuttime = finder.castView(view, R.id.et_outtime, "field 'etOuttime'");
    view = finder.findRequiredView(source, R.id.et_address_school, "field 'etAddressSchool'");
    target.etAddressSchool = finder.castView(view, R.id.et_address_school, "field 'etAddressSchool'");
    view = finder.findRequiredView(source, R.id.et_adress_detail_school, "field 'etAdressDetailSchool'");
    target.etAdressDetailSchool = finder.castView(view, R.id.et_adress_detail_school, "field 'etAdressDetailSchool'");
    view = finder.findRequiredView(source, R.id.sdv_student_front, "field 'sdvStudentFront'");
    target.sdvStudentFront = finder.castView(view, R.id.sdv_student_front, "field 'sdvStudentFront'");
    view = finder.findRequiredView(source, R.id.sdv_student_contrary, "field 'sdvStudentContrary'");
    target.sdvStudentContrary = finder.castView(view, R.id.sdv_student_contrary, "field 'sdvStudentContrary'");
    view = finder.findRequiredView(source, R.id.btn_submit_student, "field 'btnSubmitStudent'");
    target.btnSubmitStudent = finder.castView(view, R.id.btn_submit_student, "field 'btnSubmitStudent'");
    view = finder.findRequiredView(source, R.id.scv_student, "field 'scvStudent'");
    target.scvStudent = finder.castView(view, R.id.scv_student, "field 'scvStudent'");
    view = finder.findRequiredView(source, R.id.ll_student_staff, "field 'llStudentStaff'");
    target.llStudentStaff = finder.castView(view, R.id.ll_student_staff, "field 'llStudentStaff'");
    view = finder.findRequiredView(source, R.id.et_qqno, "field 'etQqno'");
    target.etQqno = finder.castView(view, R.id.et_qqno, "field 'etQqno'");
  }

  /**
   * Sets every field that bind filled back to null, releasing the activity's references to its
   * views. The activity saves its form text before it calls ButterKnife.unbind, because these text
   * fields are null afterwards.
   */
  @Override public void unbind(T target) {
    target.rlMarrige = null;
    target.rlTelOne = null;
    target.rlRelatonOne = null;
    target.rlRelatonTwo = null;
    target.btnNext = null;
    target.radioStaff = null;
    target.radioStudent = null;
    target.rgStudentStaff = null;
    target.etSchool = null;
    target.etClass = null;
    target.etIntime = null;
    target.etOuttime = null;
    target.etAddressSchool = null;
    target.etAdressDetailSchool = null;
    target.sdvStudentFront = null;
    target.sdvStudentContrary = null;
    target.btnSubmitStudent = null;
    target.scvStudent = null;
    target.llStudentStaff = null;
    target.etQqno = null;
  }
}
