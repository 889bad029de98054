/*
 * Shows the detail rows of an investment item as a list, one name and value pair per row.
 * newInstance stores the entity as a Parcelable in the arguments, and onCreateView reads it back
 * and builds the list in code without a layout file.
 */
package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TouziInfoListAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.view.weight.MyListView;

public class LicaiBiaodeFragment extends Fragment {
	public static final String BUNDLE_TITLE = "licaibiaode";
	private String mTitle = "DefaultValue";

	public static LicaiBiaodeFragment newInstance(TouziXQEntity touziXQEntity) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_TITLE, touziXQEntity);
		LicaiBiaodeFragment lf = new LicaiBiaodeFragment();
		lf.setArguments(bundle);

		return lf;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		TouziXQEntity touziXQEntity = null;
		if (bundle != null) {
			// If there are no arguments, or no entity under the key, the list is returned empty
			// with no adapter.
			touziXQEntity = bundle.getParcelable(BUNDLE_TITLE);
		}
		MyListView myListView = new MyListView(getActivity());
		myListView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
		myListView.setDividerHeight(1);
		// These values are raw pixels, not density-independent units, and the divider is 1 pixel
		// high.
		myListView.setPadding(27, 0, 27, 0);
		if (touziXQEntity != null) {
			myListView.setAdapter(new TouziInfoListAdapter(myListView, touziXQEntity.getInfo()) {

				@Override
				public void convert(ItemViewHolder holder, TouziXQEntity.InfoEntity item, boolean isLast) {
					// Passes true as isLast for every row whatever its real position, then fills
					// in the name and value texts.
					super.convert(holder, item, true);
					holder.setText(R.id.tv_name, item.getName());
					holder.setText(R.id.tv_value, item.getValue());
				}

			});
		}
		return myListView;
	}
}
