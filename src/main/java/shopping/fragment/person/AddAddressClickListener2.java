/*
 * Click handler that opens the add-address screen by handing the address manager fragment's
 * activity to AddAddressFragment.showAddFragment.
 */
package shopping.fragment.person;

import android.view.View;

class AddAddressClickListener2 implements View.OnClickListener
{
    final AddressManagerFragment addressManagerFragment;

    AddAddressClickListener2(AddressManagerFragment addressManagerFragment)
    {
        this.addressManagerFragment = addressManagerFragment;
    }

    @Override
    public void onClick(View v)
    {
        AddAddressFragment.showAddFragment(addressManagerFragment.activity);
    }
}
