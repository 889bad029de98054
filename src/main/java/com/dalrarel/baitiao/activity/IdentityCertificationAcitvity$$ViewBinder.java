/*
 * Binds the identity-certification screen's views to the activity's fields for ButterKnife, and
 * releases them again. bind walks a fixed list of layout ids. For each id it fetches the view
 * through the Finder from the given source, casts it to the declared field type and stores it on
 * the target. unbind sets the same fields back to null. The activity calls ButterKnife.bind in
 * onCreate and ButterKnife.unbind in onDestroy, so these fields are usable only between those two
 * calls.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound T lets one binder serve the activity or any subclass of it. Every field name written
 * here must match the activity's declaration character for character, because the assignments
 * reach the fields directly.
 */
public class IdentityCertificationAcitvity$$ViewBinder<T extends IdentityCertificationAcitvity> implements ViewBinder<T> {
    /**
     * source is the object the views are searched in; for ButterKnife.bind(this) on an activity it
     * is the activity itself. findRequiredView throws when an id is absent from the inflated
     * layout, so a layout that drops any of these ids makes binding fail at once rather than
     * leaving a null field.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines overwrites it before
        // the cast, so the pairs are independent of one another and can be reordered.
        View view;
        // The third argument is only the description placed in the exception message when the view
        // is missing or has the wrong type. It has no effect on which view is found.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        // castView returns the view typed to the target field, a Button here. It fails with the
        // same description if the layout declares a different widget class under this id.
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
        view = finder.findRequiredView(source, R.id.et_address_school, "field 'etAddressSchool'");
        target.etAddressSchool = finder.castView(view, R.id.et_address_school, "field 'etAddressSchool'");
        view = finder.findRequiredView(source, R.id.et_staff_edu, "field 'etStaffEdu'");
        target.etStaffEdu = finder.castView(view, R.id.et_staff_edu, "field 'etStaffEdu'");
        view = finder.findRequiredView(source, R.id.scv_student, "field 'scvStudent'");
        target.scvStudent = finder.castView(view, R.id.scv_student, "field 'scvStudent'");
        view = finder.findRequiredView(source, R.id.ll_student_staff, "field 'llStudentStaff'");
        target.llStudentStaff = finder.castView(view, R.id.ll_student_staff, "field 'llStudentStaff'");
        view = finder.findRequiredView(source, R.id.staff_text, "field 'staffText'");
        target.staffText = finder.castView(view, R.id.staff_text, "field 'staffText'");
        view = finder.findRequiredView(source, R.id.student_text, "field 'studentText'");
        target.studentText = finder.castView(view, R.id.student_text, "field 'studentText'");
        // The three student photo views are bound here. The three identity-card photo views the
        // activity also uses are looked up with findViewById in initViews, so bind and unbind do
        // not cover them.
        view = finder.findRequiredView(source, R.id.sdv_student_one, "field 'sdvStudentOne'");
        target.sdvStudentOne = finder.castView(view, R.id.sdv_student_one, "field 'sdvStudentOne'");
        view = finder.findRequiredView(source, R.id.sdv_student_two, "field 'sdvStudentTwo'");
        target.sdvStudentTwo = finder.castView(view, R.id.sdv_student_two, "field 'sdvStudentTwo'");
        view = finder.findRequiredView(source, R.id.sdv_student_thrd, "field 'sdvStudentThrd'");
        target.sdvStudentThrd = finder.castView(view, R.id.sdv_student_thrd, "field 'sdvStudentThrd'");
        view = finder.findRequiredView(source, R.id.ll_profession, "field 'llProfession'");
        target.llProfession = finder.castView(view, R.id.ll_profession, "field 'llProfession'");
        view = finder.findRequiredView(source, R.id.ll_student, "field 'llStudent'");
        target.llStudent = finder.castView(view, R.id.ll_student, "field 'llStudent'");
        view = finder.findRequiredView(source, R.id.rl_position, "field 'rlPosition'");
        target.rlPosition = finder.castView(view, R.id.rl_position, "field 'rlPosition'");
        view = finder.findRequiredView(source, R.id.et_position, "field 'etPosition'");
        target.etPosition = finder.castView(view, R.id.et_position, "field 'etPosition'");
        view = finder.findRequiredView(source, R.id.iv_positon, "field 'ivPositon'");
        target.ivPositon = finder.castView(view, R.id.iv_positon, "field 'ivPositon'");
        // From here the personal and student address groups are bound in parallel: a row layout,
        // then the city, detail and door-number edits. onResume and submitInfo in the activity
        // read the edits of whichever group matches the current mode.
        view = finder.findRequiredView(source, R.id.rl_cityInformation_personal, "field 'cityInfomation_personal'");
        target.cityInfomation_personal = finder.castView(view, R.id.rl_cityInformation_personal, "field 'cityInfomation_personal'");
        view = finder.findRequiredView(source, R.id.rl_detailAddressIformation_personal, "field 'detailAddressIformation_persoanl'");
        target.detailAddressIformation_persoanl = finder.castView(view, R.id.rl_detailAddressIformation_personal, "field 'detailAddressIformation_persoanl'");
        view = finder.findRequiredView(source, R.id.rl_doorNumber_personal, "field 'rl_doorNumber_personal'");
        target.rl_doorNumber_personal = finder.castView(view, R.id.rl_doorNumber_personal, "field 'rl_doorNumber_personal'");
        view = finder.findRequiredView(source, R.id.edt_witchCity_personal, "field 'edt_witchCity_personal'");
        target.edt_witchCity_personal = finder.castView(view, R.id.edt_witchCity_personal, "field 'edt_witchCity_personal'");
        view = finder.findRequiredView(source, R.id.edt_detailAddress_personal, "field 'edt_detailAddress_personal'");
        target.edt_detailAddress_personal = finder.castView(view, R.id.edt_detailAddress_personal, "field 'edt_detailAddress_personal'");
        view = finder.findRequiredView(source, R.id.edt_doorNumber_personal, "field 'edt_doorNumber_personal'");
        target.edt_doorNumber_personal = finder.castView(view, R.id.edt_doorNumber_personal, "field 'edt_doorNumber_personal'");
        view = finder.findRequiredView(source, R.id.rl_cityInformation_student, "field 'cityInfomation_student'");
        target.cityInfomation_student = finder.castView(view, R.id.rl_cityInformation_student, "field 'cityInfomation_student'");
        view = finder.findRequiredView(source, R.id.rl_detailAddressIformation_student, "field 'detailAddressIformation_student'");
        target.detailAddressIformation_student = finder.castView(view, R.id.rl_detailAddressIformation_student, "field 'detailAddressIformation_student'");
        view = finder.findRequiredView(source, R.id.rl_doorNumber_student, "field 'rl_doorNumber_student'");
        target.rl_doorNumber_student = finder.castView(view, R.id.rl_doorNumber_student, "field 'rl_doorNumber_student'");
        view = finder.findRequiredView(source, R.id.edt_witchCity_student, "field 'edt_witchCity_student'");
        target.edt_witchCity_student = finder.castView(view, R.id.edt_witchCity_student, "field 'edt_witchCity_student'");
        view = finder.findRequiredView(source, R.id.edt_detailAddress_student, "field 'edt_detailAddress_student'");
        target.edt_detailAddress_student = finder.castView(view, R.id.edt_detailAddress_student, "field 'edt_detailAddress_student'");
        view = finder.findRequiredView(source, R.id.edt_doorNumber_student, "field 'edt_doorNumber_student'");
        target.edt_doorNumber_student = finder.castView(view, R.id.edt_doorNumber_student, "field 'edt_doorNumber_student'");
    }

    /**
     * Clears every field set in bind so the activity no longer holds its views. The activity calls
     * this through ButterKnife.unbind after saveFields in onDestroy, because saveFields still
     * reads etPosition and the other edits and would hit nulls if the order were swapped.
     */
    @Override
    public void unbind(T target) {
        // This list has to stay in step with bind. A field bound above but not cleared here keeps
        // its view reachable after unbind.
        target.btnNext = null;
        target.radioStaff = null;
        target.radioStudent = null;
        target.rgStudentStaff = null;
        target.etSchool = null;
        target.etClass = null;
        target.etIntime = null;
        target.etAddressSchool = null;
        target.etStaffEdu = null;
        target.scvStudent = null;
        target.llStudentStaff = null;
        target.staffText = null;
        target.studentText = null;
        target.sdvStudentOne = null;
        target.sdvStudentTwo = null;
        target.sdvStudentThrd = null;
        target.llProfession = null;
        target.llStudent = null;
        target.rlPosition = null;
        target.etPosition = null;
        target.ivPositon = null;
        target.cityInfomation_personal = null;
        target.detailAddressIformation_persoanl = null;
        target.rl_doorNumber_personal = null;
        target.edt_witchCity_personal = null;
        target.edt_detailAddress_personal = null;
        target.edt_doorNumber_personal = null;
        target.cityInfomation_student = null;
        target.detailAddressIformation_student = null;
        target.rl_doorNumber_student = null;
        target.edt_witchCity_student = null;
        target.edt_detailAddress_student = null;
        target.edt_doorNumber_student = null;
    }
}
