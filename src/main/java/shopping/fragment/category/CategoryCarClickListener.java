/*
 * Click handler on the category page that only shows a short fixed toast, with CategoryHome's
 * activity as context.
 */
package shopping.fragment.category;

import android.view.View;

import shopping.util.ToastUtils;

/**
 * 爱车点击事件
 */
class CategoryCarClickListener implements View.OnClickListener {
    final CategoryHome home;

    CategoryCarClickListener(CategoryHome categoryHome) {
        this.home = categoryHome;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ToastUtils.showToast(this.home.getActivity(), "爱车");
    }
}
