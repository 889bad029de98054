/*
 * Shows a short toast with the name of the tapped group member, which it reads from the activity's
 * adapter at the clicked position.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalrarel.baitiao.entity.GroupMemberBean;

class GroupMemberClickListener implements AdapterView.OnItemClickListener {
    final ActivityAddFriends activity;

    GroupMemberClickListener(ActivityAddFriends activityAddFriends) {
        this.activity = activityAddFriends;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter item is cast to GroupMemberBean, so the list must be backed by those beans
        // or the cast throws ClassCastException.
        Toast.makeText(activity.getApplication(), ((GroupMemberBean)activity.adapter.getItem(position)).getName(), Toast.LENGTH_SHORT).show();
    }


}
