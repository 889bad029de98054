/*
 * Opens a detail screen for a tapped goods item and picks the target by the fragment's categoryId.
 * Category "2" starts WebPageModule with a tour URL built from the product id and the stored
 * tour_token, plus the title, id, price and depcities. Category "7" does nothing. Any other
 * category opens ShoppingCacheActivity with type "1" and the product id.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.adapter.shopping.ShoppingItemClickListener;
import com.dalrarel.baitiao.superwebview.WebPageModule;
import com.dalrarel.baitiao.util.PreferenceUtils;

class CategoryItemClickListener implements ShoppingItemClickListener {
    final ShoppingCategoryFragment fragment;

    CategoryItemClickListener(ShoppingCategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A switch on a String compares with equals, so categoryId must be non-null or the switch
        // throws a NullPointerException.
        switch (fragment.categoryId) {
            case "2":       // 打开旅游网页
                Intent intent = new Intent(fragment.getActivity(), WebPageModule.class);
                // The URL joins the item's product id and the tour_token preference read at the
                // moment of the tap.
                intent.putExtra("startUrl",
                        "http://tour.shop.example?ismob=1&id=" +
                                fragment.goodsList.get(position).getProduct_id()
                                + "&tour_token=" +
                                PreferenceUtils.getString2(fragment.getActivity(), "tour_token"));
                intent.putExtra("titleName", fragment.goodsList.get(position).getName());
                intent.putExtra("tarID", fragment.goodsList.get(position).getProduct_id());
                intent.putExtra("taocan", "taocan");
                // replace removes every ".00" in the string, so "199.00" is passed on as "199".
                intent.putExtra("price", fragment.goodsList.get(position).getPrice().replace(".00", ""));
                intent.putExtra("depcities", fragment.goodsList.get(position).getDepcities());
                fragment.startActivity(intent);
                break;
            case "7":
                break;
            // Position indexes goodsList, the same list the item adapter displays.
            default:        // 默认商品
                Intent intent_default = new Intent(fragment.getActivity(), ShoppingCacheActivity.class);
                intent_default.putExtra("type", "1");
                intent_default.putExtra("product_id", fragment.goodsList.get(position).getProduct_id());
                fragment.startActivity(intent_default);
                break;
        }
    }
}
