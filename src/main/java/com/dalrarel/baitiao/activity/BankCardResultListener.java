package com.dalrarel.baitiao.activity;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.BankEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

/**
 * Fills the bank card screen from the JSON result. The int argument is ignored.
 */
class BankCardResultListener implements ResultCallback {
    final bankCardDetailActivity activity;

    BankCardResultListener(bankCardDetailActivity bankcarddetailactivity) {
        this.activity = bankcarddetailactivity;
    }

    @Override
    public void displayResult(int i, String str) {
        BankEntity parseObject = JSON.parseObject(str, BankEntity.class);

        this.activity.bankNameText.setText(String.format("%s(尾号%s)", new Object[]{parseObject.getBank_name(), parseObject.getBank_account_no()}));
        this.activity.bankImage.setImageURI(Uri.parse(parseObject.getBank_logo()));
        // When province and city are equal, the name is shown once rather than twice. A null
        // province throws here.
        if (parseObject.getProvince().equals(parseObject.getCity())) {
            this.activity.cardLocationText.setText(parseObject.getProvince());
        } else {
            this.activity.cardLocationText.setText(String.format("%s %s", new Object[]{parseObject.getProvince(), parseObject.getCity()}));
        }
        if (AppUtils.isValidValue(parseObject.getReal_name())) {
            String real_name = parseObject.getReal_name();
            // The first character is kept and one "*" is added per remaining character, so a
            // 3-character name becomes its first character plus "**".
            String substring = real_name.substring(0, 1);

            // keep the first character of the name and mask the rest
            for (int i2 = 0; i2 < real_name.length() - 1; i2++) {
                substring = substring + "*";
            }
            this.activity.creditText.setText(substring);
        }
    }
}
