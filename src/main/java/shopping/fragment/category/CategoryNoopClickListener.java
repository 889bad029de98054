/*
 * Click listener that keeps a reference to CategoryHome but does nothing when clicked, since
 * onClick is empty.
 */
package shopping.fragment.category;

import android.view.View;

/**
 * 分类页点击事件，当前无操作
 */
class CategoryNoopClickListener implements View.OnClickListener {
    final CategoryHome home;

    CategoryNoopClickListener(CategoryHome categoryHome) {
        this.home = categoryHome;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
