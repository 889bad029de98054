/*
 * Binds the two views of a sub-category row into a SubCategoryAdapter$ViewHolder, and nulls them
 * again on unbind. A missing id makes findRequiredView fail. tvLine is a plain View, so it is
 * assigned without a cast.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class SubCategoryAdapter$ViewHolder$$ViewBinder<T extends SubCategoryAdapter$ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_sub_category_item, "field 'tvSubCategoryItem'");
        target.tvSubCategoryItem = finder.castView(view, R.id.tv_sub_category_item, "field 'tvSubCategoryItem'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = view;
    }

    @Override
    public void unbind(T target) {

        target.tvSubCategoryItem = null;
        target.tvLine = null;

    }
}
