/*
 * Collects the cardholder's name and ID number and submits them to the real-name endpoint. Both
 * fields must be non-empty. The keyboard is hidden before the request is sent, and the reply goes
 * to CertificationResultListener together with the ID number.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.CertificationEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends BaseActivity implements View.OnClickListener{

	private EditText nameEditText;
	private String name;
	private String idNumber;
	private EditText idEditText;
	CertificationEntity entity;
	private Button nextButton;
	private final String authNameUrl = String.format("%sapi-wallet-authname", AppConstants.BASE_URL);
	private boolean backFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification);
		initViews();
		initData();
	}
	
	/**
	 * Runs right after initViews, so name and idNumber hold the fields' starting text. onClick
	 * reads the fields again before using them.
	 */
	private void initData(){
		entity = new CertificationEntity();
		name = nameEditText.getText().toString();
		idNumber = idEditText.getText().toString();
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to false when the extra is absent.
			backFlag = intent.getBooleanExtra("backFlag", false);
		}
	}
	
	private void initViews(){
		nameEditText = (EditText) this.findViewById(R.id.card_name_text);
		idEditText = (EditText) this.findViewById(R.id.identification_text);
		nextButton = (Button) this.findViewById(R.id.next_btn);
		this.findViewById(R.id.back_btn).setOnClickListener(this);
		// The name field takes focus, and the keyboard is forced open so typing can start at once.
		nameEditText.setFocusable(true);
		nameEditText.requestFocus();
		nextButton.setOnClickListener(this);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			name = nameEditText.getText().toString();
			idNumber = idEditText.getText().toString();
			// TextUtils.isEmpty rejects only null or zero length, so a name of spaces passes.
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(getApplicationContext(), "持卡人姓名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(idNumber)) {
				Toast.makeText(getApplicationContext(), "持卡人身份证号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is closed with the ID field's window token before the request is sent.
			inputMethodManager.hideSoftInputFromWindow(idEditText.getWindowToken(), 0);
			submitAuth(name, idNumber);
			break;
		case R.id.back_btn:
			InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager1.hideSoftInputFromWindow(idEditText.getWindowToken(), 0);
			finish();
			break;
		default:
			break;
		}
	}
	
	private void submitAuth(final String realName, String certNo){
		System.out.println("------getData1----------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("real_name", realName);
		params.put("cert_no", certNo);
		AppUtils.addCommonParams(params, authNameUrl);
		// Built with false rather than an error callback object, unlike the other screens.
		JsonResponseHandler handler = new JsonResponseHandler(this, false);
		// certNo is passed to the listener so the reply handler can use the number that was sent.
		handler.post(new CertificationResultListener(this, certNo), authNameUrl, params);
	}


}
