/*
 * When a popup of the add-address fragment closes, sets the host window's alpha back to 1.0,
 * making it fully opaque whatever alpha was set while the popup showed.
 */
package shopping.fragment.person;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final AddAddressFragment fragment;

  PopupDismissListener(AddAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
    lp.alpha = 1.0f;
    fragment.getActivity().getWindow().setAttributes(lp);
  }
}
