/*
 * Shows a titleless dialog with one message and two buttons, and reports the choice through
 * TvDialogListener. showDialog creates the fragment with the message in its arguments, attaches
 * the listener and shows it under a shared tag. onCreate then reads the message back. onCreateView
 * binds the views, fills the text and wires the clicks, in that order. Either button calls the
 * listener, if one is set, and then dismisses the dialog.
 */
package shopping.fragment.dialog;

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

/**
 *  显示一段文字、带确定和取消按钮的对话框
 */
public class TvDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The dialog is added under this tag, and showDialog uses the same tag to find and remove an
     * earlier instance.
     */
    public static final String tag = TvDialogFragment.class.getSimpleName();

    /**
     * Stores the message under the "info" key, which is the key onCreate reads back.
     */
    private static TvDialogFragment newInstance(String message) {
        TvDialogFragment dialogFragment = new TvDialogFragment();
        Bundle args = new Bundle();
        args.putString("info", message);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Replaced only when arguments exist; an empty or null value makes updateText leave the
     * layout's own text unchanged.
     */
    private String message = "";

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    /**
     * Assigned through setListener from showDialog and may be null, which onClick checks before
     * each call.
     */
    public TvDialogListener listener;

    public static void showDialog(AppCompatActivity activity, String msg, TvDialogListener listener) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // An earlier dialog found under the same tag is removed in this same transaction before
        // the new one is shown.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }

        // Putting the transaction on the back stack lets the back key reverse it.
        ft.addToBackStack(null);

        // Create and show the dialog.
        TvDialogFragment dialogFragment = newInstance(msg);
        dialogFragment.setListener(listener);

        dialogFragment.show(ft, tag);
    }

    private void bindViews(View v) {
        ButterKnife.bind(this, v);
    }

    private void bindListeners() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    public void setListener(TvDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each branch notifies the listener first and dismisses second, so the callback runs while
        // the dialog is still attached.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area but keeps the fragment's current theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        if (getArguments() != null) {
            message = (String) getArguments().get("info");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_tv, container, false);
        bindViews(v);
        // updateText writes to tv, and bindListeners uses the two buttons, so both calls must come
        // after bindViews.
        updateText();
        bindListeners();

        return v;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields through the generated unbind before the base class tears down
        // the view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private void updateText() {
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
    }
}
