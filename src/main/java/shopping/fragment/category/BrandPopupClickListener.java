/*
 * Opens a drop-down brand picker below the clicked view: a staggered grid over the fragment's
 * brandList inside a PopupWindow. While it shows, the activity window is dimmed to 0.4 alpha.
 * PopupDismissListener restores the alpha, and BrandPopupItemClickListener applies a chosen brand
 * and closes the popup.
 */
package shopping.fragment.category;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalrarel.baitiao.R;

import shopping.adapter.popwindow.PopwindowAdapter;

/**
 * 品牌类型弹窗显示点击事件
 */
class BrandPopupClickListener implements View.OnClickListener {
    final SearchGoodsResult2Fragment fragment;

    BrandPopupClickListener(SearchGoodsResult2Fragment searchGoodsResult2Fragment) {
        this.fragment = searchGoodsResult2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popwindow_rcv, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rcv);
        // The column count comes from the fragment's static spanCountHint, and the grid scrolls
        // vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SearchGoodsResult2Fragment.spanCountHint, StaggeredGridLayoutManager.VERTICAL));
        PopwindowAdapter popwindowAdapter = new PopwindowAdapter(this.fragment, this.fragment.brandList);
        recyclerView.setAdapter(popwindowAdapter);
        PopupWindow popupWindow = new PopupWindow(contentView);
        // Full width, with height fitted to the brand grid.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background lets outside touches and the back key dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = this.fragment.getActivity().getWindow().getAttributes();
        // Dims the whole activity window behind the popup; the dismiss listener sets alpha back to
        // 1.
        attributes.alpha = 0.4f;
        this.fragment.getActivity().getWindow().setAttributes(attributes);
        popupWindow.setOutsideTouchable(true);
        // A focusable popup takes touch and key focus first, so back closes the popup rather than
        // the screen.
        popupWindow.setFocusable(true);
        popwindowAdapter.setOnItemClickListener(new BrandPopupItemClickListener(this, popupWindow));
        // Registered before showing, so every way of closing, by item pick or outside touch,
        // undoes the dimming.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.showAsDropDown(view);
    }
}
