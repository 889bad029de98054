/*
 * Binds a bank card in two requests. "Get code" checks the card number, bank, location and phone,
 * posts the card data to the binding URL and starts a 60-second countdown on the button. "Next"
 * then posts the entered code with the ticket to the bindingadvance URL. A static instance plus
 * setters and getters let code outside this class fill in the bank code, province, city and the
 * two label views. A Handler runs BindCardCountdownTask for the countdown.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

import java.util.HashMap;
import java.util.Map;

public class BindBankCardActivity extends BaseActivity implements View.OnClickListener{

    private EditText cardIdEditText;
    private EditText branchEditText;
    private EditText validCodeEditText;
    private TextView bankText;
    private TextView bankLocation;
    private String bankCode;
    Button getCodeButton;
    private String province;
    private String city;
    private final String bindingUrl = String.format("%sapi-wallet-binding", AppConstants.BASE_URL);
    private final String bindingAdvanceUrl = String.format("%sapi-wallet-bindingadvance", AppConstants.BASE_URL);
    private Button nextButton;
    String ticket;
    boolean backFlag;
    EditText phoneEditText;
    /**
     * Holds the live screen: assigned in onCreate, set to null in onDestroy, so getInstance
     * returns null while no screen is alive.
     */
    private static BindBankCardActivity instance;
    
    public static BindBankCardActivity getInstance(){
    	return instance;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	instance = this;
        setContentView(R.layout.bind_bank_card);
        Intent intent = getIntent();
        if (intent != null) {
        	// backFlag stays false when the launching intent carries no such extra.
        	backFlag = intent.getBooleanExtra("backFlag", false);
        }
        initView();
    }
    
    /**
     * Second step: sends the code and ticket. The handler is built with false instead of an error
     * callback.
     */
    private void bindCardAdvance(Map<String, String> params) {
		AppUtils.addCommonParams(params, bindingAdvanceUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, false);
		handler.post(new BindCardResultCallback(this), bindingAdvanceUrl, params);
	}
    
	/**
	 * First step: sends the card details. The reply goes to BindBankCardResultCallback and errors
	 * go to BindCardErrorCallback2.
	 */
	private void bindCard(Map<String, String> params) {
		AppUtils.addCommonParams(params, bindingUrl);
		System.out.println("------getData1-------");
		JsonResponseHandler handler = new JsonResponseHandler(this, new BindCardErrorCallback2(this));
		handler.post(new BindBankCardResultCallback(this), bindingUrl, params);
	}

    private void initView(){
    	this.findViewById(R.id.back_btn).setOnClickListener(this);
    	bankText = (TextView) this.findViewById(R.id.bank_text);
		bankLocation = (TextView) this.findViewById(R.id.bank_location);
		LinearLayout bankMarkView = (LinearLayout) this.findViewById(R.id.bank_mark_view);
		LinearLayout bankLocationView = (LinearLayout) this.findViewById(R.id.bank_location_view);
		nextButton = (Button) this.findViewById(R.id.next_btn);
		branchEditText = (EditText) this.findViewById(R.id.department_text);
		cardIdEditText = (EditText) this.findViewById(R.id.card_id_text);
		phoneEditText = (EditText) this.findViewById(R.id.card_phone_text);
		validCodeEditText = (EditText) this.findViewById(R.id.vaild_text);
		getCodeButton = (Button) this.findViewById(R.id.get_code);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		bankMarkView.setOnClickListener(this);
		bankLocationView.setOnClickListener(this);
		// Of all the inputs, only the card number field gets a text watcher.
		watchInput(cardIdEditText);
    }
    
    
	protected void watchInput(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(this, editText));
    }
	
	
	
	
	/**
	 * A Handler made without a looper is bound to the thread that builds the activity, so the
	 * countdown task runs on that same thread.
	 */
	Handler handler = new Handler();
	int countdown = 60;			// Seconds left before a new code can be requested
	private Runnable countdownRunnable 
					= new BindCardCountdownTask(this);
	
	/**
	 * Only sets the button text: at 0 it re-enables the button and shows "获取", and a positive
	 * value such as 45 shows "验证:45s". A negative count changes nothing, and this method never
	 * decrements the count itself.
	 */
	final void updateCountdown()
	{
		if (countdown == 0)
		{
			getCodeButton.setEnabled(true);
			getCodeButton.setText("获取");
		} else if (countdown > 0)
		{
			System.out.println("-------"+String.format("验证:%ss", countdown));
			getCodeButton.setText(String.format("验证:%ss", countdown));
		}
	}
	
	/**
	 * Posts the task once, one second from now. Any further ticks depend on what the task itself
	 * does.
	 */
	private void startCountdown()
	{
		System.out.println("---add handler");
		handler.postDelayed(countdownRunnable, 1000);
	}
	
	/**
	 * Drops any pending tick, so the label stops changing wherever the count was.
	 */
	final void stopCountdown()
	{
		handler.removeCallbacks(countdownRunnable);
		System.out.println("---remove handler");
	}
	
	
	
	public void setProvince(String province){
		this.province = province;
	}
	public void setCity(String city){
		this.city = city;
	}
	public void setBankCode(String bankCode){
		this.bankCode = bankCode;
	}
	
	public TextView getBankText(){
		return this.bankText;
	}
	
	
	public TextView getBankLocation(){
		return this.bankLocation;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bank_mark_view){
			Intent intent = new Intent(BindBankCardActivity.this, ChoiceActivity.class);
			intent.putExtra("type", "bankName");
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.left_out);
		}else if (v.getId() == R.id.bank_location){
			
		}else if (v.getId() == R.id.next_btn){
			// The code is checked before the ticket. ticket is never assigned in this class, so
			// "next" stops with a toast until something else in the package sets it.
			String validCode = validCodeEditText.getText().toString();
			if (!AppUtils.isValidValue(validCode)){
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("valid_code", validCode);
			params.put("ticket", ticket);
			if(!AppUtils.isValidValue(ticket)){
				Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			bindCardAdvance(params);
		}else if (v.getId() == R.id.back_btn){
			finish();
		}else if (v.getId() == R.id.bank_location_view){
			Intent intent = new Intent(BindBankCardActivity.this, ChoiceActivity.class);
			intent.putExtra("type", "province");
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.left_out);
		}
		// This is a separate if, not part of the chain above, but it only runs for the get-code
		// button id.
		if (v.getId() == R.id.get_code){
			String cardId = cardIdEditText.getText().toString();
			String bankMark = bankText.getText().toString();
			String bankLocationText = bankLocation.getText().toString();
			String phone = phoneEditText.getText().toString();
			String validCode = validCodeEditText.getText().toString();
			if (!AppUtils.isValidValue(cardId)){
				Toast.makeText(this, "请输入卡号码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!AppUtils.isValidValue(bankMark)){
				Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!AppUtils.isValidValue(bankLocationText)){
				Toast.makeText(this, "请选择开户所在地", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!AppUtils.isValidValue(phone)){
				Toast.makeText(this, "请输入银行预留电话", Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			// All spaces are removed from the card number, so "6222 0200 1234" is sent as
			// "622202001234".
			params.put("bank_account_no", cardId.replace(" ", ""));
			// The checks above test only the label texts. province, city and bankCode come from
			// the setters and are sent as they stand, even if no setter was called.
			params.put("province", province);
			params.put("city", city);
			params.put("bank_code", bankCode);
			params.put("phone_no", phone);
			params.put("bank_branch", branchEditText.getText().toString());
			bindCard(params);
			// The countdown starts as soon as the request is posted, whatever the server replies.
			countdown = 60;
			getCodeButton.setEnabled(false);
			getCodeButton.setText("验证:60s");
			startCountdown();
		}
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared without checking whether instance still refers to this object.
		instance = null;
	}
	
	


}
