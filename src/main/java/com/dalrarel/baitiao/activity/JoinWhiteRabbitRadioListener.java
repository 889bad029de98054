/*
 * Maps the checked radio button to the activity's rabbitType. The student button gives 1, and any
 * other id gives 2, including -1 when the group is cleared.
 */
package com.dalrarel.baitiao.activity;

import android.widget.RadioGroup;

import com.dalrarel.baitiao.R;

class JoinWhiteRabbitRadioListener implements RadioGroup.OnCheckedChangeListener {
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitRadioListener(JoinWhiteRabbitPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_student) {
            activity.rabbitType = 1;
        } else {
            activity.rabbitType = 2;
        }
    }
}
