/*
 * OK and cancel callbacks of the confirm dialog, run before it closes.
 */
package shopping.fragment.person;

public interface TvDialogListener {
  void onConfirm();

  void onCancel();
}
