/*
 * Restores the host activity window to full opacity when the product brand popup closes, which
 * undoes the 0.4 dim set by CategoryProductBrandClickListener.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CategoryProductPopupDismissListener implements PopupWindow.OnDismissListener {
    final CategoryProductBrandClickListener owner;

    CategoryProductPopupDismissListener(CategoryProductBrandClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onDismiss() {
        // 恢复背景
        WindowManager.LayoutParams params = owner.fragment.getActivity().getWindow().getAttributes();
        // The alpha only takes effect once the attributes are set back on the window below.
        params.alpha = 1f;
        owner.fragment.getActivity().getWindow().setAttributes(params);
    }
}
