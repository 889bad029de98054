/*
 * Shows a tour booking screen. onCreate takes the tour id, title and departure cities from the
 * intent, binds the views, loads the tour calendar page into a WebView and turns the cities into
 * dialog choices. Clicks go to separate listener objects, which call back into the package-visible
 * showPlaceDialog and submitBooking. Traveller names and ID numbers come back through
 * onActivityResult and, together with the chosen departure city and the stored phone number, make
 * up the booking request. The static instance lets other classes reach the live screen through
 * getInstance.
 */
package com.dalrarel.baitiao.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class TarvelRouingActivity extends BaseActivity{

	/**
	 * Set in onCreate and cleared in onDestroy. getInstance returns null when no instance is alive
	 * and the latest live instance otherwise.
	 */
	private static TarvelRouingActivity instance = null;

	public static TarvelRouingActivity getInstance() {
		return instance;
	}

	private TextView titleText;
	private TextView backText;

	private WebView webView;
	
	private RelativeLayout qinglvLayout;
	private RelativeLayout renLayout;
	private RelativeLayout qianzhengLayout;
	private ImageView nextButton;

	LinearLayout runLayout;
	EditText emailInput;

	/**
	 * Left non-private so the generated ViewBinder can assign them directly. They are bound in
	 * initViews and released in onDestroy.
	 */
	@Bind(R.id.ll_choice_place) LinearLayout llChoicePlace;
	@Bind(R.id.tv_place) TextView tvPlace;
	String[] placeChoices;

	private TextView manText, girlText;

	String tarId = "";
	private String comboName = "套餐一";
	String date = "";
	
	String linkmanName = ""; // 联系人 -- 男
	private String personId = "";
	
	private String companionName = ""; // 联系人 - 女
	private String companionId = "";
	String email;
	
	String title = "";
	String extraText = "";

	/**
	 * Must run after initViews, because every listener is attached to a view looked up there.
	 */
	private void bindingOnClickListener(){
		this.backText.setOnClickListener(new TarvelRouingCloseClickListener(this));
		this.qinglvLayout.setOnClickListener(new TarvelRouingTravelerClickListener(this));
		this.renLayout.setOnClickListener(new TarvelRouingAgreementClickListener(this));
		this.qianzhengLayout.setOnClickListener(new TarvelRouingCertificateClickListener(this));
		this.nextButton.setOnClickListener(new TravelSubmitClickListener(this));
		this.llChoicePlace.setOnClickListener(new TravelRoutingClickListener(this));
	}

	final void showPlaceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(placeChoices, new TravelPlaceSelectListener(this));
		builder.create().show();
	}
	
	private final String apiUrl = AppConstants.BASE_URL + "api-tour-booking";
	
	/**
	 * Any exception while building or posting the request is caught and only logged here.
	 */
	final void submitBooking() {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("ajax", "json");
			params.put("tour_id", tarId);
			params.put("date", date);
			params.put("taocan", "套餐一");
			params.put("linkman", linkmanName);
			params.put("depcity", tvPlace.getText().toString().trim());
			params.put("lm_mobile", PreferenceUtils.getString(this, "username"));
			// The two travellers go under bracket-indexed keys. Index 0 is the contact returned by
			// onActivityResult and index 1 the companion, both with card type 1.
			params.put("tourists[0][realname]", linkmanName);
			params.put("tourists[1][realname]", companionName);
			
			params.put("tourists[0][card_type]", "1");
			params.put("tourists[1][card_type]", "1");
			params.put("tourists[0][card_no]", personId);
			params.put("tourists[1][card_no]", companionId);
			params.put("lm_email", email);
			
			AppUtils.addCommonParams(params, apiUrl);
			
			JsonResponseHandler handler = new JsonResponseHandler(this,
					new TravelRoutingErrorCallback(this));
			handler.post(new TravelOrderResultCallback(this), apiUrl, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		// ButterKnife.bind fills tvPlace and llChoicePlace before the remaining views are looked
		// up by hand.
		ButterKnife.bind(this);

		titleText = (TextView) findViewById(R.id.tx_titleName);
		backText = (TextView) findViewById(R.id.tx_back);

		emailInput = (EditText) findViewById(R.id.tar_et_email);

		manText = (TextView) findViewById(R.id.tx_man);
		girlText = (TextView) findViewById(R.id.tx_girl);

		webView = (WebView) findViewById(R.id.tar_webView);
		// JavaScript is on for the calendar page and form and password saving are off. The page
		// starts at 25 percent scale with a wide viewport.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setInitialScale(25);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.setWebViewClient(new TarvelRouingWebViewClient(this));

		runLayout = (LinearLayout) findViewById(R.id.Linear_run);
		qinglvLayout = (RelativeLayout) findViewById(R.id.tar_qinglv_linear);
		renLayout = (RelativeLayout) findViewById(R.id.tar_relative_ren);
		qianzhengLayout = (RelativeLayout) findViewById(R.id.tar_relative_qianzheng);
		nextButton = (ImageView) findViewById(R.id.btn_xiayibu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Only request code 1 with RESULT_OK updates the travellers, and then the extras
			// replace all four values and both name labels.
			if (resultCode == RESULT_OK) {
				personId = data.getStringExtra("me_id");
				linkmanName = data.getStringExtra("me_name");
				companionId = data.getStringExtra("qi_id");
				companionName = data.getStringExtra("qi_name");
				manText.setText(linkmanName);
				girlText.setText(companionName);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		setContentView(R.layout.activity_tarvelrouingactivity);

		tarId = getIntent().getStringExtra("tarID");
		title = getIntent().getStringExtra("titleName");
		String depcities = getIntent().getStringExtra("depcities"); 

		initViews();

		bindingOnClickListener();

		// The tour id and the stored token are URI-encoded before going into the query string.
		webView.loadUrl("https://tour.booking.example/calendar?taocan=套餐一&tid=" + Uri.encode(tarId) + "&tour_token="
				+ Uri.encode(PreferenceUtils.getString(this, "tour_token")));
		
		// Cities are separated by semicolons, so "A;B" gives two choices, and a single city with
		// no semicolon becomes a one-element array. Empty or missing input falls back to the
		// placeholder 无.
		if (!TextUtils.isEmpty(depcities)) {
			if (depcities.contains(";")) {
				placeChoices = depcities.split(";");
			} else {
				placeChoices = new String[1];
				placeChoices[0] = depcities;
			}
		} else {
			placeChoices = new String[1];
			placeChoices[0] = "无";
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinds the views and drops the static reference only if it still points here, then
		// stops and destroys the WebView before the superclass tears down.
		ButterKnife.unbind(this);
		if (instance == this) {
			instance = null;
		}
		webView.stopLoading();
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		titleText.setText("预约信息");
		// The first choice is shown until the user picks one; a pick survives later resumes.
		if (TextUtils.isEmpty(tvPlace.getText())) {
			tvPlace.setText(placeChoices[0]);
		}
	}
}
