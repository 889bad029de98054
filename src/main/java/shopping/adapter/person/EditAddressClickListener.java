/*
 * Opens the edit-address screen for this row's address in the host activity of whichever fragment
 * holds the adapter.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Address;
import shopping.fragment.category.ChooseAdressFragment;
import shopping.fragment.person.AddAddressFragment;
import shopping.fragment.person.AddressManagerFragment;

class EditAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    final Address address;

    EditAddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        // checkedPosition picks the cast: 0 means the adapter sits in the address manager fragment
        // and 1 in the choose-address fragment. A null or any other value makes the tap do
        // nothing, and a wrong pairing throws ClassCastException.
        if (null != adapter.checkedPosition) {
            switch (adapter.checkedPosition) {
                case 0:
                    AddAddressFragment.showEditFragment(((AddressManagerFragment) adapter.fragment).hostActivity, address);
                    break;
                case 1:
                    AddAddressFragment.showEditFragment(((ChooseAdressFragment) adapter.fragment).hostActivity, address);
                    break;
                default:
                    break;
            }
        }
    }
}
