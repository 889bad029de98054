/*
 * Connects a personal-center fragment's fields to the views of its inflated layout and later
 * releases them. bind looks up each view by resource ID in the given source, casts it to the
 * field's type and stores it in the target; unbind sets each of those fields back to null. The
 * fourteen fields bound are the same fourteen cleared, so adding a bound view means adding it in
 * both methods.
 */
package shopping.fragment.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class PersonCenterHome$$ViewBinder<T extends shopping.fragment.person.PersonCenterHome> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is consumed by the cast on the
    // following line before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.sdv_head_person, "field 'sdvHeadPerson'");
    // castView casts to the field's declared type, and the same description string names the field
    // in its error if the view has another type.
    target.sdvHeadPerson = finder.castView(view, R.id.sdv_head_person, "field 'sdvHeadPerson'");
    view = finder.findRequiredView(source, R.id.tv_name_person, "field 'tvNamePerson'");
    target.tvNamePerson = finder.castView(view, R.id.tv_name_person, "field 'tvNamePerson'");
    view = finder.findRequiredView(source, R.id.ll_order_person, "field 'llOrderPerson'");
    target.llOrderPerson = finder.castView(view, R.id.ll_order_person, "field 'llOrderPerson'");
    view = finder.findRequiredView(source, R.id.rb_waiting_pay_person, "field 'rbWaitingPayPerson'");
    target.rbWaitingPayPerson = finder.castView(view, R.id.rb_waiting_pay_person, "field 'rbWaitingPayPerson'");
    view = finder.findRequiredView(source, R.id.rb_waiting_send_out_person, "field 'rbWaitingSendOutPerson'");
    target.rbWaitingSendOutPerson = finder.castView(view, R.id.rb_waiting_send_out_person, "field 'rbWaitingSendOutPerson'");
    view = finder.findRequiredView(source, R.id.rb_waiting_receipt_person, "field 'rbWaitingReceiptPerson'");
    target.rbWaitingReceiptPerson = finder.castView(view, R.id.rb_waiting_receipt_person, "field 'rbWaitingReceiptPerson'");
    view = finder.findRequiredView(source, R.id.rb_waiting_evaluate_person, "field 'rbWaitingEvaluatePerson'");
    target.rbWaitingEvaluatePerson = finder.castView(view, R.id.rb_waiting_evaluate_person, "field 'rbWaitingEvaluatePerson'");
    view = finder.findRequiredView(source, R.id.rb_after_sale_person, "field 'rbAfterSalePerson'");
    target.rbAfterSalePerson = finder.castView(view, R.id.rb_after_sale_person, "field 'rbAfterSalePerson'");
    view = finder.findRequiredView(source, R.id.rg_contaniner_person, "field 'rgContaninerPerson'");
    target.rgContaninerPerson = finder.castView(view, R.id.rg_contaniner_person, "field 'rgContaninerPerson'");
    view = finder.findRequiredView(source, R.id.ll_address_manager_person, "field 'llAddressManagerPerson'");
    target.llAddressManagerPerson = finder.castView(view, R.id.ll_address_manager_person, "field 'llAddressManagerPerson'");
    view = finder.findRequiredView(source, R.id.ll_invite_friends_person, "field 'llInviteFriendsPerson'");
    target.llInviteFriendsPerson = finder.castView(view, R.id.ll_invite_friends_person, "field 'llInviteFriendsPerson'");
    view = finder.findRequiredView(source, R.id.ll_integral_person, "field 'llIntegralPerson'");
    target.llIntegralPerson = finder.castView(view, R.id.ll_integral_person, "field 'llIntegralPerson'");
    view = finder.findRequiredView(source, R.id.ll_service_person, "field 'llServicePerson'");
    target.llServicePerson = finder.castView(view, R.id.ll_service_person, "field 'llServicePerson'");
    view = finder.findRequiredView(source, R.id.ll_feedback_person, "field 'llFeedbackPerson'");
    target.llFeedbackPerson = finder.castView(view, R.id.ll_feedback_person, "field 'llFeedbackPerson'");
  }

  @Override
  public void unbind(T target) {
    target.sdvHeadPerson = null;
    target.tvNamePerson = null;
    target.llOrderPerson = null;
    target.rbWaitingPayPerson = null;
    target.rbWaitingSendOutPerson = null;
    target.rbWaitingReceiptPerson = null;
    target.rbWaitingEvaluatePerson = null;
    target.rbAfterSalePerson = null;
    target.rgContaninerPerson = null;
    target.llAddressManagerPerson = null;
    target.llInviteFriendsPerson = null;
    target.llIntegralPerson = null;
    target.llServicePerson = null;
    target.llFeedbackPerson = null;
  }
}
