/*
 * Each edit to the amount field is checked in onTextChanged. When a rule is broken, the field is
 * rewritten with setText, and the watcher then runs again on the corrected text.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the target amount a plain money value: at most two digits after the point, and no
 * leading zero in front of other digits.
 */
class TargetAmountTextWatcher implements TextWatcher {
    final TargetInfoActivity activity;

    TargetAmountTextWatcher(TargetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int point = text.indexOf(".");
        // For example, "12.345" has its point at 2 and length 6, so 6-1-2 = 3 digits follow the
        // point; it becomes "12.34" and the cursor moves to the end.
        if (point >= 0 && text.length() - 1 - point > 2) {
            text = text.substring(0, point + 3);
            activity.moneyInput.setText(text);
            activity.moneyInput.setSelection(text.length());
            return;
        }
        if (text.trim().equals(".")) {
            activity.moneyInput.setText("0.");
            activity.moneyInput.setSelection(2);
            return;
        }
        // For example, "05" becomes "0", while "0.5" passes because its second character is the
        // point.
        if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
            activity.moneyInput.setText(text.subSequence(0, 1));
            activity.moneyInput.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
