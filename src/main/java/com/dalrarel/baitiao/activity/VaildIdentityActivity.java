/*
 * Lets the user confirm identity with a name, an ID number and an SMS code, then opens
 * SetPasswordActivity with those three values and type "modify_pass". Tapping the get-code button
 * sends the SMS request to the stored username, resets countdown to 60, disables the button and
 * posts countdownRunnable once on handler after one second. updateCountdownText shows whatever
 * countdown holds and re-enables the button at zero, while stopCountdown removes any pending post.
 * onDestroy calls stopCountdown so no queued runnable runs after the activity is gone. A static
 * instance field exposes the live activity through getInstance.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class VaildIdentityActivity extends BaseActivity implements View.OnClickListener{
	private Map<String, String> paramMap = new HashMap<String,String>();
	private EditText cardNameText;
	private EditText identificationText;
	private EditText validCodeText;
	private Button getCodeButton;
	private String codeText = "";
	/**
	 * Seconds left before another code may be requested; it is reset to 60 on every get-code tap
	 * and read by updateCountdownText.
	 */
	int countdown = 60;
	Handler handler = new Handler();
	private String smsUrl = String.format("%sapi-sms-send", AppConstants.BASE_URL);
	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.get_code){//获取验证码
			sendSmsCode();
			// The reset and the literal "验证:60s" text make the button show the full 60 seconds
			// before the first delayed tick. Disabling the button stops repeat taps from sending
			// more codes during the countdown.
			countdown = 60;
			getCodeButton.setEnabled(false);
			getCodeButton.setText("验证:60s");
			startCountdown();
		}else if(view.getId() == R.id.next_btn){//下一步
			String cardName = cardNameText.getText().toString();
			String cardId = identificationText.getText().toString();
			String validCode = validCodeText.getText().toString();
			// The checks run in the order name, ID number, code; the first blank one gets a toast
			// and nothing is passed on.
			if(!AppUtils.isValidValue(cardName)) {
				Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(!AppUtils.isValidValue(cardId)) {
				Toast.makeText(this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(!AppUtils.isValidValue(validCode)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent(this,SetPasswordActivity.class);
			intent.putExtra("type", "modify_pass");
			intent.putExtra("real_name", cardName);
			intent.putExtra("cert_no", cardId);
			intent.putExtra("code", validCode);
			startActivity(intent);
		}else if(view.getId() == R.id.back_btn){
			finish();
		}
	}

	private void initViews(){
		cardNameText = (EditText)findViewById(R.id.card_name_text);
		identificationText = (EditText)findViewById(R.id.identification_text);
		validCodeText = (EditText)findViewById(R.id.vaild_edittext);
		getCodeButton = (Button)findViewById(R.id.get_code);
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.next_btn).setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vaild_id_activity);
		// getInstance hands out this static reference. Each new onCreate overwrites it, and
		// onDestroy clears it.
		instance = this;
		initViews();
	}

	@Override
	protected void onDestroy() {
		stopCountdown();
		// The field is cleared only while it still points here, so destroying an older instance
		// does not wipe a newer one set by a later onCreate.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	//发送验证码
	private void sendSmsCode(){
		JsonResponseHandler myHandler = new JsonResponseHandler(this, false);
		Map<String, String> params = new HashMap<String, String>();
		String username = PreferenceUtils.getString(getApplicationContext(), "username");
		params.put("mobile", username);
		// The number comes from the stored "username" preference, not from any field on this
		// screen.
		params.put("type", "4");
		AppUtils.addCommonParams(params, smsUrl);
		myHandler.post(new VaildSmsResultCallback(this), smsUrl, params);
	}

	/**
	 * One shared Runnable, so removeCallbacks in stopCountdown matches exactly what startCountdown
	 * posted.
	 */
	private Runnable countdownRunnable = new VaildIdentityCountdownTask(this);

	//启动倒计时定时器
	private void startCountdown() {
		System.out.println("---add handler");
		handler.postDelayed(countdownRunnable, 1000);
	}
	
	final void stopCountdown() {
		handler.removeCallbacks(countdownRunnable);
		System.out.println("---remove handler");
	}

	final void updateCountdownText() {
		// This method only displays countdown and never changes it. For example, 42 shows
		// "验证:42s", 0 restores "重新获取" and enables the button, and a negative value leaves the
		// button as it is.
		if (countdown == 0) {
			getCodeButton.setEnabled(true);
			getCodeButton.setText("重新获取");
		} else if (countdown > 0) {
			System.out.println("-------" + String.format("验证:%ss", countdown));
			getCodeButton.setText(String.format("验证:%ss", countdown));
		}
	}

	private static VaildIdentityActivity instance;
	// 返回当前实例
	public static VaildIdentityActivity getInstance() {
		return instance;
	}
}
