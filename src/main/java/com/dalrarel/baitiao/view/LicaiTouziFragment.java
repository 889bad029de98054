/*
 * Shows an investment detail's record list in a fragment. newInstance stores the entity as a
 * Parcelable argument, and onCreateView reads it back, inflates the layout and binds the views.
 * setView fills the list only when at least one record exists. The bound views are released again
 * in onDestroyView.
 */
package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.TouziRecordAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.view.weight.MyListView;

public class LicaiTouziFragment  extends Fragment {


    /**
     * Bundle key under which newInstance stores the entity and onCreateView reads it back.
     */
    public static final String BUNDLE_TITLE = "touzi";


    private String mTitle = "DefaultValue";
    @Bind(R.id.listview)
    MyListView listview;
    private TouziXQEntity touziXQEntity = null;

    public LicaiTouziFragment() {
    }

    public static LicaiTouziFragment newInstance(TouziXQEntity touziXQEntity) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE, touziXQEntity);
        LicaiTouziFragment fragment = new LicaiTouziFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires ButterKnife to have bound listview already; the adapter subclass writes each
     * record's user name, amount, day and time into its row.
     */
    private void setView(){
        TouziRecordAdapter adapter = new TouziRecordAdapter(listview,
                touziXQEntity.getRecords()) {
            @Override
            public void convert(ItemViewHolder helper, TouziXQEntity.RecordsEntity item, boolean isOpen) {
                // Passes true for isOpen whatever value the caller supplied.
                super.convert(helper, item, true);
                helper.setText(R.id.tv_name, item.getUsername());
                helper.setText(R.id.tv_value, item.getAmount());
                helper.setText(R.id.day, item.getDay());
                helper.setText(R.id.time, item.getTime());
            }
        };
        listview.setAdapter(adapter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            touziXQEntity = args.getParcelable(BUNDLE_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_licai_touzi, container, false);
        // Must run before setView, since listview is injected here.
        ButterKnife.bind(this, view);
        if(touziXQEntity.getRecords().size()>0){
            setView();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the injected view references once the fragment's view is gone.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


}
