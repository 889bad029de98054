/*
 * Makes the tapped address the default. It first checks only that row in the adapter and redraws,
 * then posts the address fields with is_default set to "1" to /address/update. The callback
 * reloads the list either way.
 */
package shopping.adapter.person;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import shopping.bean.Address;
import shopping.util.RequestUrls;

class SaveDefaultAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    final int position;

    final Address address;

    SaveDefaultAddressClickListener(AddressAdapter adapter, int position, Address address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The flags are rebuilt with one entry per address and only this position true, so the
        // radio moves before the server answers.
        adapter.checkedStates.clear();
        for (int i = 0; i < adapter.addresses.size(); i++) {
            if (position == i) {
                adapter.checkedStates.add(true);
            } else {
                adapter.checkedStates.add(false);
            }
        }
        adapter.notifyDataSetChanged();

        RequestParams params = new RequestParams();
        params.addBodyParameter("id", address.getId());
        params.addBodyParameter("realname", address.getRealname());
        params.addBodyParameter("city", address.getDistcode());
        params.addBodyParameter("address", address.getAddress());
        params.addBodyParameter("mobile", address.getPmobile());
        params.addBodyParameter("is_default", "1");
        // zip is optional and is left out of the body when null.
        if (address.getZip() != null) {
            params.addBodyParameter("zip", address.getZip());
        }
        // The URL is built from the same params object that is then sent as the POST body.
        String url = RequestUrls.buildRequestUrl(adapter.fragment.getContext(), "/address/update", params);

        adapter.httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
                new SetDefaultAddressCallback(this));
    }
}
