/*
 * A click listener for the cars adapter whose click does nothing; it keeps the adapter but never
 * reads it.
 */
package shopping.adapter.person;

import android.view.View;

class CarsPlaceholderClickListener implements View.OnClickListener {

    final MyCarsrBaseAdapter adapter;

    CarsPlaceholderClickListener(MyCarsrBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // noop
    }
}
