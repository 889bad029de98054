/*
 * Radio group listener for IdentityCertificationAcitvity that switches the visible form when the
 * identity type changes: radioStudent shows the student layout and radioStaff the profession
 * layout. Any other checked id, including -1 when the group is cleared, changes nothing.
 */
package com.dalrarel.baitiao.activity;

import android.widget.RadioGroup;

import com.dalrarel.baitiao.R;

class IdentityRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final IdentityCertificationAcitvity activity;

    IdentityRadioListener(IdentityCertificationAcitvity identityCertificationAcitvity) {
        this.activity = identityCertificationAcitvity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioStudent:// 学生身份认证
                activity.showStudentLayout();
                break;
            case R.id.radioStaff:// 职业身份认证
                activity.showProfessionLayout();
                break;
        }
    }
}
