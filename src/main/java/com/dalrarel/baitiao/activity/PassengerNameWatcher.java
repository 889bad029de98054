/*
 * Watches the passenger's own name field on XuanzhechuxingrenActivity and keeps nameText and
 * nameFilled current after each edit. With PassengerIdWatcher, it ticks meCheckBox and shows the
 * add button once both fields count as filled, and always finishes with the activity's form-wide
 * check.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PassengerNameWatcher
    implements TextWatcher
{
    final XuanzhechuxingrenActivity activity;

    PassengerNameWatcher(XuanzhechuxingrenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.nameText = activity.nameEdit.getText().toString().trim();
        // Two or more trimmed characters count as filled. One character or blank text does not.
        if (activity.nameText.length() > 1)
        {
            activity.nameFilled = true;
        } else
        {
            activity.nameFilled = false;
        }
        // Fires from whichever field is completed last, because each watcher checks the other's
        // flag.
        if (activity.nameFilled && activity.idFilled)
        {
            activity.meCheckBox.setChecked(true);
            activity.addButton.setVisibility(View.VISIBLE);
            activity.addButton.setText("\u4F60\u5DF2\u6DFB\u52A0\u51FA\u884C\u4EBA1\u4EBA");
        }
        activity.checkAllFilled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
