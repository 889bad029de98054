/*
 * Handles the reply to the address-list request. The JSON body is parsed into Address objects and
 * copied into the fragment's shared addresses list. The adapter is then rebuilt, and the pb,
 * lvAddressManage and rlEmpty views are switched through UiUtils.setTwoWayVisibility, with the
 * empty view chosen by whether the list ended up empty.
 */
package shopping.fragment.person;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import com.dalrarel.baitiao.util.AppLog;
import shopping.bean.Address;
import shopping.util.UiUtils;

class AddressListCallback extends RequestCallBack<String>
{
    final AddressManagerFragment addressManagerFragment;

    AddressListCallback(AddressManagerFragment addressManagerFragment)
    {
        this.addressManagerFragment = addressManagerFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // A failed request makes the same progress-bar and list call as a successful load, but
        // leaves the address list and the empty view untouched.
        UiUtils.setTwoWayVisibility(addressManagerFragment.pb, addressManagerFragment.lvAddressManage, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        AppLog.logError(responseInfo.result);
        Gson gson = new Gson();
        List<Address> temp;
        try
        {
            // A malformed body throws JsonParseException and an empty body gives null; both return
            // early, so the old list and the progress view stay as they were.
            temp = gson.fromJson(responseInfo.result, new AddressListTypeToken(this).getType());
        }
        catch (JsonParseException e)
        {
            return;
        }
        if (temp == null)
        {
            return;
        }
        // The list is cleared after parsing, so each load replaces the previous addresses.
        addressManagerFragment.addresses.clear();
        addressManagerFragment.addresses.addAll(temp);
        // setupAdapter runs only after the list is refilled, so the adapter is built on the new
        // contents.
        addressManagerFragment.setupAdapter();
        UiUtils.setTwoWayVisibility(addressManagerFragment.pb, addressManagerFragment.lvAddressManage, false);
        // Here rlEmpty is shown only when the server sent an empty array, for example "[]".
        if (addressManagerFragment.addresses.size() == 0)
        {
            UiUtils.setTwoWayVisibility(addressManagerFragment.rlEmpty, addressManagerFragment.lvAddressManage, true);
        }
        else
        {
            UiUtils.setTwoWayVisibility(addressManagerFragment.rlEmpty, addressManagerFragment.lvAddressManage, false);
        }
    }
}
