/*
 * Fills the bank card detail screen from a JSON response: it parses the data into a BankEntity and
 * writes the bank name and account tail, the logo, the card location and a masked holder name into
 * the activity's views.
 */
package com.dalrarel.baitiao.activity;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.BankEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

class BankCardResultListener implements ResultCallback {
    final bankCardDetailActivity activity;

    BankCardResultListener(bankCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int status, String data) {
        BankEntity bankEntity = JSON.parseObject(data, BankEntity.class);

        // The name and account tail are joined into one label, so bank "B" with tail "1234" shows
        // as "B(尾号1234)".
        this.activity.bankNameText.setText(String.format("%s(尾号%s)", new Object[]{bankEntity.getBank_name(), bankEntity.getBank_account_no()}));
        this.activity.bankImage.setImageURI(Uri.parse(bankEntity.getBank_logo()));
        // When province and city are the same text, such as "X" and "X", it is shown once;
        // otherwise both appear separated by a space, as "X Y".
        if (bankEntity.getProvince().equals(bankEntity.getCity())) {
            this.activity.cardLocationText.setText(bankEntity.getProvince());
        } else {
            this.activity.cardLocationText.setText(String.format("%s %s", new Object[]{bankEntity.getProvince(), bankEntity.getCity()}));
        }
        // The holder name is only written when AppUtils accepts it, so creditText keeps its
        // previous text otherwise.
        if (AppUtils.isValidValue(bankEntity.getReal_name())) {
            String real_name = bankEntity.getReal_name();
            String substring = real_name.substring(0, 1);

            // keep the first character of the name and mask the rest
            for (int i2 = 0; i2 < real_name.length() - 1; i2++) {
                // One star is added per remaining character, so a three-character name "ABC"
                // becomes "A**".
                substring = substring + "*";
            }
            this.activity.creditText.setText(substring);
        }
    }
}
