/*
 * Screen for a bound bank card. onCreate inflates the layout, initViews finds the views and wires
 * the back and complete buttons, then loadBankCard posts the stored uid to the binding-bank
 * endpoint. The reply goes to BankCardResultListener and errors to BankCardErrorHandler, and both
 * are given this activity. Both buttons close the screen.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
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

/**
 * 绑定银行卡详情
 */
public class bankCardDetailActivity extends BaseActivity implements View.OnClickListener {
	private Button completeButton;
	private String entryType;
	TextView bankNameText;
	SimpleDraweeView bankImage;
	TextView cardLocationText;
	TextView creditText;

	/**
	 * The path is appended to BASE_URL with nothing in between.
	 */
	private final String apiUrl = String.format("%sapi-wallet-bindingBank", AppConstants.BASE_URL);

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		} else if (v.getId() == R.id.complete_btn) {
			finish();
		}
	}

	private void initViews() {
		Intent intent = getIntent();
		completeButton = (Button) findViewById(R.id.complete_btn);
		completeButton.setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
		bankNameText = (TextView) findViewById(R.id.bank_text);
		bankImage = (SimpleDraweeView) findViewById(R.id.bank_image);
		cardLocationText = (TextView) findViewById(R.id.card_location_text);
		creditText = (TextView) findViewById(R.id.credit_text);
		if (intent != null) {
			entryType = intent.getStringExtra("type");
		}
		// The complete button is made visible only when the launching intent's type extra is "1";
		// otherwise it keeps its layout visibility.
		if("1".equals(entryType)) {
			completeButton.setVisibility(View.VISIBLE);
		}
		loadBankCard();
	}

	private void loadBankCard() {
		Map<String, String> params = new HashMap<>();
		params.put("uid", PreferenceUtils.getString2(this, "uid"));
		// Common parameters are added to the same map after uid, with the URL passed in, before
		// the map is posted.
		AppUtils.addCommonParams(params, apiUrl);
		new JsonResponseHandler(this, new BankCardErrorHandler(bankCardDetailActivity.this)).
		post(new BankCardResultListener(bankCardDetailActivity.this), apiUrl, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_card_detail);
		initViews();
	}
}
