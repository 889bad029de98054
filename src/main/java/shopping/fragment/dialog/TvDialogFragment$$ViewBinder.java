/*
 * Binds TvDialogFragment's three required text views from the inflated layout into its fields, and
 * clears them on unbind. findRequiredView fails when an id is absent, so the layout must contain
 * tv, tv_cancel and tv_ok.
 */
package shopping.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class TvDialogFragment$$ViewBinder<T extends TvDialogFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * Nulls the same three fields, so none of them refers to the destroyed view after unbind.
   */
  @Override public void unbind(T target) {
    target.tv = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
