/*
 * Handles clicks on the cart's check-all box by pushing its new state to the adapter and the
 * fragment's totals: checking selects every item in goodsList and computes their price, unchecking
 * zeroes the selected count and all three prices.
 */
package shopping.fragment.shoppingcart;

import android.view.View;

 class CheckAllClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    @Override
    public void onClick(View view) {
        // A CheckBox toggles before its click listener runs, so checked is already the new state.
        boolean checked = fragment.ckCheckAll.isChecked();
        // Before the adapter exists there is nothing to select, so the click only toggles the box.
        if (fragment.cartAdapter == null) {
            return;
        } else {
            fragment.cartAdapter.setAllChecked(checked);
            fragment.cartAdapter.notifyDataSetChanged();
            if (checked) {
                //把所有商品加入到选中的商品list中
                fragment.setCheckedCount(fragment.selectAllGoods(fragment.goodsList));
                //更改商品的选中状态
                fragment.cartAdapter.setGoodsChecked(checked);
                //设置购物车中选中了几件商品
                fragment.cartAdapter.setSelectedCount(fragment.goodsList.size());
                //统计选中商品总价钱
                fragment.computeTotalPrice(fragment.goodsList);
            } else {
                //复位购物车中选中的商品
                fragment.setCheckedCount(0);
                //更改商品的选中状态
                fragment.cartAdapter.setGoodsChecked(checked);
                // Unchecking sets the count and prices to zero directly rather than recomputing
                // them from an empty selection.
                fragment.cartAdapter.setSelectedCount(0);
                fragment.setTotalPrice(0.0);
                fragment.setDiscountPrice(0.0);
                fragment.setPayPrice(0.0);
            }
        }

    }

    CheckAllClickListener(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
