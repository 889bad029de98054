/*
 * Lets a tap anywhere on an address row act like a tap on its radio button, by calling
 * performClick on the holder's selectRadio.
 */
package shopping.adapter.person;

import android.view.View;

class RadioRowClickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    final AddressViewHolder holder;

    RadioRowClickListener(AddressAdapter adapter, AddressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.selectRadio.performClick();
    }
}
