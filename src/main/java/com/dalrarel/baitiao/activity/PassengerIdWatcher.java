/*
 * Watches the passenger's own ID field on XuanzhechuxingrenActivity and stores its trimmed text
 * and a filled flag on the activity after each edit. With PassengerNameWatcher, it ticks
 * meCheckBox and shows the add button once both fields pass, then runs the form-wide check.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PassengerIdWatcher
    implements TextWatcher
{
    final XuanzhechuxingrenActivity activity;

    PassengerIdWatcher(XuanzhechuxingrenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.idText = activity.parentEdit.getText().toString().trim();
        // Exactly 18 trimmed characters count as filled. Any other length, including empty, clears
        // the flag.
        if (activity.idText.length() == 18)
        {
            activity.idFilled = true;
        } else
        {
            activity.idFilled = false;
        }
        // Uses the name flag kept by PassengerNameWatcher. Clearing a field afterwards does not
        // untick the checkbox here.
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
