/*
 * Watches the companion's name field on XuanzhechuxingrenActivity and keeps qiNameText and
 * qiNameFilled in step with it after every edit. Together with CompanionIdWatcher, it ticks the
 * companion checkbox and shows the add button once both fields count as filled, and always ends
 * with the form-wide check.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CompanionNameWatcher
    implements TextWatcher
{
    final XuanzhechuxingrenActivity activity;

    CompanionNameWatcher(XuanzhechuxingrenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.qiNameText = activity.qiNameEdit.getText().toString().trim();
        // Two or more trimmed characters count as filled. A single character or blank text clears
        // the flag.
        if (activity.qiNameText.length() > 1)
        {
            activity.qiNameFilled = true;
        } else
        {
            activity.qiNameFilled = false;
        }
        // The ID flag is set by CompanionIdWatcher, so this fires from whichever of the two fields
        // is completed last.
        if (activity.qiNameFilled && activity.qiIdFilled)
        {
            activity.qiCheckBox.setChecked(true);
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
