/*
 * When a top-level category is tapped, its cid selects the matching sub-categories in
 * CategoryHome.
 */
package shopping.fragment.category;

import android.view.View;

import shopping.adapter.category.ItemClickCallback;

/**
 * 分类条目点击事件
 */
class CategoryItemClickListener implements ItemClickCallback {
    final CategoryHome home;

    CategoryItemClickListener(CategoryHome categoryHome) {
        this.home = categoryHome;
    }

    @Override // shopping.adapter.category.ItemClickCallback
    public void onItemClick(View view, int position) {
        this.home.filterSubCategories(this.home.topCategories.get(position).getCid());
        // The adapter is notified after filtering so the list redraws with the new selection.
        this.home.subCategoryAdapter.notifyDataSetChanged();
    }
}
