/*
 * Click handler that opens the add-address screen, using the activity held by the given address
 * manager fragment.
 */
package shopping.fragment.person;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
  final AddressManagerFragment fragment;

  AddAddressClickListener(AddressManagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    AddAddressFragment.showAddFragment(fragment.activity);
  }
}
