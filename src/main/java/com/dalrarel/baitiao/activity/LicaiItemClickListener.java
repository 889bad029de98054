/*
 * Keeps exactly one selected row in the extra financing list by clearing every flag, setting the
 * clicked row's flag and refreshing the adapter.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dalrarel.baitiao.entity.LicaiEntity.FinancingEntity;

class LicaiItemClickListener implements AdapterView.OnItemClickListener {
    final LicaiActivity activity;

    LicaiItemClickListener(LicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Depends on financingList and adapter, which LicaiDataCallback creates only when more
        // than three entries arrive.
        for (FinancingEntity entity : activity.financingList) {
            entity.setIstrue(false);
        }
        activity.financingList.get(position).setIstrue(true);
        activity.adapter.notifyDataSetChanged();
    }
}
