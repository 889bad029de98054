/*
 * Withdrawal result screen: it shows the amount passed in the intent and the saved bank card, then
 * posts the user's uid to the wallet index endpoint, with replies going to
 * WithdrawsBalanceCallback and failures to WithdrawsErrorCallback. The back and withdraw buttons
 * both close the screen; the question button does nothing here.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class WithdrawsSuccessActivity extends BaseActivity implements View.OnClickListener {

    private String amount;

    /**
     * Built when the object is constructed by appending the endpoint name to
     * AppConstants.BASE_URL, and used both for the post and for AppUtils.addCommonParams.
     */
    private final String walletIndexUrl = String.format("%sapi-wallet-index", AppConstants.BASE_URL);

    private void initViews() {
        TextView amountText = (TextView) findViewById(R.id.withdraws_cash_amount);
        Button cashoutButton = (Button) findViewById(R.id.withdraws_btn);
        TextView bankInfoText = (TextView) findViewById(R.id.bank_info_text);
        // If the intent had no "amount" extra, amount is null and the text reads "¥null".
        amountText.setText(String.format("¥%s", amount));

        SimpleDraweeView bankImage = (SimpleDraweeView) findViewById(R.id.bank_image);

        String logo = PreferenceUtils.getString2(this, "bank_logo");
        bankImage.setImageURI(Uri.parse(logo));

        String bankName = PreferenceUtils.getString2(this, "bank_name");
        String bankNumber = PreferenceUtils.getString2(this, "bank_account_no");

        bankInfoText.setText(String.format("%s(尾号%s)", bankName, bankNumber));

        findViewById(R.id.question_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.withdraws_btn).setOnClickListener(this);
        cashoutButton.setOnClickListener(this);
        // The wallet request is sent each time the screen is created, only after every view is
        // bound.
        loadWalletData();
    }

    private void loadWalletData() {
        Map<String, String> walletIndexParams = new HashMap<>();
        walletIndexParams.put("uid", PreferenceUtils.getString2(this, "uid"));
        // The map goes to AppUtils.addCommonParams together with the URL before the post.
        AppUtils.addCommonParams(walletIndexParams, walletIndexUrl);
        JsonResponseHandler walletResponseHandler = new JsonResponseHandler(this, new WithdrawsErrorCallback(this));
        walletResponseHandler.post(new WithdrawsBalanceCallback(this), walletIndexUrl, walletIndexParams);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.question_btn) {
            if (view.getId() == R.id.back_btn) {
                finish();
            } else if (view.getId() == R.id.withdraws_btn) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraws_success_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent; initViews runs after this so
            // the amount text uses the value read here.
            amount = intent.getStringExtra("amount");
        }
        initViews();
    }
}
