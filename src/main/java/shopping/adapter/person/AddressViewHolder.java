/*
 * Caches the views of one address row: name, phone, zip and address text, a select radio, and the
 * default, edit and delete labels.
 */
package shopping.adapter.person;

import android.widget.RadioButton;
import android.widget.TextView;

class AddressViewHolder {

    TextView nameView;

    TextView phoneView;

    TextView zipView;

    TextView addressView;

    RadioButton selectRadio;

    TextView defaultView;

    TextView editView;

    TextView deleteView;

    AddressViewHolder() {
    }
}
