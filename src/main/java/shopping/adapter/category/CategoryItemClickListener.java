/*
 * Handles a click on a category row's radio button. When the button is checked, it reports the row
 * to the adapter's listener and makes this row the only true entry in the adapter's shared
 * checked-state map, then redraws the list.
 */
package shopping.adapter.category;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;
	final CategoryAdapter.ViewHolder holder;
	final int position;

	CategoryItemClickListener(CategoryAdapter adapter, CategoryAdapter.ViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

    public void onClick(View view) {
        // This state is read once and written back on the last line, so the button keeps the state
        // it had when clicked.
        boolean checked = holder.rbCategoryItem.isChecked();
        if (checked) {
            if (adapter.listener != null){
                adapter.listener.onItemClick(holder.itemView, position);
            }
            // keep only the clicked position checked
            int i;
            // This resets only positions that already have a key in the map.
            for (i = 0; i < adapter.checkedStates.size(); i++) {
                int rowPosition = adapter.checkedStates.keyAt(i);
                if (rowPosition != position) {
                    adapter.checkedStates.put(rowPosition, false);
                }
            }

            adapter.checkedStates.put(position, true);
            adapter.notifyDataSetChanged();
        }
        holder.rbCategoryItem.setChecked(checked);
    }


}
