/*
 * Callbacks for a two-button dialog: one for confirm and one for cancel.
 */
package shopping.fragment.dialog;

/**
 *  一个只有两个按钮的dialog的回调
 */
public interface TvDialogListener {

    void onConfirm();

    void onCancel();
}
