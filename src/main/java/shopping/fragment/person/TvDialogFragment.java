/*
 * Shows a titleless confirm dialog with a message and OK and cancel buttons. show builds a fresh
 * instance with the message in its arguments, hands it the listener, and displays it under TAG.
 * onCreate reads the message back, and onCreateView binds the views, fills the text and attaches
 * this as their click listener. The message survives recreation through the arguments, but the
 * listener is only a field set by show.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class TvDialogFragment extends DialogFragment
    implements View.OnClickListener {

  public static final String TAG = TvDialogFragment.class.getSimpleName();
  @Bind(R.id.tv) TextView tv;
  @Bind(R.id.tv_cancel) TextView tvCancel;
  @Bind(R.id.tv_ok) TextView tvOk;
  public TvDialogListener listener;
  /**
   * Empty by default, so showMessage keeps the layout's text when no arguments were set.
   */
  private String message = "";

  private static TvDialogFragment newInstance(String message) {
    TvDialogFragment fragment = new TvDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("info", message);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * An empty or null message leaves the layout's own text in place.
   */
  private void showMessage() {
    if (!TextUtils.isEmpty(message)) {
      tv.setText(message);
    }
  }

  /**
   * Any dialog already under TAG is removed in the same transaction, so a second call replaces the
   * first instead of stacking. The transaction goes on the back stack so Back closes the dialog.
   */
  public static void show(AppCompatActivity activity, String message, TvDialogListener listener){
    FragmentTransaction ft =
        activity.getSupportFragmentManager().beginTransaction();
    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(TAG);
    if (prev != null) {
      ft.remove(prev);
    }
    ft.addToBackStack(null);
    TvDialogFragment f = TvDialogFragment.newInstance(message);
    f.setListener(listener);
    f.show(ft, TAG);
  }

  private void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  private void bindListeners() {
    tvCancel.setOnClickListener(this);
    tvOk.setOnClickListener(this);
  }

  public void setListener(TvDialogListener listener) {
    this.listener = listener;
  }

  /**
   * The listener's callback runs first when one is set, then the dialog closes. With no listener
   * (a recreated dialog) a tap only closes it.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_ok:
        if (listener != null) {
          listener.onConfirm();
        }
        dismiss();
        break;
      case R.id.tv_cancel:
        if (listener != null) {
          listener.onCancel();
        }
        dismiss();
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    if (getArguments() != null) {
      message = (String) getArguments().get("info");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LayoutInflater activityInflater = LayoutInflater.from(getActivity());
    View view = activityInflater.inflate(R.layout.dialogfragment_tv, container, false);
    // Views are bound before the message and listeners touch them.
    bindViews(view);
    showMessage();
    bindListeners();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}
