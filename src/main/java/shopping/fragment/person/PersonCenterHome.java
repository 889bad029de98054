/*
 * Shows the personal-center screen: the user's avatar and name, plus entries for orders, order
 * status, addresses and points. After inflation, the bound views get this fragment as their click
 * and checked-change listener, and each resume reloads the avatar and name from the host activity.
 * Entries that need an account check login first. When the user is logged out, a login screen is
 * started for a result with a request code unique to that entry, and the target screen is not
 * opened.
 */
package shopping.fragment.person;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import shopping.fragment.NaviFragment;
import shopping.util.UiUtils;

public class PersonCenterHome extends NaviFragment
    implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
  public static final String TAG = PersonCenterHome.class.getSimpleName();
  @Bind(R.id.sdv_head_person) SimpleDraweeView sdvHeadPerson;
  @Bind(R.id.tv_name_person) TextView tvNamePerson;
  @Bind(R.id.ll_order_person) LinearLayout llOrderPerson;
  @Bind(R.id.rb_waiting_pay_person) RadioButton rbWaitingPayPerson;
  @Bind(R.id.rb_waiting_send_out_person) RadioButton rbWaitingSendOutPerson;
  @Bind(R.id.rb_waiting_receipt_person) RadioButton rbWaitingReceiptPerson;
  @Bind(R.id.rb_waiting_evaluate_person) RadioButton rbWaitingEvaluatePerson;
  @Bind(R.id.rb_after_sale_person) RadioButton rbAfterSalePerson;
  @Bind(R.id.rg_contaniner_person) RadioGroup rgContaninerPerson;
  @Bind(R.id.ll_address_manager_person) LinearLayout llAddressManagerPerson;
  @Bind(R.id.ll_invite_friends_person) LinearLayout llInviteFriendsPerson;
  @Bind(R.id.ll_integral_person) LinearLayout llIntegralPerson;
  @Bind(R.id.ll_service_person) LinearLayout llServicePerson;
  @Bind(R.id.ll_feedback_person) LinearLayout llFeedbackPerson;
  private String headUrl = "";
  private String userName = "";

  public PersonCenterHome() {
  }

  /**
   * Replaces whatever is in the activity's container with a new instance tagged TAG; allowing
   * state loss lets this run even after the activity has saved its state.
   */
  public static void show(AppCompatActivity activity) {
    PersonCenterHome fragment = newInstance();
    activity.getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container, fragment, TAG)
        .commitAllowingStateLoss();
  }

  /**
   * Returns true when the user is logged out and login has been launched, so callers open their
   * screen only on false.
   */
  private boolean requireLogin(int requestCode) {
    boolean require = false;
    if (!UiUtils.isLoggedIn()) {
      require = true;
      UiUtils.startLoginForResult(this, null, requestCode);
    }
    return require;
  }

  public static PersonCenterHome newInstance() {
    PersonCenterHome fragment = new PersonCenterHome();
    return fragment;
  }

  private void updateUser() {
    if (!TextUtils.isEmpty(activity.headUrl)) {
      // A random number from 1000 to 9999 is appended as a query. For example, 0.5 gives 5499.5,
      // which rounds to 5500, yielding url?5500. Each resume therefore loads a URI that usually
      // differs from the last one.
      int rn = (int) Math.round(Math.random() * 8999 + 1000);
      headUrl = activity.headUrl + ("?" + rn);
      userName = activity.userName;

      sdvHeadPerson.setImageURI(null);
      sdvHeadPerson.setImageURI(Uri.parse(headUrl));
      tvNamePerson.setText(userName);
    } else {
      // With no avatar URL, the name is replaced by a login prompt, while the stored headUrl and
      // userName keep their previous values.
      tvNamePerson.setText("登录");
    }
  }

  private void bindListeners() {
    sdvHeadPerson.setOnClickListener(this);
    llOrderPerson.setOnClickListener(this);
    rgContaninerPerson.setOnCheckedChangeListener(this);
    llAddressManagerPerson.setOnClickListener(this);
    llInviteFriendsPerson.setOnClickListener(this);
    llIntegralPerson.setOnClickListener(this);
    llServicePerson.setOnClickListener(this);
    llFeedbackPerson.setOnClickListener(this);
  }

  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * Each status button opens the order list with its own number from 1 to 4, and the group is
   * cleared with check(-1) so a second tap on the same button fires again. That clearing call
   * re-enters here with -1, which matches no case.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_waiting_pay_person:
        if (!requireLogin(20003)) {
          OrderFragment.show(activity, 1);
        }
        rgContaninerPerson.check(-1);
        break;
      case R.id.rb_waiting_send_out_person:
        if (!requireLogin(20004)) {
          OrderFragment.show(activity, 2);
        }
        rgContaninerPerson.check(-1);
        break;
      case R.id.rb_waiting_receipt_person:
        if (!requireLogin(20005)) {
          OrderFragment.show(activity, 3);
        }
        rgContaninerPerson.check(-1);
        break;
      case R.id.rb_waiting_evaluate_person:
        if (!requireLogin(20006)) {
          OrderFragment.show(activity, 4);
        }
        rgContaninerPerson.check(-1);
        break;
      case R.id.rb_after_sale_person:
        AfterSaleFragment.show(activity);
        rgContaninerPerson.check(-1);
        break;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sdv_head_person:
        // The avatar only triggers the login check; the order row below opens the full list with
        // 0.
        requireLogin(20001);
        break;
      case R.id.ll_order_person:
        if (!requireLogin(20002)) {
          OrderFragment.show(activity, 0);
        }

        break;
      case R.id.ll_address_manager_person:
        if (!requireLogin(20008)) {
          AddressManagerFragment.showList(activity);
        }
        break;
      case R.id.ll_integral_person:
        if (!requireLogin(20010)){
          IntegralFragment.show(activity);
        }
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_person, container, false);
    // Views must be bound before listeners are attached, since bindListeners dereferences the
    // bound fields.
    bindViews(view);
    bindListeners();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound view fields; they stay null until the next onCreateView.
    ButterKnife.unbind(this);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    // Changes to the activity's avatar URL or name therefore show whenever this fragment returns
    // to the foreground.
    updateUser();
  }
}
