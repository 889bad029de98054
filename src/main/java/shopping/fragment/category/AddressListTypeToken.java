/*
 * Gson reads the List<Address> type argument of this subclass so AddressLoadCallback can parse a
 * typed address list.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Address;

class AddressListTypeToken extends TypeToken<List<Address>> {
    final AddressLoadCallback callback;

    AddressListTypeToken(AddressLoadCallback addressLoadCallback) {
        this.callback = addressLoadCallback;
    }
}
