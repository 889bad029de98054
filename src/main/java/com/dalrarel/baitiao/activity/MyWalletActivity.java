/*
 * Shows the user's wallet screen and routes its buttons to other screens. onCreate binds the
 * figure views, points every button and the avatar image at this activity's onClick, shows the
 * stored avatar, and posts one wallet request whose outcome goes to MyWalletResultCallback or
 * MyWalletErrorCallback, both built with this activity. A static needsUpdate flag, shared by all
 * instances, makes the next onResume reload the data once. A static instance reference exposes the
 * newest created activity and is cleared only when that same object is destroyed.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.WalletEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.e.b.b_2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so setting it through any instance (for example via getInstance()) affects whichever
	 * wallet activity resumes next, and it survives that activity being recreated.
	 */
	private static boolean needsUpdate;
	SimpleDraweeView profileView;
	TextView todayIncomeText;
	TextView incomeSumText;
	TextView investSumText;
	TextView balanceText;
	TextView balanceEarningText;

	WalletEntity walletEntity;

	/**
	 * Resolves to AppConstants.BASE_URL followed by "api-wallet-index". The same string is passed
	 * to addCommonParams, so the common parameters are computed for this exact URL.
	 */
	private final String walletUrl = String.format(
			"%sapi-wallet-index", AppConstants.BASE_URL);

	private TextView titleText;
	private ImageButton settingButton;

	/**
	 * Returns the instance most recently assigned in onCreate, or null before the first onCreate.
	 * It is reset to null when that instance is destroyed.
	 */
	public static MyWalletActivity getInstance() {
		return instance;
	}

	private static MyWalletActivity instance;

	/**
	 * Builds the request from the stored "uid" plus the common parameters, then posts it
	 * asynchronously. Nothing here touches the views; any update to the figures happens in the
	 * callbacks, which receive this activity.
	 */
	private void loadWalletData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtils.getString2(this, "uid"));

		AppUtils.addCommonParams(params, walletUrl);

		JsonResponseHandler handler = new JsonResponseHandler(this,
				new MyWalletErrorCallback(this));

		handler.post(new MyWalletResultCallback(this), walletUrl, params);

	}

	/**
	 * An instance method that writes a static field. The reload happens only at the next onResume,
	 * not immediately.
	 */
	public void setNeedsUpdate(boolean update) {
		needsUpdate = update;
	}

	public void backClick(View view) {
		this.finish();
	}

	@Override
	public void onClick(View view) {
		// Withdraw, charge and bank card open their screens only when
		// AppUtils.checkWalletStatus(this) returns true. Bill, discount, settings, profile and
		// change open without that check.
		if (view.getId() == R.id.tixian) {

			if (AppUtils.checkWalletStatus(this)) {
				Intent intent = new Intent(this, WithdrawsCashActivity.class);
				this.startActivity(intent);
			}

		} else if (view.getId() == R.id.charge_btn) {
			if (AppUtils.checkWalletStatus(this)) {
				Intent intent = new Intent(this, ChargeActivity.class);
				this.startActivity(intent);
			}
		} else if (view.getId() == R.id.bill_btn) {

			Intent intent = new Intent(this, BillActivity.class);
			this.startActivity(intent);

		} else if (view.getId() == R.id.card_btn) {
			PreferenceUtils.getString2(getApplicationContext(), "wallet_status");
			if (AppUtils.checkWalletStatus(this))
			{
				Intent intent = new Intent(this, bankCardDetailActivity.class);
				this.startActivity(intent);
			}

		} else if (view.getId() == R.id.discount_btn) {
			Intent intent = new Intent(this, DiscountActivity.class);
			this.startActivity(intent);
		} else if (view.getId() == R.id.setting_btn) {
			Intent intent = new Intent(this, FenqiActivity.class);
			this.startActivity(intent);
		} else if (view.getId() == R.id.profile) {
			// Passes the stored avatar and isChangeProfile=true, so ImproveInfoActivity receives
			// the current picture for editing.
			Intent intent = new Intent(this, ImproveInfoActivity.class);
			intent.putExtra("profile", PreferenceUtils.getString2(this, "avatar"));
			intent.putExtra("isChangeProfile", true);
			this.startActivity(intent);
		} else if (view.getId() == R.id.change_btn) {
			Intent intent = new Intent(this, ChangeWalletActivity.class);
			this.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the layout is set, so getInstance() already returns this object while
		// the rest of onCreate runs.
		instance = this;
		setContentView(R.layout.my_wallet_activity);
		profileView = (SimpleDraweeView) findViewById(R.id.profile);
		todayIncomeText = (TextView) findViewById(R.id.today_income);
		incomeSumText = (TextView) findViewById(R.id.income_sum);
		investSumText = (TextView) findViewById(R.id.invest_sum);
		balanceText = (TextView) findViewById(R.id.balance_text);
		balanceEarningText = (TextView) findViewById(R.id.balance_earning_text);
		settingButton = (ImageButton) findViewById(R.id.setting_btn);

		profileView.setOnClickListener(this);
		// Reads the avatar URI from preferences once, at creation. The image is not refreshed on
		// resume.
		profileView.setImageURI(Uri.parse(PreferenceUtils.getString2(this, "avatar")));
		findViewById(R.id.tixian).setOnClickListener(this);
		findViewById(R.id.charge_btn).setOnClickListener(this);
		findViewById(R.id.bill_btn).setOnClickListener(this);
		findViewById(R.id.card_btn).setOnClickListener(this);
		findViewById(R.id.discount_btn).setOnClickListener(this);
		settingButton.setOnClickListener(this);
		findViewById(R.id.change_btn).setOnClickListener(this);

		// titleText is looked up here and first written in onResume; the lifecycle always runs
		// onCreate before onResume, so it is non-null there.
		titleText = (TextView) findViewById(R.id.tx_titleName);

		// Every new activity loads once here. A needsUpdate flag that is already set causes a
		// second load in the first onResume.
		loadWalletData();

	}

	@Override
	public void onPause() {
		super.onPause();
		b_2.b("myWalletFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		titleText.setText("钱包");
		b_2.a("myWalletFragment");
		System.out.println("----myWalletFragment------" + PreferenceUtils.getBooleanWithDefault(this, "showSecurityView", false));
		// The flag is cleared before loading, so one setNeedsUpdate(true) yields exactly one
		// reload.
		if (needsUpdate) {
			System.out.println("------update---");
			needsUpdate = false;
			loadWalletData();
		}
	}

	@Override
	protected void onDestroy() {
		// The check keeps an older instance being destroyed from clearing the reference to a newer
		// one created since.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
