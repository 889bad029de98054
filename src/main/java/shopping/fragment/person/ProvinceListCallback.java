/*
 * Replaces the add-address fragment's province list with the JSON array in the reply; on failure,
 * the list keeps its previous contents.
 */
package shopping.fragment.person;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.Province;

class ProvinceListCallback extends RequestCallBack<String> {
  final AddAddressFragment fragment;

  ProvinceListCallback(AddAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    // Either way, the list is empty before parsing, since clearing an empty list changes nothing.
    if (fragment.provinces.size() > 0) {
      fragment.provinces.clear();
    }
    Gson gson = new Gson();
    List<Province> provinceList =
        gson.fromJson(responseInfo.result, new ProvinceListTypeToken(this).getType());
    fragment.provinces.addAll(provinceList);
  }

  @Override public void onFailure(HttpException e, String msg) {

  }
}
