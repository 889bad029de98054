/*
 * Handles the identity certification response.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.CertificationEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

class CertificationResultListener implements ResultCallback {
    final String certNo;
    final CertificationActivity activity;

    CertificationResultListener(CertificationActivity certificationActivity, String certNo) {
        this.activity = certificationActivity;
        this.certNo = certNo;
    }

    @Override
    public void displayResult(int status, String data) {
        Intent intent;
        System.out.println("------getData1---------data-");
        // The parsed entity is stored on the activity, so later activity code sees the latest
        // result.
        this.activity.entity = JSON.parseObject(data, CertificationEntity.class);
        // Only the state "success" counts; any other state, including null, falls through to a
        // toast of the server's message.
        if ("success".equals(this.activity.entity.getState())) {
            PreferenceUtils.putBoolean(this.activity, "bindid", true);
            // Stores the certificate number passed to the constructor, together with the bindid
            // flag and a wallet status of "1", before moving on.
            PreferenceUtils.putString(this.activity, "cert_no", this.certNo);
            com.e.b.b_2.a(this.activity, "auth_name");
            Toast.makeText(this.activity.getApplicationContext(), "认证成功", Toast.LENGTH_SHORT).show();
            PreferenceUtils.putString(this.activity, "wallet_status", "1");
            // Moves on to BindBankCardActivity with backFlag true, then finishes this screen so
            // back does not return to certification.
            intent = new Intent(this.activity, BindBankCardActivity.class);
            intent.putExtra("backFlag", true);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), this.activity.entity.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
