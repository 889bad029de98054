/*
 * Collects a bank card number, bank name and bank phone number, checks them when commit is tapped,
 * and posts them with the stored customer id through JsonResponseHandler. onCreate binds the
 * fields with ButterKnife, stores this activity in a static instance and attaches click listeners.
 * The bank name row and field each get a listener that is given this activity. instance is
 * non-null only between onCreate and onDestroy.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CreditCardConfirm extends BaseActivity implements View.OnClickListener {
	private String cardNumber;
	private String inputBankName;
	@Bind(R.id.edt_card_number_input)
	EditText cridetNumber;

	@Bind(R.id.edt_card_bankName_input)
	EditText bankName;
	@Bind(R.id.edt_card_phoneNumber_input)
	EditText phoneNumber;
	@Bind(R.id.btn_commit)
	Button commit;
	private String inputPhoneNumber;
	@Bind(R.id.img_back)
	ImageView back;
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null when no screen is
	 * alive.
	 */
	private static CreditCardConfirm instance = null;
	private EditText bankName_input;
	/**
	 * Returns the view found by findViewById for the same id as the bound bankName field, so both
	 * refer to one EditText.
	 */
	public EditText getBankName() {
		return bankName_input;
	}
	
	public static CreditCardConfirm getInstance() {
		return instance;
	}

	private void bindClickListeners() {
		commit.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// All three inputs are read and trimmed on every click, including back.
		cardNumber = cridetNumber.getText().toString().trim();
		inputBankName = bankName.getText().toString().trim();
		inputPhoneNumber = phoneNumber.getText().toString().trim();
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.btn_commit:
				// Checks run in order and only the first failure shows a toast; a 15-digit card
				// number fails the 16 to 19 length rule.
				if (cardNumber.equals("")) {
					ToastUtils2.showToast("银行卡号不能为空");
				} else if (!(cardNumber.length() >= 16 & cardNumber.length() <= 19)) {
					ToastUtils2.showToast("银行卡号格式不正确");
				} else if (inputBankName.equals("")) {
					ToastUtils2.showToast("银行名称不能为空");
				} else if (inputPhoneNumber.equals("")) {
					ToastUtils2.showToast("手机号码不能为空");
				} else {
					JsonResponseHandler handler = new JsonResponseHandler(this, new CreditCardErrorListener(this));
					Map<String, String> par = new HashMap<>();
					String url = "http://mf.service.example:8080/shanying/getElement?";
					// Common parameters go in first, so the card fields put after them replace any
					// entry with the same key.
					AppUtils.addCommonParams(par,url);
					par.put("card",cardNumber);
					par.put("bank_name",inputBankName);
					par.put("id",PreferenceUtils.getString2(this,"pkIndivcust"));
					par.put("bank_phone",inputPhoneNumber);
					Gson gson = new Gson();
					Log.d("yinhangka","par="+par.keySet());
					Log.d("yinhangka","par="+gson.toJson(par.keySet()));
					// CreditCardResultListener handles the reply and CreditCardErrorListener, set
					// on the handler, handles errors.
					handler.post(new CreditCardResultListener(this), url, par, true);
				}
				break;
			default:
				break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditcard_confirm);
		ButterKnife.bind(this);
		// instance is set only after the views are bound, so callers never see unbound fields.
		instance = this;
		bindClickListeners();

		final LinearLayout banknameConfirm =(LinearLayout) findViewById(R.id.ll_bankName);
		 bankName_input = (EditText) findViewById(R.id.edt_card_bankName_input);
		banknameConfirm.setOnClickListener(new BankChoiceClickListener(this));
		bankName_input.setOnClickListener(new BankChoiceTapListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		instance = null;
	}
}
