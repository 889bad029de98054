/*
 * Copies the nine form views of AddAddressFragment from an inflated layout into the fragment's
 * fields, and clears them again later. bind looks up each view by resource id with
 * findRequiredView, which fails on any id missing from the layout, then casts it to the field's
 * declared type. The description string passed with each id names the field, so a lookup or cast
 * failure identifies which field could not be filled. unbind sets the same nine fields to null so
 * the fragment stops holding views once its view is torn down. The two methods must stay in step:
 * any field added to bind also needs a null assignment in unbind.
 */
package shopping.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class AddAddressFragment$$ViewBinder<T extends AddAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name_add_address, "field 'etNameAddAddress'");
    // castView narrows the found View to the field type; tvEncodeAddAddress is declared as an
    // EditText in the fragment, so the layout view under tv_encode_add_address must be an EditText
    // or this cast fails.
    target.etNameAddAddress = finder.castView(view, R.id.et_name_add_address, "field 'etNameAddAddress'");
    view = finder.findRequiredView(source, R.id.et_phone_add_address, "field 'etPhoneAddAddress'");
    target.etPhoneAddAddress = finder.castView(view, R.id.et_phone_add_address, "field 'etPhoneAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_province_add_address, "field 'tvProvinceAddAddress'");
    target.tvProvinceAddAddress = finder.castView(view, R.id.tv_province_add_address, "field 'tvProvinceAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_city_add_address, "field 'tvCityAddAddress'");
    target.tvCityAddAddress = finder.castView(view, R.id.tv_city_add_address, "field 'tvCityAddAddress'");
    view = finder.findRequiredView(source, R.id.et_address_add_address, "field 'etAddressAddAddress'");
    target.etAddressAddAddress = finder.castView(view, R.id.et_address_add_address, "field 'etAddressAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_encode_add_address, "field 'tvEncodeAddAddress'");
    target.tvEncodeAddAddress = finder.castView(view, R.id.tv_encode_add_address, "field 'tvEncodeAddAddress'");
    view = finder.findRequiredView(source, R.id.ck_default_address, "field 'ckDefaultAddress'");
    target.ckDefaultAddress = finder.castView(view, R.id.ck_default_address, "field 'ckDefaultAddress'");
    view = finder.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress'");
    target.tvSaveAddress = finder.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'");
    view = finder.findRequiredView(source, R.id.tv_setdefault, "field 'tvSetdefault'");
    target.tvSetdefault = finder.castView(view, R.id.tv_setdefault, "field 'tvSetdefault'");
  }

  /**
   * Called from ButterKnife.unbind in the fragment's onDestroyView; after this call, every field
   * bound above is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.etNameAddAddress = null;
    target.etPhoneAddAddress = null;
    target.tvProvinceAddAddress = null;
    target.tvCityAddAddress = null;
    target.etAddressAddAddress = null;
    target.tvEncodeAddAddress = null;
    target.ckDefaultAddress = null;
    target.tvSaveAddress = null;
    target.tvSetdefault = null;
  }
}
