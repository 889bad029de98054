/*
 * Shows a single-level picker of banks, provinces or cities, chosen by the "type" extra. The pick
 * is written either to preferences or to the live BindBankCardActivity and CreditCardConfirm
 * instances. Provinces and cities come from a bundled text asset parsed as JSON: array "p" holds
 * provinces and object "c" holds city arrays keyed by province name. Banks are requested from the
 * wallet bank endpoint, and the response goes to a listener given this activity. A
 * non-municipality province relaunches this activity in city mode with flag 1, and the
 * "isFromInfo"/"request_type" extras choose which preference keys receive the picks.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.BankEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	List<String> names;
	String type;
	private JSONArray provinceCities;
	private TextView titleText;
	private String requestType = "default";

	/**
	 * Returns "" when the asset cannot be opened. init then fails to parse it, logs the
	 * JSONException and leaves the list without an adapter.
	 */
	public static String readAsset(Context context, String fileName) {
		AssetManager am = context.getAssets();
		String jsonStr = "";
		try {
			jsonStr = readStream(am.open(fileName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Concatenates lines without their terminators, so the text comes back on one line. That is
	 * enough for JSON, where newlines are only whitespace. The reader is closed in finally, and
	 * close errors are ignored.
	 */
	private static String readStream(InputStream is) {
		BufferedReader reader = null;
		String line = "";
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return sb.toString();
	}

	private void init() {
		ListView listView = (ListView) findViewById(R.id.list_view);
		titleText = (TextView) findViewById(R.id.choice_title);
		Intent intent = this.getIntent();
		type = intent.getStringExtra("type");
		// flag is 1 only when this screen was opened from the province step, and onKeyDown uses it
		// to block leaving the city list.
		flag=intent.getIntExtra("flag", 0);
		this.fromInfo=intent.getBooleanExtra("isFromInfo", false);
		if(this.fromInfo){
			// request_type is read only for fromInfo launches; otherwise it stays "default", which
			// matches none of the preference branches.
			requestType=intent.getStringExtra("request_type");
		}
		
		if (type.equals("bankName")) {
			// The bank list starts empty and its adapter is attached before loadBanks sends the
			// request.
			banks = new ArrayList<BankEntity>();
			adapter = new ChoiceAdapter(this, this);
			
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(this);
			loadBanks();
		} else {

			String jsonStr = readAsset(this, "provice_city.txt");
			JSONObject resultData = null;
			try {
				resultData = new JSONObject(jsonStr);

				if (type.equals("city")) {
					String pro = intent.getStringExtra("content");
					JSONObject cData = resultData.getJSONObject("c");
					// The "content" extra must be a province name that is a key in "c";
					// getJSONArray throws JSONException otherwise, which is caught below.
					provinceCities = cData.getJSONArray(pro);
					titleText.setText("请选择市区");
				} else if (type.equals("province")) {

					provinceCities = resultData.getJSONArray("p");
					titleText.setText("请选择省市");
				} else if (type.equals("bankName")) {
					titleText.setText("请选择银行");
				}

				names = new ArrayList<String>();

				for (int i = 0; i < provinceCities.length(); i++) {
					// onItemClick later reads names by list position to get the picked text.
					String name = (String) provinceCities.get(i);
					names.add(name);

				}

				adapter = new ChoiceAdapter(this, this);
				
				listView.setAdapter(adapter);

				listView.setOnItemClickListener(this);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private int flag = 0;

	List<BankEntity> banks;

	private boolean fromInfo = false;

	private void loadBanks() {
		HashMap<String, String> params = new HashMap<String, String>();
		
		// Common parameters are added to the posted map itself, keyed to the bank URL.
		AppUtils.addCommonParams(params, bankUrl);

		JsonResponseHandler handler = new JsonResponseHandler(
				this,
				new ChoiceErrorListener(this));

		handler.post(new ChoiceBankListener(this), this.bankUrl, params);
	}

	private String bankUrl = String.format("%sapi-wallet-bank",
			AppConstants.BASE_URL);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_activity);
		this.init();
	}

	ChoiceAdapter adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (type.equals("city")) {
			// A picked city goes either to the preference key for the current request_type or to
			// BindBankCardActivity. There it is appended after the province text with three
			// spaces, giving "P   C".
			String city = names.get(position);
			if(this.fromInfo){
				if(requestType.equals("basic")){
					PreferenceUtils.putString(this, "basic_city", city);
					
				}else if(requestType.equals("profession")){
					PreferenceUtils.putString(this, "profession_city", city);
					
				}else if(requestType.equals("student")){
					PreferenceUtils.putString(this, "student_city", city);
				}
			}else{
				BindBankCardActivity.getInstance().getBankLocation().append("   "+city);
				BindBankCardActivity.getInstance().setCity(city);
				
				}
			this.finish();
		} else if (type.equals("province")) {
			String pro = names.get(position);

			Intent intent = new Intent(ChoiceActivity.this,
					ChoiceActivity.class);
			intent.putExtra("type", "city");
			intent.putExtra("content", pro);
			
			if(this.fromInfo){
				if(requestType.equals("basic")){
					intent.putExtra("isFromInfo", true);
					intent.putExtra("request_type", "basic");
					PreferenceUtils.putString(this, "basic_pro", pro);
					
				}else if(requestType.equals("profession")){
					// The non-short-circuit | evaluates all four comparisons, but the result
					// equals ||. It is true only for the four listed municipality names.
					boolean justOne = pro.equals("北京市")
					| pro.equals("天津市") | pro.equals("上海市") | pro.equals("重庆市");
					intent.putExtra("isFromInfo", true);
					AppLog.logInfoWithTag("dododw", pro);
					// A municipality has no separate city step, so its name is stored as both
					// province and city and the picker closes.
					if(justOne){
						
						PreferenceUtils.putString(this, "profession_pro", pro);
						PreferenceUtils.putString(this, "profession_city", pro);
						
						finish();
					}else{
						PreferenceUtils.putString(this, "profession_pro", pro);
						intent.putExtra("request_type", "profession");
					}
					
				}else if(requestType.equals("student")){
					intent.putExtra("isFromInfo", true);
					boolean justOne = pro.equals("北京市")
							| pro.equals("天津市") | pro.equals("上海市") | pro.equals("重庆市");
					if(justOne){
						PreferenceUtils.putString(this, "student_pro", pro);
						PreferenceUtils.putString(this, "student_city", pro);
						finish();
					}else{
						intent.putExtra("request_type", "student");
						PreferenceUtils.putString(this, "student_pro", pro);
						
					}
				}
			}else{
				
				// Outside the info flow, the province replaces the bank-location text, and the
				// city pick later appends to it.
				BindBankCardActivity.getInstance().getBankLocation().setText("");
				BindBankCardActivity.getInstance().getBankLocation().setText(pro);
				BindBankCardActivity.getInstance().setProvince(pro);
			}
			
			// For example, "上海市" makes justOne true and the screen closes. Any other province
			// opens a city list for it.
			boolean justOne = pro.equals("北京市")
					| pro.equals("天津市") | pro.equals("上海市") | pro.equals("重庆市");

			// Municipalities have no city level, so the city list is skipped for them
			if (!(justOne)) {
				// flag 1 marks the child city screen, so its back key is refused until a city is
				// picked.
				intent.putExtra("flag", 1);
				this.startActivity(intent);
				this.overridePendingTransition(R.anim.in_from_right,
						R.anim.left_out);
				this.finish();
			} else {
				// A municipality is its own city.
				if (this.fromInfo && requestType.equals("basic")) {
					PreferenceUtils.putString(this, "basic_city", pro);
				} else if (!this.fromInfo) {
					BindBankCardActivity.getInstance().setCity(pro);
				}
				this.finish();
			}

		} else if (type.equals("bankName")) {
			
			// Each live target that exists receives the bank, so both screens can be updated by
			// one pick. Only BindBankCardActivity also gets the bank code.
			if( BindBankCardActivity.getInstance()!=null){
				BindBankCardActivity.getInstance().getBankText().setText(banks.get(position).getBank_name());
				BindBankCardActivity.getInstance().setBankCode(banks.get(position).getBank_code());
			}
			if(CreditCardConfirm.getInstance() !=null){
				CreditCardConfirm.getInstance().getBankName().setText(banks.get(position).getBank_name());
			}
			this.finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed without calling super, so a city list opened from the province step
			// cannot be closed without a choice.
			if (flag == 1) {
				Toast.makeText(ChoiceActivity.this, "请选择市", Toast.LENGTH_SHORT)
						.show();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
