package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawsAmountWatcher
    implements TextWatcher
{
    final WithdrawsCashActivity activity;

    WithdrawsAmountWatcher(WithdrawsCashActivity withdrawscashactivity)
    {
        activity = withdrawscashactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Keep at most two digits after the decimal point
        if (charsequence.toString().contains(".") && charsequence.length() - 1 - charsequence.toString().indexOf(".") > 2)
        {
            // Example: "12.345" has the point at index 2 and three digits after it, so it is cut
            // to "12.345".subSequence(0, 5) = "12.34" with the cursor at the end.
            charsequence = charsequence.toString().subSequence(0, charsequence.toString().indexOf(".") + 3);
            activity.amountEdit.setText(charsequence);
            activity.amountEdit.setSelection(charsequence.length());
        }
        // A lone "." (after trimming) becomes "0." with the cursor after the point.
        if (charsequence.toString().trim().substring(0).equals("."))
        {
            charsequence = (new StringBuilder()).append("0").append(charsequence).toString();
            activity.amountEdit.setText(charsequence);
            activity.amountEdit.setSelection(2);
        }
        // A leading zero may only be followed by ".": "05" collapses to "0". Each setText
        // re-enters this watcher; the corrected text passes all three checks, so it stops.
        if (charsequence.toString().startsWith("0") && charsequence.toString().trim().length() > 1 && !charsequence.toString().substring(1, 2).equals("."))
        {
            activity.amountEdit.setText(charsequence.subSequence(0, 1));
            activity.amountEdit.setSelection(1);
        }
    }
}
