/*
 * Shows the wallet summary: balance, yesterday's income, total income and a circular progress bar.
 * initViews wires the buttons and fetches purse data, and the reply goes to
 * ChangeWalletDataListener or ChangeWalletErrorListener. startProgressAnimation resets progress to
 * 0 and starts ChangeWalletProgressThread, and sleepBriefly gives a 20 ms pause. The charge and
 * withdraw buttons open their screens only when AppUtils.checkWalletStatus allows it.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.ChangeEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CircleProgressBar;

import java.util.HashMap;

public class ChangeWalletActivity extends BaseActivity implements View.OnClickListener{

	TextView walletAmountText;
	TextView yesterdayIncomeText;
	TextView allIncomeText;
	TextView wfsyText;
	ChangeEntity entity;
	CircleProgressBar circleBar;
	int progress;           // 当前进度
    int maxProgress = 75;   // 最大进度
    private final String walletUrl = String.format("%sapi-wallet-purse", AppConstants.BASE_URL);

	private void initViews(){
		this.findViewById(R.id.in_btn).setOnClickListener(this);
		this.findViewById(R.id.out_btn).setOnClickListener(this);
		this.findViewById(R.id.back_btn).setOnClickListener(this);
		walletAmountText = (TextView) this.findViewById(R.id.wallet_amount);
		yesterdayIncomeText = (TextView) this.findViewById(R.id.yestoday_income);
		allIncomeText = (TextView) this.findViewById(R.id.all_income);
		circleBar = (CircleProgressBar) this.findViewById(R.id.circleBar);
		wfsyText = (TextView) this.findViewById(R.id.wfsy);
		// The request is sent only after every view field is assigned, so the listeners can use
		// the fields.
		loadWallet();
	}

	/**
	 * progress is reset before the thread starts, so each run starts from 0. It is not called
	 * anywhere in this class.
	 */
	final void startProgressAnimation() {
		progress = 0; 
		circleBar.requestLayout();
		new ChangeWalletProgressThread(this).start();
	}

	private void loadWallet(){
		HashMap<String, String> params = new HashMap<String, String>();
		AppUtils.addCommonParams(params, walletUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, new ChangeWalletErrorListener(this));
		handler.post(new ChangeWalletDataListener(this), walletUrl, params);
	}
	
	
	/**
	 * Blocks the calling thread for 20 ms. An interrupt is printed and swallowed, and the caller
	 * carries on.
	 */
	void sleepBriefly()
	{
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_wallet);
		initViews();
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.in_btn){             // 充值
			// When the check fails, nothing opens here.
			if(AppUtils.checkWalletStatus(this)) {
				startActivity(new Intent(ChangeWalletActivity.this, ChargeActivity.class));
			}
		}else if (v.getId() == R.id.out_btn){      // 提现
			if(AppUtils.checkWalletStatus(this)) {
				startActivity(new Intent(ChangeWalletActivity.this, WithdrawsCashActivity.class));
			}
		}else if(v.getId() == R.id.back_btn){
			finish();
		}
	}

}
