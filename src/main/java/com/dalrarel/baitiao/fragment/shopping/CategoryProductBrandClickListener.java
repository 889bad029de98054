/*
 * Opens a dropdown popup under the clicked view that lists this fragment's brandList in a
 * staggered grid and dims the host activity window while it is open. A
 * CategoryProductBrandSelectListener reloads products for the tapped brand through getproductList
 * and closes the popup. A CategoryProductPopupDismissListener runs on every dismiss, whether by a
 * pick, an outside touch or back, and restores full opacity.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalrarel.baitiao.R;

import shopping.adapter.popwindow.PopwindowAdapter;

class CategoryProductBrandClickListener implements View.OnClickListener {
    final CategoryProductFragment fragment;

    CategoryProductBrandClickListener(CategoryProductFragment categoryProductFragment) {
        fragment = categoryProductFragment;
    }

    @Override
    public void onClick(View v) {
        View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_rcv, null);
        RecyclerView rcv = (RecyclerView) contentView.findViewById(R.id.rcv);
        // The grid has fragment.columnCount columns, with items stacked vertically.
        rcv.setLayoutManager(new StaggeredGridLayoutManager(
                fragment.columnCount, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is given the parent fragment, while its data still comes from this
        // fragment's brandList; the select listener reads that same list by position.
        PopwindowAdapter adapter = new PopwindowAdapter(fragment.getParentFragment(), fragment.brandList);
        rcv.setAdapter(adapter);

        // 创建popupWindow
        PopupWindow window = new PopupWindow(contentView);
        window.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A non-null, fully transparent background lets the outside-touch setting below close the
        // window.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // 背景变暗
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        // The whole activity window is dimmed to 0.4 alpha until the dismiss listener sets it back
        // to 1.
        params.alpha = 0.4f;
        fragment.getActivity().getWindow().setAttributes(params);

        // 点击外部区域可关闭
        window.setOutsideTouchable(true);
        // Focusable routes the back key to the popup, so back closes it and the alpha is restored.
        window.setFocusable(true);

        // 绑定点击事件
        adapter.setOnItemClickListener(new CategoryProductBrandSelectListener(this, window));

        // 设置popupWindow的消失事件
        window.setOnDismissListener(new CategoryProductPopupDismissListener(this));

        // popupWindow展现出来
        window.showAsDropDown(v);
    }
}
