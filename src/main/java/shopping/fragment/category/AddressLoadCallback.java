/*
 * Handles the address-list response for ChooseAdressFragment. The body is parsed with Gson, and
 * the result replaces the fragment's shared addresses list before its adapter is rebuilt. A failed
 * request does nothing.
 */
package shopping.fragment.category;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.ToastUtils;

/**
 * 地址信息加载回调
 */
class AddressLoadCallback extends RequestCallBack<String> {
    final ChooseAdressFragment fragment;

    AddressLoadCallback(ChooseAdressFragment chooseAdressFragment) {
        this.fragment = chooseAdressFragment;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String msg) {
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Gson gson = new Gson();
        List list;
        try {
            // Malformed JSON is caught, and the method returns without touching the address list.
            list = (List) gson.fromJson(responseInfo.result, new AddressListTypeToken(this).getType());
        } catch (JsonParseException e) {
            return;
        }
        // Gson gives null for an empty body, and that case also leaves the list as it was.
        if (list == null) {
            return;
        }
        // The list is cleared after parsing, so each load replaces the previous addresses.
        this.fragment.addresses.clear();
        this.fragment.addresses.addAll(list);
        // The adapter is rebuilt only after the list is refilled, so it sees the new addresses.
        this.fragment.setupAdapter();
        // An empty result still clears the list and rebuilds the adapter, then a toast tells the
        // user there is no address.
        if (this.fragment.addresses.size() == 0) {
            ToastUtils.showToast(this.fragment.getActivity(), "暂无地址");
        }
    }
}
