/*
 * Shows the discounts list from one POST to the bounty endpoint and lets other screens ask for a
 * reload. loadDiscounts sends the common parameters with listeners that receive this activity.
 * setNeedReload only raises a flag, and onResume consumes it, so the list is fetched again when
 * the user returns, for example from GetDiscountActivity. A static reference exposes the most
 * recently created activity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.DiscountEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscountActivity extends BaseActivity implements View.OnClickListener {
	private static DiscountActivity instance;
	
	List<DiscountEntity> discounts = new ArrayList<DiscountEntity>();
	DiscountAdapter adapter;
	private ListView listView;
	private String requestUrl = String.format("%sapi-wallet-bounty", AppConstants.BASE_URL);
	private boolean needReload = false;
	
	public static DiscountActivity getInstance() {
        return instance;
    }

	private void loadDiscounts() {
		HashMap<String, String> params = new HashMap<String, String>();
		AppUtils.addCommonParams(params, requestUrl);

		new JsonResponseHandler(this, new DiscountErrorListener(this)).post(new DiscountResultListener(DiscountActivity.this), requestUrl, params);
	}

	public void setNeedReload(boolean needReload) {
		this.needReload = needReload;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.get_discount) {
			startActivity(new Intent(this, GetDiscountActivity.class));
		} else if(v.getId() == R.id.back_btn) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.discount_list_activity);

		// The list opened last is the one a redeemed code reloads.
		instance = this;
		
		findViewById(R.id.get_discount).setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.discount_list_view);
		adapter = new DiscountAdapter(this, DiscountActivity.this);
		listView.setAdapter(adapter);

		loadDiscounts();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(needReload) {
			// Clearing the flag before loading means one setNeedReload(true) triggers a single
			// fetch, not one per resume.
			needReload = false;

			loadDiscounts();
		}
	}

	@Override
	protected void onDestroy() {
		// Only the activity that still owns the static reference clears it, so destroying an older
		// copy after a newer onCreate leaves the newer one reachable.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
