/*
 * Reacts to a tap on a brand in the popup grid. The chosen brand becomes the fragment's filter,
 * goods reload from page 1, then the popup closes.
 */
package shopping.fragment.category;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import shopping.adapter.popwindow.PopupBrandClickListener;
import shopping.bean.GoodsBrand;

class BrandPopupItemClickListener implements PopupBrandClickListener {
    final BrandPopupClickListener parent;
    final PopupWindow window;

    BrandPopupItemClickListener(BrandPopupClickListener brandPopupClickListener, PopupWindow popupWindow) {
        this.parent = brandPopupClickListener;
        this.window = popupWindow;
    }

    @Override // shopping.adapter.popwindow.PopupBrandClickListener
    public void onItemClick(View view, int position) {
        Object item = this.parent.fragment.brandList.get(position);
        // Items that are not GoodsBrand skip the reload but still close the popup below.
        if (item instanceof GoodsBrand) {
            GoodsBrand goodsBrand = (GoodsBrand) item;
            // An empty brand name leaves the label showing its previous text.
            if (!TextUtils.isEmpty(goodsBrand.getName())) {
                this.parent.fragment.tvBrandCategoryResult.setText(goodsBrand.getName());
            }
            // refreshing is set so the load callback replaces the list, from its first page, instead
            // of appending to it.
            this.parent.fragment.refreshing = true;
            this.parent.fragment.pageIndex = 1;
            this.parent.fragment.brandId = goodsBrand.getBrand_id();
            // The reload is filtered by both the current categoryId and the newly chosen brandId.
            this.parent.fragment.loadGoods(this.parent.fragment.pageIndex, this.parent.fragment.pageSize, this.parent.fragment.categoryId, this.parent.fragment.brandId);
        }
        // isShowing guards against dismissing a popup that has already closed.
        if (this.window.isShowing()) {
            this.window.dismiss();
        }
    }
}
