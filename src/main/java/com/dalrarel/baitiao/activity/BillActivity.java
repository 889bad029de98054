/*
 * Shows the user's account detail records in a list, requested from the server one page at a time.
 * onCreate inflates the layout and calls initView, which wires the back button, attaches a
 * BillAdapter built over the billList field and then starts loadBills. loadBills sends the page
 * number and page size to the query URL and hands the reply to BillResultCallback and failures to
 * BindCardErrorCallback, each of which receives this activity.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.adapter.BillAdapter;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.BillEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillActivity extends BaseActivity implements View.OnClickListener{

	ListView listView;
	LinearLayout noDataView;
	String title;
	/**
	 * Account detail endpoint, built once per instance by appending the path to the base URL.
	 */
	private final String queryUrl = String.format("%sapi-wallet-queryaccountdetails", AppConstants.BASE_URL);
	/**
	 * Only the first page is ever requested here, because page is never changed in this class.
	 */
	private int page = 1;
	private int perPage = 30;
	/**
	 * The adapter is constructed with this same list object, so it must already exist when
	 * initView runs.
	 */
	List<BillEntity> billList = new ArrayList<BillEntity>();
	BillAdapter adapter;
	
	private void initView(){
		findViewById(R.id.back_btn).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.bill_listview);
		this.findViewById(R.id.back_btn).setOnClickListener(this);
		noDataView = (LinearLayout) findViewById(R.id.no_data_view);
		adapter = new BillAdapter(billList, this);
		listView.setAdapter(adapter);
		// The request is sent only after the adapter is attached.
		loadBills();
	}
	
	private void loadBills() {
		Map<String, String> params = new HashMap<String, String>();
		// Both values go to the server as strings, for example "1" and "30".
		params.put("page", page+"");
		params.put("perpage", perPage+"");
		// Common request parameters are added once the page parameters are in place, and the
		// target URL is passed along with them.
		AppUtils.addCommonParams(params, queryUrl);
		JsonResponseHandler handler = new JsonResponseHandler(this, new BindCardErrorCallback(this));
		handler.post(new BillResultCallback(this), queryUrl, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_activity);
		initView();
	}



	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn){
			finish();
		}
		
	}

}
