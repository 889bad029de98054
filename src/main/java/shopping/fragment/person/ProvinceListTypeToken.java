/*
 * Subclassed so that getType returns the full List<Province> type Gson needs to build Province
 * elements.
 */
package shopping.fragment.person;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Province;

class ProvinceListTypeToken extends TypeToken<List<Province>> {

  final ProvinceListCallback callback;

  ProvinceListTypeToken(ProvinceListCallback callback) {
    this.callback = callback;
  }
}
