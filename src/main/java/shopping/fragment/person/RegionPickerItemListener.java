/*
 * Handles a pick in a region popup list whose items may be provinces, cities or strings, updating
 * the add-address fields according to the item's type and then closing the popup.
 */
package shopping.fragment.person;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.List;

import shopping.bean.City;
import shopping.bean.Province;

class RegionPickerItemListener implements AdapterView.OnItemClickListener {
  final AddAddressFragment fragment;
  final List items;
  final PopupWindow popupWindow;

  RegionPickerItemListener(AddAddressFragment fragment, List items, PopupWindow popupWindow) {
    this.fragment = fragment;
    this.items = items;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object object = items.get(position);
    if (object instanceof Province) {
      Province province = (Province) object;
      fragment.tvProvinceAddAddress.setText(province.getName());
      // Picking a province loads its cities and blanks the city text, since any city shown
      // belonged to the previous province.
      fragment.loadCities(province.getId());
      fragment.tvCityAddAddress.setText("");
    } else if (object instanceof City) {
      City city = (City) object;
      fragment.tvCityAddAddress.setText(city.getName());
      fragment.cityCode = city.getCode();
    } else if (object instanceof String) {
    }
    // The popup is dismissed for every item type, strings included.
    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }
}
