/*
 * Binds nine views of an IntegralFragment and clears them again: the radio group and its two
 * buttons, the two underline text views, two layouts, and the text views for the current points
 * and the usage text. bind finds each view by id, casts it and assigns it to the target. unbind
 * sets each field back to null.
 */
package shopping.fragment.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rb_a_integral, "field 'rbAIntegral'");
    target.rbAIntegral = finder.castView(view, R.id.rb_a_integral, "field 'rbAIntegral'");
    view = finder.findRequiredView(source, R.id.rb_b_integral, "field 'rbBIntegral'");
    target.rbBIntegral = finder.castView(view, R.id.rb_b_integral, "field 'rbBIntegral'");
    // rgIntegral is only set here, and IntegralFragment attaches its change listener after bind
    // returns.
    view = finder.findRequiredView(source, R.id.rg_integral, "field 'rgIntegral'");
    target.rgIntegral = finder.castView(view, R.id.rg_integral, "field 'rgIntegral'");
    view = finder.findRequiredView(source, R.id.tv_line_a_integral, "field 'tvLineAIntegral'");
    target.tvLineAIntegral = finder.castView(view, R.id.tv_line_a_integral, "field 'tvLineAIntegral'");
    view = finder.findRequiredView(source, R.id.tv_line_b_integral, "field 'tvLineBIntegral'");
    target.tvLineBIntegral = finder.castView(view, R.id.tv_line_b_integral, "field 'tvLineBIntegral'");
    view = finder.findRequiredView(source, R.id.ll_line_integral, "field 'llLineIntegral'");
    target.llLineIntegral = finder.castView(view, R.id.ll_line_integral, "field 'llLineIntegral'");
    view = finder.findRequiredView(source, R.id.ll_integral_info, "field 'llIntegralInfo'");
    target.llIntegralInfo = finder.castView(view, R.id.ll_integral_info, "field 'llIntegralInfo'");
    view = finder.findRequiredView(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'");
    target.tvCurrentIntegral = finder.castView(view, R.id.tv_current_integral, "field 'tvCurrentIntegral'");
    view = finder.findRequiredView(source, R.id.tv_integral_use_info, "field 'tvIntegralUseInfo'");
    target.tvIntegralUseInfo = finder.castView(view, R.id.tv_integral_use_info, "field 'tvIntegralUseInfo'");
  }

  @Override public void unbind(T target) {
    // Nulls every bound field so the destroyed view tree is no longer referenced.
    target.rbAIntegral = null;
    target.rbBIntegral = null;
    target.rgIntegral = null;
    target.tvLineAIntegral = null;
    target.tvLineBIntegral = null;
    target.llLineIntegral = null;
    target.llIntegralInfo = null;
    target.tvCurrentIntegral = null;
    target.tvIntegralUseInfo = null;
  }
}
