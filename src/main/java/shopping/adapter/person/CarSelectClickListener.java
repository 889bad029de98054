/*
 * Makes the tapped car the only checked one by rebuilding the adapter's checked-state list and
 * then redrawing the list.
 */
package shopping.adapter.person;

import android.view.View;

class CarSelectClickListener implements View.OnClickListener {

    final MyCarsrBaseAdapter adapter;

    final int position;

    CarSelectClickListener(MyCarsrBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing first leaves exactly one flag per car: with three cars and position 1, the list
        // becomes [false, true, false].
        adapter.checkedStates.clear();
        for (int i = 0; i < adapter.cars.size(); i++) {
            if (position == i) {
                adapter.checkedStates.add(true);
            } else {
                adapter.checkedStates.add(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
