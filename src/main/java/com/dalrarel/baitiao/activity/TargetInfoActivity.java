/*
 * Collects a target's title, agreed date, amount and message, checks that each is filled in, and
 * posts them along with the type taken from the launching intent. onCreate reads that type before
 * initViews, which uses it to choose between a random saying and a random passage for the message
 * box. The date button's text is the value that gets submitted. initViews fills it with a default
 * one month ahead, and onDateSet overwrites it, while the year, month and day fields only seed the
 * picker. Amount watching, touches on the message box and the server reply are handled by helper
 * objects built with this activity.
 */
package com.dalrarel.baitiao.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class TargetInfoActivity extends BaseActivity implements
        DatePickerDialog.OnDateSetListener, View.OnClickListener{
	/**
	 * Built once per instance by appending the path to the base URL, and the same string is also
	 * passed to addCommonParams.
	 */
	private final String apiUrl = String.format("%sapi-target-add", AppConstants.BASE_URL);

    private String type;
    private static TargetInfoActivity instance;

    private EditText contentInput;
    private EditText titleInput;
    String amount;
    private TextWatcher moneyWatcher = new TargetAmountTextWatcher(this);

    EditText moneyInput;
    private Button dateButton;

    Button nextButton;

    private int year;
    private int month;
    private int day;

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
    	dateButton = (Button) findViewById(R.id.target_date);
    	// default date is one month from today
    	Date date = new Date();
    	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	// The deprecated Date setter is lenient, so month 11 plus one rolls into the next year,
    	// and an overflowing day carries into the following month.
    	date.setMonth(date.getMonth() + 1);
    	String dateStr = df.format(date);
    	dateButton.setText(dateStr);
    	
    	Calendar ca = Calendar.getInstance(Locale.CHINA); 
    	year = ca.get(Calendar.YEAR); 
    	// Stored one-based, but DatePickerDialog reads months as zero-based, so a zero-based 2
    	// stored as 3 makes the picker first open one month ahead, which matches the default text.
    	month = ca.get(Calendar.MONTH) + 1; 
    	day = ca.get(Calendar.DAY_OF_MONTH); 
    	
    	moneyInput = (EditText) findViewById(R.id.target_money);
    	moneyInput.addTextChangedListener(moneyWatcher);
    	
    	contentInput = (EditText) findViewById(R.id.target_content);
    	titleInput = (EditText) findViewById(R.id.target_title);
    	titleInput.setFocusable(true);
    	titleInput.requestFocus();
    	
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

    	contentInput.clearFocus();
        Random random = new Random();

    	// type is null when the extra is missing. Only the literal "5" draws from SAYINGS, and
    	// every other value draws from PASSAGES.
    	if ("5".equals(type)) {
    		int len = AppConstants.SAYINGS.length;
    		contentInput.setText(AppConstants.SAYINGS[random.nextInt(len)]);
    	} else {
    		int len = AppConstants.PASSAGES.length;
    		contentInput.setText(AppConstants.PASSAGES[random.nextInt(len)]);
    	}

        dateButton.setOnClickListener(this);
        contentInput.setOnTouchListener(new TargetContentTouchListener(this));
    }
    
    private void showDatePicker(int year, int month, int day) {
        Dialog dialog = new DatePickerDialog(this, this, year, (month), day);
        dialog.show();
    }

    private void showToast(String message) {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.next_btn) {
            String date = dateButton.getText().toString();
            amount = moneyInput.getText().toString();
            String desc = contentInput.getText().toString();
            
            // Checks run in the order title, date, amount, message, and the first empty one shows
            // its toast and returns before anything is sent.
            if (!AppUtils.isValidValue(titleInput.getText().toString())) {
            	showToast("请填写标题");
            	return;
            }
            
            if (!AppUtils.isValidValue(dateButton.getText().toString())) {
            	showToast("请填写约定日期");
            	return;
            }
            
            if (!AppUtils.isValidValue(amount)) {
            	showToast("请填写金额");
            	return;
            }
            
            if (!AppUtils.isValidValue(desc)) {
            	showToast("请填写甜言蜜语");
            	return;
            }
            
            // Disabled before posting so further taps cannot send duplicate requests.
            nextButton.setEnabled(false);
            
            Map<String, String> params = new HashMap<String, String>();
            params.put("date", date);
            params.put("amount", amount);
            params.put("descript", desc);
            params.put("title", titleInput.getText().toString());
            // The intent's type is sent as fid and may be null.
            params.put("fid", type);
            
            AppUtils.addCommonParams(params, apiUrl);
            
            JsonResponseHandler handler = new JsonResponseHandler(this, false);
            handler.post(new TargetSubmitResultCallback(this), apiUrl, params);
        } else if (view.getId() == R.id.target_date) {
        	showDatePicker(year, month, day);
        } else if (view.getId() == R.id.target_money) {
        	
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field keeps the most recently created instance until it is destroyed.
        instance = this;
        setContentView(R.layout.target_info);
        
        Intent intent = getIntent();
        if (intent != null)
            type = intent.getStringExtra("type");

        initViews();
    }

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
        this.year = year;
        // The month arrives zero-based from the picker and is kept that way, so reopening the
        // picker shows the chosen day. Only the label adds one, with no zero padding: month 0, day
        // 5 becomes year-1-5.
        this.month = month;
        this.day = day;
        dateButton.setText(
        		Integer.toString(year) + "-" + Integer.toString(month + 1)
        		+ "-" + Integer.toString(day));
	}

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance, so a newer screen already stored there
        // is not lost.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
