/*
 * Switches the personal-info form between its student and staff sections as the identity radio
 * choice changes; any other checked id, including -1 when the group is cleared, does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.widget.RadioGroup;

import com.dalrarel.baitiao.R;

class IdentityRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    final RiskPersonalInfoActivity activity;

    IdentityRadioListener2(RiskPersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioStudent:
                activity.showStudentTab();

                break;
            case R.id.radioStaff:
                activity.showStaffTab();

                break;
        }

    }
}
