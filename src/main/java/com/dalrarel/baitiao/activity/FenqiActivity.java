/*
 * Fetches the user's repayment record with a POST and renders it as amount, total, due date and a
 * pay button. onCreate inflates the layout, binds views through ButterKnife, then requestData
 * sends the request with listeners that receive this activity. updateView reads only repayment and
 * picks a paid-off, on-time or overdue layout. refresh reissues the same request, and a static
 * reference exposes the first live activity.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.HuankuanChaXunEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class FenqiActivity extends BaseActivity {
	private static FenqiActivity instance = null;
	private String requestUrl = String.format("%sapi-tour-QueryPkContract", AppConstants.BASE_URL);
	HuankuanChaXunEntity repayment = null;




	@Bind(R.id.tv_huankuane)
	TextView tvHuankuane;

	@Bind(R.id.tv_money)
	TextView tvMoney;

	@Bind(R.id.tv_zongjinge)
	TextView tvZongjinge;

	@Bind(R.id.btn)
	Button btn;

	@Bind(R.id.tv_yuqi)
	TextView tvYuqi;

	@Bind(R.id.riqi)
	TextView riqi;


	public static FenqiActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An existing reference is kept, so a second copy created while the first lives does not
		// replace it; onDestroy clears it only for the owner.
		if (instance == null) {
			instance = this;
		}

		setContentView(R.layout.activity_fenqi);

		// Binding must follow setContentView, because the required views are looked up in the
		// inflated layout.
		ButterKnife.bind(this);

		initData();
	}


	@Override
	protected void onDestroy() {
		ButterKnife.unbind(this);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void initData() {
		repayment = new HuankuanChaXunEntity();
		requestData();
	}

	/**
	 * 接口请求
	 */
	private void requestData() {
		HashMap<String, String> params = new HashMap<String, String>();
		AppUtils.addCommonParams(params, requestUrl);

		new JsonResponseHandler(this, new FenqiErrorListener(this))
				.post(new FenqiResultListener(this), requestUrl, params);
	}


	/**
	 * 更新界面
	 */
	final void updateView() {
		// A balance of exactly "0" marks the plan as settled: the amount label is hidden, and the
		// button is greyed and made unclickable, with no listener set in this branch.
		if ("0".equals(repayment.getBalance())) {
			tvHuankuane.setVisibility(View.GONE);
			tvMoney.setText("无债一身轻");
			tvYuqi.setVisibility(View.VISIBLE);
			tvYuqi.setText("已完成本月还款计划");
			tvYuqi.setTextColor(super.getResources().getColor(R.color.white));
			riqi.setText("");
			tvZongjinge.setText("0.00");
			btn.setBackgroundColor(super.getResources().getColor(R.color.m_divider_color));
			btn.setClickable(false);
		} else {
			btn.setClickable(true);
			if ("".equals(repayment.getReceiptdate())) {
				riqi.setText("");
			} else {
				try {
					// substring(5) drops the leading year and separator; a timestamp is formatted
					// as yyyy-MM-dd, cut to MM-dd such as "03-15", and becomes "03月15日".
					if(repayment.getReceiptdate().contains("-")){//获取格式为“yyyy-MM-dd”的日期
						riqi.setText(AppUtils.formatChineseDate(repayment.getReceiptdate()).substring(5));
					}else{//获取时间戳
						riqi.setText(new SimpleDateFormat("yyyy-MM-dd")
								.format(Long.parseLong(repayment.getReceiptdate())).substring(5).replace("-", "月")+"日");
					}
				} catch (NumberFormatException e) {
					// A receipt date that is neither dashed nor numeric leaves the date label with
					// its previous text.
					e.printStackTrace();
				}
			}
			// A current time before the receipt date counts as on time: the overdue notice becomes
			// invisible but keeps its space, and the button gets the payment listener; otherwise
			// the penalty is shown and the other pay listener is attached.
			if (DateUtils.isDateBefore(repayment.getCurrentTime(), repayment.getReceiptdate())) {
				AppLog.logInfo("huankuanChaXunEntity.getCurrentTime()=" + repayment.getCurrentTime() + " huankuanChaXunEntity.getReceiptdate()=" + repayment.getReceiptdate());
				if("0".equals(repayment.getAmount())){
					tvMoney.setText("0");
				}else{
					tvMoney.setText(repayment.getAmount());
				}
				tvYuqi.setVisibility(View.INVISIBLE);
				tvZongjinge.setText(repayment.getBalance());
				btn.setOnClickListener(new FenqiPaymentClickListener(FenqiActivity.this));

			} else {
				if("0".equals(repayment.getAmount())){
					tvMoney.setText("0");
				}else{
					tvMoney.setText(repayment.getAmount());
				}
				tvYuqi.setVisibility(View.VISIBLE);
				tvYuqi.setText("逾期还款罚息" + repayment.getArPenalty() + "元");
				tvZongjinge.setText(repayment.getBalance());
				btn.setOnClickListener(new FenqiPayClickListener(FenqiActivity.this));

			}
		}
	}


	@OnClick(R.id.tx_back)
	void back(){
		finish();
	}

	/**
	 * 刷新
	 */
	public void refresh(){
		requestData();
	}
}
