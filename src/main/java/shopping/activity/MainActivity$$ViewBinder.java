/*
 * Binds MainActivity's @Bind fields, the toolbar, the fragment container and the bottom bar with
 * its two tab icons and labels, to views by id. ButterKnife.bind in MainActivity reaches it
 * through its generated name. All nine lookups are required, so the layout must contain each id.
 */
package shopping.activity;

import android.view.View;

import com.dalrarel.baitiao.R;

/**
 * Type parameter bound to MainActivity so the fields can be assigned directly; they must stay at
 * least package-visible.
 */
public class MainActivity$$ViewBinder<T extends shopping.activity.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For each field, findRequiredView fails if the id is missing, and castView converts the
        // view to the field's declared type. The quoted name is used only in error messages.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
        target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
        view = finder.findRequiredView(source, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        target.mLlCategoryBottom = finder.castView(view, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        view = finder.findRequiredView(source, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        target.mLlPersonBottom = finder.castView(view, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        view = finder.findRequiredView(source, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        target.ivCategoryBootom = finder.castView(view, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        view = finder.findRequiredView(source, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        target.tvCategoryBootom = finder.castView(view, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        view = finder.findRequiredView(source, R.id.iv_per_bootom, "field 'ivPerBootom'");
        target.ivPerBootom = finder.castView(view, R.id.iv_per_bootom, "field 'ivPerBootom'");
        view = finder.findRequiredView(source, R.id.tv_per_bootom, "field 'tvPerBootom'");
        target.tvPerBootom = finder.castView(view, R.id.tv_per_bootom, "field 'tvPerBootom'");
    }

    /**
     * Nulls every bound field so the views can be released.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mContainer = null;
        target.mRlBottom = null;
        target.mLlCategoryBottom = null;
        target.mLlPersonBottom = null;
        target.ivCategoryBootom = null;
        target.tvCategoryBootom = null;
        target.ivPerBootom = null;
        target.tvPerBootom = null;
    }
}
