/*
 * Maps a choice from a percent-style option dialog onto text in the personal-info form, with type
 * picking the field: 1 marital status, 2 the first contact's relation, 3 the second contact's
 * relation. Options 10 through 50 write a fixed label per type, and the handlers for 60 to 100 do
 * nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PercentChoiceListener;

class MaritalStatusOptionListener implements PercentChoiceListener {
    final RiskPersonalInfoActivity activity;
    /**
     * Any type other than 1, 2 or 3 turns every handler into a no-op.
     */
    final int type;

    MaritalStatusOptionListener(RiskPersonalInfoActivity activity, int infoType) {
        super();
        this.activity = activity;
        type = infoType;
    }


    @Override
    public void onSelect100(int precent)
    {
    }

    @Override
    public void onSelect90(int precent)
    {
    }

    @Override
    public void onSelect80(int precent)
    {
    }

    @Override
    public void onSelect70(int precent)
    {
    }

    @Override
    public void onSelect60(int precent)
    {

    }

    @Override
    public void onSelect50(int precent)
    {
        // Type 1 has no case here, so option 50 leaves the marital status field unchanged.
        switch (type)
        {
        case 2:
            activity.etRelationOne.setText("同事");
            break;
        case 3:
            activity.etRelationTwo.setText("同事");
            break;
        }
    }

    @Override
    public void onSelect40(int precent)
    {
        switch (type)
        {
        case 1:
            activity.etMarriage.setText("其他");
            break;
        case 2:
            activity.etRelationOne.setText("朋友");
            break;
        case 3:
            activity.etRelationTwo.setText("朋友");
            break;
        }
    }

    @Override
    public void onSelect20(int precent)
    {
        switch (type)
        {
        case 1:
            activity.etMarriage.setText("未婚");
            break;
        case 2:
            activity.etRelationOne.setText("配偶");
            break;
        case 3:
            activity.etRelationTwo.setText("配偶");
            break;
        }
    }

    @Override
    public void onSelect10(int precent)
    {
        // Example: with type 2, option 10 writes 父母 (parents) into the first relation field.
        switch (type)
        {
        case 1:
            activity.etMarriage.setText("已婚");
            break;
        case 2:
            activity.etRelationOne.setText("父母");
            break;
        case 3:
            activity.etRelationTwo.setText("父母");
            break;
        }
    }

    @Override
    public void onSelect30(int precent)
    {
        switch (type)
        {
        // Type 1 receives 离异 (divorced) here, while types 2 and 3 receive 同学 (classmate).
        case 1:
            activity.etMarriage.setText("离异");
            break;
        case 2:
            activity.etRelationOne.setText("同学");
            break;
        case 3:
            activity.etRelationTwo.setText("同学");
            break;
        }
    }

}
