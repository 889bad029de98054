package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalrarel.baitiao.util.AppUtils;

/**
 * Re-checks the typed amount against the selected plan after every edit. An empty field is not
 * checked.
 */
class ChooseProductAmountWatcher implements TextWatcher {
    final ChooseProductDataListener listener;

    ChooseProductAmountWatcher(ChooseProductDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String amount = s.toString();
        if (AppUtils.isValidValue(amount)) {
            listener.activity.checkAmount(amount);
        }
    }
}
