/*
 * Runs an SMS-verification screen in two modes picked by the "type" intent extra. With "1", the
 * phone comes from the "username" preference and the code is posted to the set-pay-password
 * endpoint together with the MD5 of the "pass" extra. Otherwise the phone is the bank-bound one:
 * get_code starts a deposit request, and next posts the code with ticket and out_trade_no to the
 * deposit-advance endpoint. onCreate must read the extras before initViews, because initViews
 * chooses phone, title and visible rows from type. Every request goes through JsonResponseHandler
 * with a listener object that receives this activity, and get_code is locked behind a 60-second
 * Handler countdown.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class ChargeAdvanceActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * ticket and outTradeNo are never assigned in this class, only read by next. They are
	 * package-private, so code in this package, including the listener objects handed this
	 * activity, can reach them.
	 */
	String ticket;
	String outTradeNo;
	private TextView cardPhoneText;
	private EditText validEditText;
	private LinearLayout topDivider;
	Button getCodeButton;
	String password;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity.
	 * countdown starts at 60 and is reset to 60 on every get_code tap.
	 */
	Handler handler = new Handler();
	int countdown = 60;
	
	/**
	 * Keeps the first three and last four characters of an 11-character number, so "12345678901"
	 * becomes "123****8901".
	 */
	private  String maskPhone(String phone) {
		if(AppUtils.isValidValue(phone) && phone.length()==11){
			String beforTxt=phone.substring(0,3);
			String afterTxt=phone.substring(phone.length()-4, phone.length());
			phone=beforTxt+"****"+afterTxt;
		}else{
			// Any other length gives an empty label rather than an unmasked or partly masked
			// number.
			phone="";
		}
		return phone;
	}

	private void initViews() {

		findViewById(R.id.back_btn).setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		cardPhoneText = (TextView) findViewById(R.id.card_phone_edittext);
		validEditText = (EditText) findViewById(R.id.vaild_edittext);
		TextView bankText = (TextView) findViewById(R.id.charge_bank_text);
		
		topDivider = (LinearLayout)findViewById(R.id.top_divider);
		findViewById(R.id.back_btn).setOnClickListener(this);
		PreferenceUtils.getString2(this, "balance");
		

		SimpleDraweeView bankImage = (SimpleDraweeView)findViewById(R.id.bank_image);
		String bankImagePath = PreferenceUtils.getString2(this, "bank_logo");
		Uri uri = Uri.parse(bankImagePath);
		bankImage.setImageURI(uri);
		String last4 = PreferenceUtils.getString2(this, "bank_account_no");
		// Builds "<bank name>(尾号<last4>)" from two stored preferences, so name "X" with "1234"
		// gives "X(尾号1234)".
		String bankText_value=String.format("%s(尾号%s)", PreferenceUtils.getString2(this, "bank_name"),last4);
		bankText.setText(bankText_value);

		Button nextBtn = (Button) findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(this);
		getCodeButton = (Button) findViewById(R.id.get_code);
		getCodeButton.setOnClickListener(this);
		
		// Focuses the code field and forces the soft keyboard open, so the user can type the code
		// as soon as the screen appears.
		this.validEditText.setFocusable(true);
		this.validEditText.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		
		// In mode "1" the bank row and divider are hidden and the username stands in as the phone.
		// Any other type, including null, uses the bank-bound phone.
		if("1".equals(this.type)){
			this.topDivider.setVisibility(View.GONE);
			this.phone = PreferenceUtils.getString2(this,"username");
			findViewById(R.id.bank_view).setVisibility(View.GONE);//转入银行
			titleText.setText("设定交易密码");
			nextBtn.setText("完成");
			
		}else{
			this.phone = PreferenceUtils.getString2(this, "bank_bind_phone");
		}
		String maskPhone= maskPhone(this.phone);
		this.cardPhoneText.setText(maskPhone);
	}
	
	private final String setPasswordUrl = String.format("%sapi-wallet-setpaypassword", AppConstants.BASE_URL);
	
	private void submitPayPassword(Map<String, String> params){
		// Common parameters are added to the same map that is posted, keyed to this URL.
		AppUtils.addCommonParams(params, setPasswordUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, false);
		handler.post(new ChargeAdvanceSetPasswordListener(this), setPasswordUrl, params);
	}
	
	/**
	 * A single shared instance, so stopCountdown removes exactly the runnable that startCountdown
	 * posted.
	 */
	private Runnable countdownRunnable = new ChargeAdvanceCountdownTask(this);
	
	private void startCountdown(){
		System.out.println("---add handler");
		// Posts one run a second from now on the main-thread handler.
		this.handler.postDelayed(this.countdownRunnable, 1000);
	}
	
	final void stopCountdown(){
		handler.removeCallbacks(this.countdownRunnable);
		System.out.println("---remove handler");
	}
	
	private final String depositUrl = String.format("%sapi-wallet-deposit", AppConstants.BASE_URL);
	private final String depositAdvanceUrl = String.format("%sapi-wallet-depositadvance", AppConstants.BASE_URL);
	private String smsUrl = String.format("%sapi-sms-send", AppConstants.BASE_URL);
	
	private String type ="";
	private String phone;
	private String amount;
	
	private void submitAdvance(Map<String, String> params){
		
		AppUtils.addCommonParams(params, depositAdvanceUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, false);
		handler.post(new ChargeAdvanceRechargeListener(this), depositAdvanceUrl, params);
	}
	
	/**
	 * At 0 the button is re-enabled as "重新获取". Above 0 it shows the seconds left, for example
	 * "验证:42s". Negative values leave the button untouched.
	 */
	final void updateCountdownText(){
		if(countdown==0){
			this.getCodeButton.setEnabled(true);
			this.getCodeButton.setText("重新获取");
		}else if(countdown >0){
			System.out.println("-------" + String.format("验证:%ss", countdown));
			this.getCodeButton.setText(String.format("验证:%ss", countdown));
		}
	}
	
	private void submitDeposit(Map<String, String> params){
		AppUtils.addCommonParams(params, depositUrl);
		// Unlike the other requests, this one is built with an error listener, so a failed deposit
		// call is routed back to this activity.
		JsonResponseHandler handler = new JsonResponseHandler(this, new ChargeAdvanceErrorListener(this));
		handler.post(new ChargeAdvanceTicketListener(this), depositUrl, params);
	}
	
	private void sendSmsCode(){
		JsonResponseHandler handler = new JsonResponseHandler(this, false);
		Map<String, String> smsParams = new HashMap<String, String>();
		// The phone chosen in initViews is sent as "mobile" with SMS type "3".
		smsParams.put("mobile", phone);
		smsParams.put("type", "3");
		AppUtils.addCommonParams(smsParams, smsUrl);
		handler.post(new ChargeAdvanceResultListener(this), smsUrl, smsParams);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.get_code) {
			// An empty phone only shows a toast, whose wording depends on the mode. No countdown
			// starts and no request is sent.
			if(!AppUtils.isValidValue(phone)){
				if("1".equals(type)){
					Toast.makeText(ChargeAdvanceActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(ChargeAdvanceActivity.this, "请输入银行预留电话", Toast.LENGTH_SHORT).show();
				}
			}else{
				Map<String, String> params = new HashMap<String, String>();
				params.put("amount", amount);
				// The button is disabled and the countdown started before the request goes out, so
				// repeated taps cannot queue more requests until updateCountdownText re-enables it
				// at zero.
				this.countdown = 60;
				this.getCodeButton.setEnabled(false);
				this.getCodeButton.setText("验证:60s");
				startCountdown();
				// Mode "1" only sends an SMS. The other mode starts a deposit request for the
				// intent's amount instead.
				if("1".equals(type)){
					sendSmsCode();
				}else{
					submitDeposit(params);
				}
				((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(
						this.validEditText.getWindowToken(), 0);
			}
		} else if (v.getId() == R.id.next_btn) {
			String validValue =this.validEditText.getText().toString();
			
			// Both the phone and the typed code must be non-empty before anything is submitted.
			if(!AppUtils.isValidValue(this.phone)){
				Toast.makeText(ChargeAdvanceActivity.this, "请输入电话", Toast.LENGTH_SHORT).show();
			}else if(!AppUtils.isValidValue(validValue)){
				Toast.makeText(ChargeAdvanceActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
			}
			else{
				((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(
						this.validEditText.getWindowToken(), 0);
				Map<String, String> params = new HashMap<String, String>();
				if("1".equals(this.type)){
					// The password comes unchanged from the "pass" extra and is hashed with
					// AppUtils.md5 just before sending.
					params.put("pay_password", AppUtils.md5(this.password));
					params.put("code", validValue);
					submitPayPassword(params);
				}else{
					params.put("validate_code", validValue);
					// Without a ticket the advance is not submitted and the user is told to fetch
					// a code first.
					if(!AppUtils.isValidValue(this.ticket)){
						Toast.makeText(ChargeAdvanceActivity.this, "请先获取验证码", Toast.LENGTH_SHORT).show();
					}else{
						params.put("ticket", ticket);
						params.put("out_trade_no", outTradeNo);
					
						submitAdvance(params);
					}
				}
			}
		} else if (v.getId() == R.id.back_btn) {
			((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							this.validEditText.getWindowToken(), 0);
			// The keyboard is hidden before finishing, so it does not stay open over the previous
			// screen.
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vaild_card_activity);
		Intent intent = this.getIntent();
		// If there is no intent, amount, type and password keep their field defaults, and type ""
		// selects the bank-phone mode.
		if (intent != null) {
			this.amount= intent.getStringExtra("amount");
			this.type = intent.getStringExtra("type");
			this.password = intent.getStringExtra("pass");
		}
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
}
