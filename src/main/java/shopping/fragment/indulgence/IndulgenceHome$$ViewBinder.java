/*
 * Binds IndulgenceHome's list, its two header icons and its loading view from the layout, and
 * nulls them on unbind. rcv is looked up as optional, so its absence raises no error here, while
 * the other three ids must be present in the layout.
 */
package shopping.fragment.indulgence;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class IndulgenceHome$$ViewBinder<T extends IndulgenceHome> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: no description is passed, and a missing rcv is not reported at this step.
    view = finder.findOptionalView(source, R.id.rcv, null);
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.iv_mycarsr_indulgence, "field 'ivMycarsrIndulgence'");
    target.ivMycarsrIndulgence = finder.castView(view, R.id.iv_mycarsr_indulgence, "field 'ivMycarsrIndulgence'");
    view = finder.findRequiredView(source, R.id.iv_shopping_cart_indulgence, "field 'ivShoppingCartIndulgence'");
    target.ivShoppingCartIndulgence = finder.castView(view, R.id.iv_shopping_cart_indulgence, "field 'ivShoppingCartIndulgence'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  @Override public void unbind(T target) {
    target.rcv = null;
    target.ivMycarsrIndulgence = null;
    target.ivShoppingCartIndulgence = null;
    target.pb = null;
  }
}
