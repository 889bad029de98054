/*
 * Fills the add-address fragment's city list from a JSON array reply, replacing its previous
 * contents; a failed request leaves the list untouched.
 */
package shopping.fragment.person;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.City;

class CityListCallback extends RequestCallBack<String> {
  final AddAddressFragment fragment;

  CityListCallback(AddAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    // The list is cleared before parsing, so a reply that fails to parse leaves it empty.
    fragment.cities.clear();
    Gson gson = new Gson();
    List<City> cites = gson.fromJson(responseInfo.result, new CityListTypeToken(this).getType());
    fragment.cities.addAll(cites);
  }

  @Override public void onFailure(HttpException e, String msg) {

  }
}
