/*
 * Carries the generic List<City> type for Gson, which a class literal loses to erasure.
 */
package shopping.fragment.person;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.City;

class CityListTypeToken extends TypeToken<List<City>> {

  final CityListCallback callback;

  CityListTypeToken(CityListCallback callback) {
    this.callback = callback;
  }
}
