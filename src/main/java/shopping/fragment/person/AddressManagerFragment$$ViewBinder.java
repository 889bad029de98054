/*
 * Fills the four view fields of AddressManagerFragment from its layout by resource id, failing if
 * any id is missing, and unbind clears the same four fields. The string passed with each lookup
 * names the field for error messages.
 */
package shopping.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class AddressManagerFragment$$ViewBinder<T extends AddressManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address_manage, "field 'lvAddressManage'");
    target.lvAddressManage = finder.castView(view, R.id.lv_address_manage, "field 'lvAddressManage'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
  }

  /**
   * Keeps the fragment from holding the list, progress panel, empty panel and button after its
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.lvAddressManage = null;
    target.pb = null;
    target.rlEmpty = null;
    target.btnAdd = null;
  }
}
