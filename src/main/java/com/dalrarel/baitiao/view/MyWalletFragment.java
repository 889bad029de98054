/*
 * Shows the signed-in user's wallet summary and sends its buttons to the wallet screens. When the
 * view is created, onViewCreated binds the text views and click targets and then calls
 * requestInfo. requestInfo posts the stored uid to the wallet endpoint and writes the parsed
 * WalletEntity into those views. Later refreshes happen only in onResume, and only after other
 * code has called setUpdateFlag(true). The flag is static, so one call affects whichever instance
 * resumes next.
 */
package com.dalrarel.baitiao.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.BillActivity;
import com.dalrarel.baitiao.activity.ChangeWalletActivity;
import com.dalrarel.baitiao.activity.ChargeActivity;
import com.dalrarel.baitiao.activity.DiscountActivity;
import com.dalrarel.baitiao.activity.FenqiActivity;
import com.dalrarel.baitiao.activity.ImproveInfoActivity;
import com.dalrarel.baitiao.activity.WithdrawsCashActivity;
import com.dalrarel.baitiao.activity.bankCardDetailActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.WalletEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.e.b.b_2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * @说明：我的钱包页面
 */
public class MyWalletFragment extends Fragment implements View.OnClickListener{
	SimpleDraweeView profileView;
	TextView todayIncomText;
	TextView incomeSumText;
	TextView investSumText;
	TextView balanceText;
	TextView balanceEarning;
	/**
	 * Holds the last wallet response. It is null until the first request succeeds and is replaced
	 * by each later one.
	 */
	WalletEntity walletEntity;
	private ImageButton ibtPay;
	/**
	 * Resolves to AppConstants.BASE_URL followed by api-wallet-index. It is passed both to
	 * addCommonParams and as the post target.
	 */
	private final String WALLET_URL = String.format("%sapi-wallet-index", AppConstants.BASE_URL);
	/**
	 * Static, so it outlives any single fragment instance; onResume clears it before the reload
	 * starts.
	 */
	private static boolean updateFlag = false;

	/**
	 * Builds the request from the uid saved in preferences, lets AppUtils.addCommonParams add to
	 * the same map for this URL, and posts it. A failure opens a prompt dialog, and a success
	 * fills the views.
	 */
	private void requestInfo(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtils.getString2(getActivity(), "uid"));
		AppUtils.addCommonParams(params,WALLET_URL);
		JsonResponseHandler responseHandler = new JsonResponseHandler(getActivity(),new ErrorMessageCallback() {
			
			@Override
			public void showError(String msg) {
				// The error path shows the handler's message in a dialog titled 提示, and the wallet
				// views keep their previous text.
				PromptDialog dialog = new PromptDialog(getActivity(), "提示");
				dialog.show();
				dialog.setContent(msg);
				
			}
		});
		responseHandler.post(new ResultCallback() {
			
			@Override
			public void displayResult(int code, String data) {
				System.out.println("data"+data);
				// Each amount is shown as the string the server sent, prefixed with ¥; no number
				// parsing happens here.
				walletEntity = JSON.parseObject(data, WalletEntity.class);
				todayIncomText.setText(String.format("¥%s", walletEntity.getYesterday_income()));
				incomeSumText.setText(String.format("¥%s", walletEntity.getAccrued_income()));
				balanceText.setText(String.format("¥%s", walletEntity.getBalance()));
				// The balance is also saved under the preference key balance, so the latest value
				// stays readable from preferences.
				PreferenceUtils.putString(getActivity(), "balance", walletEntity.getBalance());
				investSumText.setText(String.format("¥%s", walletEntity.getInvest_amount()));
				// The avatar comes from preferences rather than from this response, so it reflects
				// whatever was stored last.
				profileView.setImageURI(Uri.parse(PreferenceUtils.getString2(getActivity(), "avatar")));
				System.out.println("------------" + walletEntity.getBalance());
		        if (walletEntity.getBalance() != null) {
		            System.out.println("------------" + walletEntity.getBalance().split("/.")[0].length());
		        }
		        // The earning line depends on the position of the decimal point. For "99.50" the
		        // point is at index 2, which is below 3, so the under-100 notice appears. For
		        // "100.00" the point is at index 3, so yesterday's bonus is shown instead. A
		        // balance with no point leaves the line unchanged.
		        if (walletEntity.getBalance() != null && walletEntity.getBalance().contains(".")) {
		            int point = walletEntity.getBalance().indexOf(".");
		            if (point < 3) {
		                balanceEarning.setText("余额不足100元，暂无收益");
		            }else {
		            	balanceEarning.setText(String.format("余额昨日收益:¥%s", walletEntity.getYestoday_bonus()));
		            }
		        }
				
			}
		},WALLET_URL, params);
	}
	public static void setUpdateFlag(boolean update) {
		updateFlag = update;
	}
	@Override
	public void onClick(View v) {
		// Withdraw, charge and bank card open only when AppUtils.checkWalletStatus allows it for
		// this activity. Bill, discount, the setting button, profile and wallet change open
		// without that check.
		if (v.getId() == R.id.tixian) {
			if (AppUtils.checkWalletStatus(getActivity())) {
				Intent intent=new Intent(getActivity(),WithdrawsCashActivity.class);
				startActivity(intent);
			}

		} else if (v.getId() == R.id.charge_btn) {
			if (AppUtils.checkWalletStatus(getActivity())) {
				Intent intent = new Intent(getActivity(), ChargeActivity.class);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.bill_btn) {
			Intent intent = new Intent(getActivity(), BillActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.card_btn) {
			PreferenceUtils.getString2(getActivity(), "wallet_status");
			if (AppUtils.checkWalletStatus(getActivity())) {
				Intent intent = new Intent(getActivity(), bankCardDetailActivity.class);
				getActivity().startActivity(intent);
			}
		} else if (v.getId() == R.id.discount_btn) {
			Intent intent = new Intent(getActivity(), DiscountActivity.class);
			getActivity().startActivity(intent);
		} 
		else if (v.getId() == R.id.setting_btn) {
			// The setting_btn view, held as ibtPay, opens FenqiActivity.
			Intent intent = new Intent(getActivity(), FenqiActivity.class);
			getActivity().startActivity(intent);
		} else if (v.getId() == R.id.profile) {
			Intent intent = new Intent(getActivity(), ImproveInfoActivity.class);
			// Hands the stored avatar and an isChangeProfile extra of true to ImproveInfoActivity.
			intent.putExtra("profile", PreferenceUtils.getString2(getActivity(), "avatar"));
			intent.putExtra("isChangeProfile", true);
			startActivity(intent);
		}else if (v.getId() == R.id.change_btn) {
			Intent intent = new Intent(getActivity(), ChangeWalletActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.my_wallet_fragment, container, false);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		b_2.b("myWalletFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		b_2.a("myWalletFragment");
		System.out.println("----myWalletFragment------"+PreferenceUtils.getBooleanWithDefault(getActivity(), "showSecurityView", false));
		// The flag is consumed before the request, so each setUpdateFlag(true) causes one reload.
		// The first load comes from onViewCreated, not from here.
		if(updateFlag){// 重新加载钱包信息
			System.out.println("------update---");
			updateFlag = false;
			requestInfo();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		profileView = (SimpleDraweeView) view.findViewById(R.id.profile);
		todayIncomText = (TextView) view.findViewById(R.id.today_income);
		incomeSumText = (TextView) view.findViewById(R.id.income_sum);
		investSumText = (TextView) view.findViewById(R.id.invest_sum);
		balanceText = (TextView) view.findViewById(R.id.balance_text);
		balanceEarning = (TextView) view.findViewById(R.id.balance_earning_text);
		// ibtPay is the setting_btn view and shares this fragment as its click listener with the
		// other buttons.
		ibtPay = (ImageButton) view.findViewById(R.id.setting_btn);
		profileView.setOnClickListener(this);
		// Shows the cached avatar immediately, before the wallet request returns.
		profileView.setImageURI(Uri.parse(PreferenceUtils.getString2(getActivity(), "avatar")));
		view.findViewById(R.id.tixian).setOnClickListener(this);
		view.findViewById(R.id.charge_btn).setOnClickListener(this);
		view.findViewById(R.id.bill_btn).setOnClickListener(this);
		view.findViewById(R.id.card_btn).setOnClickListener(this);
		view.findViewById(R.id.discount_btn).setOnClickListener(this);
		ibtPay.setOnClickListener(this);
		view.findViewById(R.id.change_btn).setOnClickListener(this);
		// Runs once for each created view, whatever the value of updateFlag.
		requestInfo();
	}
	
	
}
