/*
 * Updates the Licai screen from entity.getFinancing(). Messages 1 to 3 carry how many summary
 * views to fill, and message 4 selects tab 1. LicaiDataCallback sends the count, capped at 3, and
 * then always sends 4.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalrarel.baitiao.R;

class LicaiHandler extends Handler {
    final LicaiActivity activity;

    LicaiHandler(LicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Cases 1 to 3 read that many entries, so entity must already hold at least msg.what
        // items. Any other code does nothing.
        switch (msg.what) {
            case 1:
                activity.left.setValue(activity.entity.getFinancing().get(0));
                // With a single entry, the unused middle and right views are hidden rather than
                // left holding old values.
                activity.middle.setVisibility(View.INVISIBLE);
                activity.right.setVisibility(View.INVISIBLE);
                break;
            case 2:
                activity.left.setValue(activity.entity.getFinancing().get(0));
                activity.middle.setValue(activity.entity.getFinancing().get(1));
                activity.right.setVisibility(View.INVISIBLE);
                break;
            case 3:
                activity.left.setValue(activity.entity.getFinancing().get(0));
                activity.middle.setValue(activity.entity.getFinancing().get(1));
                activity.right.setValue(activity.entity.getFinancing().get(2));
                // Only the full three-entry case changes the list's background.
                activity.mylistview.setBackgroundResource(R.drawable.m_common_bg);
                break;
            case 4:
                activity.selectTab(1);
                break;
        }
        super.handleMessage(msg);
    }
}
