/*
 * Subclassing TypeToken keeps the List<Address> type argument at runtime, so getType() lets Gson
 * parse the address list.
 */
package shopping.fragment.person;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Address;

class AddressListTypeToken extends TypeToken<List<Address>>
{
    final AddressListCallback callback;

    AddressListTypeToken(AddressListCallback callback)
    {
        this.callback = callback;
    }
}
