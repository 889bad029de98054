/*
 * Handles a tap on a brand in the category popup. It shows the brand name in the fragment's label,
 * marks the load as a refresh from page 1, stores the brand id and reloads products for the
 * current category and that brand. It then closes the popup, which triggers the dismiss listener.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import shopping.adapter.popwindow.PopupBrandClickListener;
import shopping.bean.GoodsBrand;

class CategoryBrandSelectListener implements PopupBrandClickListener {
    final PopupWindow window;
    final CategoryBrandClickListener owner;

    CategoryBrandSelectListener(CategoryBrandClickListener clickListener, PopupWindow mWindow) {
        owner = clickListener;
        window = mWindow;
    }

    @Override
    public void onItemClick(View view, int position) {
        // An entry that is not a GoodsBrand changes nothing, but the popup still closes below.
        Object object = owner.fragment.brandList.get(position);
        if (object instanceof GoodsBrand) {
            GoodsBrand goodsBrand = (GoodsBrand) object;
            // 改变品牌显示标签
            if (!TextUtils.isEmpty(goodsBrand.getName()))
                owner.fragment.tvBrandCategoryResult.setText(goodsBrand.getName());
            // 通过brand_id重新获取列表
            owner.fragment.isRefreshing = true;
            // isRefreshing is set before loadProducts so the result replaces the list, from its
            // first page.
            owner.fragment.currentPage = 1;
            // The brand id is stored on the fragment first, because loadProducts is handed its
            // arguments from these same fields.
            owner.fragment.brandId = goodsBrand.getBrand_id();
            owner.fragment.loadProducts(owner.fragment.currentPage,
                    owner.fragment.pageLimit, owner.fragment.categoryId, owner.fragment.brandId);
        }

        // 选中后popupWindow消失
        if (window.isShowing()) window.dismiss();
    }
}
