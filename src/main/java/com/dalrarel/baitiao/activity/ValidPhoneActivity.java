/*
 * Verifies a phone number by SMS code in one of two modes, chosen by the "vaildPhoneFlag" extra.
 * In bind mode the phone field is shown and the get-code button is enabled; a tap first checks the
 * number locally, then posts it to the exist-mobile endpoint, and ValidPhoneSendCallback handles
 * the reply. In the other mode a type "2" SMS goes out at once to the "phone" extra. Submit only
 * sends message 1 (bind mode) or 0 to ValidPhoneHandler, which also carries the one-second
 * countdown posts that updateCountdownText displays.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CustomEditText;

import java.util.HashMap;
import java.util.Map;

public class ValidPhoneActivity extends BaseActivity implements View.OnClickListener {
	
	Button getCodeButton;
	int countdown = 60;
	final String resetPasswordUrl = String.format("%sapi-register-resetpassword", AppConstants.BASE_URL);
	final String bindMobileUrl = String.format("%sapi-register-bindmobile",AppConstants.BASE_URL);
	CustomEditText validCodeEdit;
	CustomEditText phoneEdit;

	private Button submitButton;
	private TextView title;
	
	String phone;
	String password;
	boolean bindPhoneFlag;
	boolean fromOther;
	
	/**
	 * This handler has two roles: it receives the submit messages from onClick and runs the
	 * countdownRunnable posted by startCountdown.
	 */
	Handler handler = new ValidPhoneHandler(this);
	
	private String smsSendUrl = String.format("%sapi-sms-send", AppConstants.BASE_URL);
	private String existMobileUrl = String.format("%sapi-register-existmobile", AppConstants.BASE_URL);
	
	private void initViews(){
		Intent intent = getIntent();
		// Without an intent, phone and password stay null and both flags stay false, which selects
		// the immediate-send branch below.
		if(null != intent){
			phone = intent.getStringExtra("phone");
			password = intent.getStringExtra("pass");
			bindPhoneFlag = intent.getBooleanExtra("vaildPhoneFlag", false);
			fromOther = intent.getBooleanExtra("isOtherFrom", false);
		}
		
		phoneEdit = (CustomEditText)findViewById(R.id.phone);
		phoneEdit.setShowDrawableListener(new ValidPhoneDrawableListener(this));
		
		title = (TextView)findViewById(R.id.title);
		validCodeEdit = (CustomEditText)findViewById(R.id.vaild_code);
		getCodeButton = (Button)findViewById(R.id.get_code);
		
		// The button starts disabled and only bind mode enables it here. In the other mode it
		// stays disabled until something calls setGetCodeEnabled(true), as updateCountdownText
		// does at zero.
		setGetCodeEnabled(false);
		getCodeButton.setOnClickListener(this);
		
		// An alpha of 153 out of 255 makes the code field's background about 60 percent opaque.
		validCodeEdit.getBackground().setAlpha(153);
		
		submitButton = (Button)findViewById(R.id.register_submit_btn);
		submitButton.setOnClickListener(this);
		
		if(bindPhoneFlag){
			title.setText("绑定手机号码");
			submitButton.setText("确定");
			getCodeButton.setEnabled(true);
			phoneEdit.setVisibility(View.VISIBLE);
		}else{
			sendSmsCode("2");
		}
	}
	
	void showToast(String text){
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
	
	void setGetCodeEnabled(boolean enabled) {
		if (enabled)
			getCodeButton.setTextColor(getResources().getColor(R.color.white));
		else
			getCodeButton.setTextColor(getResources().getColor(R.color.white));
		getCodeButton.setEnabled(enabled);
	}
	
	private Runnable countdownRunnable = new ValidPhoneCountdownTask(this);

	//启动倒计时定时器
	final void startCountdown() {
		System.out.println("---add handler");
		handler.postDelayed(countdownRunnable, 1000);
	}

	//发送SMS
	final void sendSmsCode(String type) {
		JsonResponseHandler myHandler = new JsonResponseHandler(this, false);
		Map<String, String> params = new HashMap<String, String>();
		// Uses the phone extra from the intent, not the text typed into phoneEdit.
		params.put("mobile", phone);
		params.put("type", type);
		AppUtils.addCommonParams(params, smsSendUrl);
		myHandler.post(new ValidPhoneCodeResultCallback(this), smsSendUrl, params);
	}
	
	//停止handler
	final void stopCountdown() {
		handler.removeCallbacks(countdownRunnable);
		System.out.println("---remove handler");
	}

	//更新倒计时文本显示
	final void updateCountdownText() {
		if (countdown == 0) {
			setGetCodeEnabled(true);
			getCodeButton.setText("重新获取");
		} else if (countdown > 0) {
			System.out.println("-------" + String.format("验证:%ss", countdown));
			getCodeButton.setText(String.format("验证:%ss", countdown));
		}
	}
	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.register_submit_btn){
			if(bindPhoneFlag){
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(0);
			}
		}else if(view.getId() == R.id.get_code){//获取验证码

			String username = phoneEdit.getText().toString();
			// Only emptiness and length are checked. A ten-character entry such as 0123456789 gets
			// the format toast, while any eleven characters pass, digits or not.
			if (!AppUtils.isValidValue(username)){
				showToast("手机号码不能为空");
				return;
			}else if (username.length() != 11){
				showToast("手机号码格式不正确");
				return;
			}

			JsonResponseHandler myHandler = new JsonResponseHandler(this, false);
			Map<String, String> params = new HashMap<String, String>();
			params.put("username", username);
			// The callback receives the typed number so it acts on the same value the server was
			// asked about.
			myHandler.post(new ValidPhoneSendCallback(this, username), existMobileUrl, params);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valid_phone);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
