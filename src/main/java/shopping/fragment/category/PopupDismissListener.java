/*
 * Undoes the brand popup's dimming: on dismiss, the activity window's alpha goes back to 1.0 from
 * the 0.4 set by BrandPopupClickListener.
 */
package shopping.fragment.category;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BrandPopupClickListener parent;

    PopupDismissListener(BrandPopupClickListener brandPopupClickListener) {
        this.parent = brandPopupClickListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.parent.fragment.getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        // The attributes must be set back on the window for the new alpha to take effect.
        this.parent.fragment.getActivity().getWindow().setAttributes(attributes);
    }
}
