package com.dalrarel.baitiao.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalrarel.baitiao.R;

/**
 * Drop-down that picks the tour type (旅拍 / 蜜月 / 婚礼) and, in its list, a route category. The
 * host wires the views it gets from getPopupView(); a touch outside closes it.
 */
public class PopupDialog extends PopupWindow {

    private View popupView;

    public PopupDialog(Activity activity) {
        super(activity);
        popupView = LayoutInflater.from(activity).inflate(R.layout.route_type_popup, null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for touches outside to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public View getPopupView() {
        return popupView;
    }
}
