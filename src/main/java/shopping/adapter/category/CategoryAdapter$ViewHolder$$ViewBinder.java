/*
 * Binds the required RadioButton with id rb_category_item into a CategoryAdapter.ViewHolder,
 * throwing if the row lacks that id, and clears the field on unbind. ButterKnife.bind in the
 * holder's constructor runs it.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class CategoryAdapter$ViewHolder$$ViewBinder<T extends CategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_category_item, "field 'rbCategoryItem'");
    target.rbCategoryItem = finder.castView(view, R.id.rb_category_item, "field 'rbCategoryItem'");
  }

  @Override public void unbind(T target) {
    target.rbCategoryItem = null;
  }
}
