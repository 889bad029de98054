/*
 * Charge screen: fills in the balance, bank logo and bank name with the card's last digits from
 * stored preferences. It opens the keyboard on the amount field and, on confirm, passes the amount
 * text to ChargeAdvanceActivity. A static instance is kept for lookup through getInstance while
 * the screen is alive.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.tracker.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChargeActivity extends BaseActivity implements View.OnClickListener{

	private static ChargeActivity instance;
	private EditText amountEditText;
	
	public static ChargeActivity getInstance(){
		return instance;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in every onCreate; cleared in onDestroy.
		instance = this;
		setContentView(R.layout.charge_activity);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points to this activity, so a newer instance created
		// before this one is destroyed is not wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	private void initViews(){
		TextView bankName = (TextView) this.findViewById(R.id.charge_bank_text);
		TextView yue_amount = (TextView) this.findViewById(R.id.yue_amount);
		amountEditText = (EditText) this.findViewById(R.id.charge_amount);
		yue_amount.setText(PreferenceUtils.getString2(this, "balance"));
		SimpleDraweeView bankImage = (SimpleDraweeView) this.findViewById(R.id.bank_image);
		// The logo preference string is parsed as a URI as it stands.
		bankImage.setImageURI(Uri.parse(PreferenceUtils.getString2(this, "bank_logo")));
		// For a bank name "X" and stored number "1234", the label reads "X(尾号1234)".
		bankName.setText(String.format("%s(尾号%s)", PreferenceUtils.getString2(this, "bank_name"), 
				PreferenceUtils.getString2(this, "bank_account_no")));
		amountEditText.setEnabled(true);
		amountEditText.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		this.findViewById(R.id.charge_btn).setOnClickListener(this);
		this.findViewById(R.id.back_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.charge_btn){
			String amount = amountEditText.getText().toString();
			// Only checked with isValidValue. The text is not parsed as a number and is forwarded
			// as the raw string.
			if (AppUtils.isValidValue(amount)) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(amountEditText.getWindowToken(), 0);
				// The analytics event is recorded before navigation, once for each accepted tap.
				PageAnalytics.trackEvent(this, "charge");
				Intent intent = new Intent(this, ChargeAdvanceActivity.class);
				intent.putExtra("amount", amount);
				startActivity(intent);
				
			} else {
				Toast.makeText(getApplicationContext(), "请输入充值金额", Toast.LENGTH_SHORT).show();
			}
		}else if (v.getId() == R.id.back_btn){
			// Hides the keyboard before finishing, so it does not stay open over the previous
			// screen.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(amountEditText.getWindowToken(), 0);
			finish();
		}
	}

}
