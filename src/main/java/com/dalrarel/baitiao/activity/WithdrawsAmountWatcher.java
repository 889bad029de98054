/*
 * Normalises the withdrawal amount in WithdrawsCashActivity.amountEdit as it is typed. It cuts
 * extra decimals, turns a lone point into "0." and drops digits after a leading zero.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawsAmountWatcher
    implements TextWatcher
{
    final WithdrawsCashActivity activity;

    WithdrawsAmountWatcher(WithdrawsCashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Keep at most two digits after the decimal point
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2)
        {
            // Example: in "12.345" the point is at index 2, so the text is cut at index 5, giving
            // "12.34". Each setText fires this watcher again on the new text.
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(s.length());
        }
        // Only text that is exactly "." after trimming becomes "0.", with the cursor placed after
        // the point.
        if (s.toString().trim().substring(0).equals("."))
        {
            s = (new StringBuilder()).append("0").append(s).toString();
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(2);
        }
        // A leading zero not followed by a point, as in "05", is reduced to "0". "0.5" is left
        // alone.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals("."))
        {
            activity.amountEdit.setText(s.subSequence(0, 1));
            activity.amountEdit.setSelection(1);
        }
    }
}
