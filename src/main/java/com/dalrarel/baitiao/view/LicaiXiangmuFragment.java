/*
 * Shows an investment detail's risk entries as name and value rows in a list built in code rather
 * than from a layout. newInstance stores the entity under the "xiangmu" key. onCreateView reads it
 * back and returns the list as the fragment's whole view, attaching an adapter only when the risk
 * list is non-empty.
 */
package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TouziRiskAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.view.weight.MyListView;

public class LicaiXiangmuFragment extends Fragment {

    public static final String BUNDLE_TITLE = "xiangmu";

    private String mTitle = "DefaultValue";
    public LicaiXiangmuFragment() {
    }
    public static LicaiXiangmuFragment newInstance(TouziXQEntity xiangmuEntity) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE, xiangmuEntity);
        LicaiXiangmuFragment fragment = new LicaiXiangmuFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        TouziXQEntity xiangmuEntity = null;
        Bundle args = getArguments();
        if (args != null) {
            xiangmuEntity = args.getParcelable(BUNDLE_TITLE);
        }
        // The list is created in code, so its divider and padding are set here. The values are raw
        // pixels: 27 px on the left and right edges and a 1 px divider.
        MyListView listView = new MyListView(getActivity());
        listView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
        listView.setDividerHeight(1);
        listView.setPadding(27,0,27,0);
        if(xiangmuEntity.getRisk().size()>0){
            TouziRiskAdapter adapter = new TouziRiskAdapter(listView,
                    xiangmuEntity.getRisk()) {
                @Override
                public void convert(ItemViewHolder helper, TouziXQEntity.RiskEntity item, boolean isOpen) {
                    // isOpen is always passed to the base adapter as true.
                    super.convert(helper, item, true);
                    helper.setText(R.id.tv_name, item.getName());
                    helper.setText(R.id.tv_value, item.getValue());
                }
            };
            listView.setAdapter(adapter);
        }

        return listView;
    }
}
