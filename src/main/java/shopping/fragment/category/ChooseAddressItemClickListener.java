/*
 * Handles a tap on an address row. With request code 5001, the tapped address is passed back
 * through deliverResult, and then the fragment pops itself off the back stack.
 */
package shopping.fragment.category;

import android.view.View;
import android.widget.AdapterView;

class ChooseAddressItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseAdressFragment fragment;

    ChooseAddressItemClickListener(ChooseAdressFragment chooseAdressFragment) {
        this.fragment = chooseAdressFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.fragment.requestCode == 5001) {
            this.fragment.deliverResult(null, this.fragment.addresses.get(position), 1);
        }
        // Popping happens for every request code, whether or not a result was delivered.
        this.fragment.getFragmentManager().popBackStack();
    }
}
