package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PassengerIdWatcher
    implements TextWatcher
{
    final XuanzhechuxingrenActivity activity;

    PassengerIdWatcher(XuanzhechuxingrenActivity xuanzhechuxingrenactivity)
    {
        activity = xuanzhechuxingrenactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.idText = activity.parentEdit.getText().toString().trim();
        // Only exactly 18 characters after trimming counts as filled; only the length is checked,
        // not the characters.
        if (activity.idText.length() == 18)
        {
            activity.idFilled = true;
        } else
        {
            activity.idFilled = false;
        }
        // Once name and ID are both filled, the self checkbox is ticked and the button shown;
        // clearing a field never unticks or hides them.
        if (activity.nameFilled && activity.idFilled)
        {
            activity.meCheckBox.setChecked(true);
            activity.addButton.setVisibility(0);
            activity.addButton.setText("\u4F60\u5DF2\u6DFB\u52A0\u51FA\u884C\u4EBA1\u4EBA");
        }
        activity.checkAllFilled();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
