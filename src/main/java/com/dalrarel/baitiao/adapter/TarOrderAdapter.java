/*
 * Binds tour orders into list rows and drives their payment actions. bindView reads the order
 * status and approval status to label the status text and two buttons and to attach click
 * listeners. Full-pay and installment clicks call requestSwitchPayment, whose PayResultCallback
 * opens PaymentActivity through startPayment on a "success" state. Zero-down clicks call
 * requestZeroFirstPay, whose ZeroPayResultCallback reloads orders through the TarOrderActivity
 * instance. The static nested listeners and callbacks reach the adapter through an explicit
 * reference, which gives them its context and private request methods.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.activity.TarOrderActivity;
import com.dalrarel.baitiao.activity.TravelDetailedListActivity;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.SubmitOrderEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游玩订单列表
 */
public class TarOrderAdapter extends BaseListAdapter {

	/**
	 * Used to start activities and build dialogs, and cast to Activity for the switch-payment
	 * request, so that path needs an Activity.
	 */
	Context context;
	// 游玩（切换支付方式）
	private String switchPaymentUrl = AppConstants.BASE_URL
			+ "api-tour-switchpayment";
	// 游玩(零首付)
	private String zeroFirstPayUrl = AppConstants.BASE_URL
			+ "api-tour-ZeroFirstPay";

	public TarOrderAdapter(AbsListView listView, List<SubmitOrderEntity> data,
			Context cont) {
		super(listView, data, R.layout.activity_tarorder_item);
		if (context == null) {
			this.context = cont;
		}
	}

	/**
	 * Each row object is cast to SubmitOrderEntity; any other type throws ClassCastException.
	 */
	@Override
	public void convert(ItemViewHolder holder, Object o, boolean loadImage) {
		SubmitOrderEntity entity = (SubmitOrderEntity) o;
		bindView(holder, entity, loadImage);
	}

	public void bindView(ItemViewHolder holder, final SubmitOrderEntity entity,
			boolean loadImage) {
		// The base class binding runs first, then the order fields below are set.
		super.convert(holder, entity, loadImage);

		// 订单日期和id
		holder.setText(R.id.tv_chuxingriqi, entity.getDate() + "出发");
		holder.setText(R.id.tv_order_id, "订单号：" + entity.getOrder_id());

		// Default labels; the status branches below may relabel or hide these buttons.
		holder.setText(R.id.btn, "全额支付");
		Button btnQB = (Button) holder.getView(R.id.btn);
		holder.setText(R.id.btn_fenqi, "分期支付");
		Button btnFQ = (Button) holder.getView(R.id.btn_fenqi);
		holder.setText(R.id.title, entity.getSubject());
		holder.setText(R.id.money, "¥" + entity.getSpend());

		// Status 0 is unpaid and 1 is paid; any other status sets no status text and attaches no
		// listeners.
		switch (entity.getStatus()) {
		case 0:// 未支付
			holder.setText(R.id.tv_staus, "待支付");
			holder.getView(R.id.btn).setVisibility(View.VISIBLE);// 全额支付
			// 用户选择全额支付
			holder.setOnClickListener(R.id.btn,
					new FullPayClickListener(this, entity));

			// For unpaid orders, approval status picks the installment button. 0 opens the
			// installment application screen, 1 and 3 show a non-clickable label, and 2 offers
			// zero-down or installment payment.
			switch (entity.getApproval_status()) {
			case 0:// 申请分期
					// 可以点击申请分期
				holder.getView(R.id.btn_fenqi).setVisibility(View.VISIBLE);
				holder.setText(R.id.btn_fenqi, "申请分期");
				holder.setOnClickListener(R.id.btn_fenqi,
						new TravelDetailClickListener(this, entity));
				break;
			case 1:// 分期审核中

				holder.getView(R.id.btn_fenqi).setVisibility(View.VISIBLE);
				holder.setText(R.id.btn_fenqi, "分期审核中");
				// Clickable, focusable and pressed are cleared so the under-review label does not
				// act as a button.
				holder.getView(R.id.btn_fenqi).setClickable(false);
				holder.getView(R.id.btn_fenqi).setFocusable(false);
				holder.getView(R.id.btn_fenqi).setPressed(false);

				break;
			case 2:// 分期通过

				// Only the exact strings "0" and "0.00" count as zero down payment; "0.0", for
				// example, takes the installment branch below.
				if ("0".equals(entity.getFirst_pay())
						|| "0.00".equals(entity.getFirst_pay())) {

					// 零首付
					holder.getView(R.id.btn_fenqi).setVisibility(View.VISIBLE);
					holder.setText(R.id.btn_fenqi, "零首付");
					holder.getView(R.id.btn_fenqi).setOnClickListener(
							new ZeroPayClickListener(this, entity));

					// Full payment is hidden for zero-down orders, and the break leaves the inner
					// switch before the installment setup.
					holder.getView(R.id.btn).setVisibility(
							View.INVISIBLE);
					break;
				}

				holder.getView(R.id.btn_fenqi).setVisibility(View.VISIBLE);
				holder.setText(R.id.btn_fenqi, "分期支付");
				holder.getView(R.id.btn_fenqi).setOnClickListener(
						new InstallmentClickListener(this, entity));
				break;
			case 3:// 分期拒绝
				holder.getView(R.id.btn_fenqi).setVisibility(View.VISIBLE);
				holder.setText(R.id.btn_fenqi, "分期拒绝");
				holder.getView(R.id.btn_fenqi).setClickable(false);
				holder.getView(R.id.btn_fenqi).setFocusable(false);
				holder.getView(R.id.btn_fenqi).setPressed(false);

				break;
			default:
				break;
			}
			break;
		case 1:// 已支付
			holder.setText(R.id.tv_staus, "已支付");
			holder.getView(R.id.btn_fenqi).setVisibility(View.INVISIBLE);
			holder.getView(R.id.btn).setVisibility(View.VISIBLE);
			// For paid orders the button is a trip-status label, and its listener only logs.
			holder.setOnClickListener(R.id.btn, new MissClickListener(this));
			// Today is formatted as yyyy-MM-dd and compared with the order date by
			// DateUtils.isDateBefore. When it reports today as earlier, the trip is upcoming.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String currentTime = sdf.format(new Date());
			if (DateUtils.isDateBefore(currentTime, entity.getDate())) {// 未出行
				AppLog.logInfo(sdf.format(new Date()));
				holder.setText(R.id.btn, "待出行");
			} else {
				holder.setText(R.id.btn, "已出行");
			}
			break;

		default:
			break;
		}
	}

	// 零首付申请
	private void requestZeroFirstPay(String pkLoanapply, String order_id) {
		// Sends order_id and pkLoanapply, then AppUtils.addCommonParams adds the shared parameters
		// for this URL.
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order_id);
		params.put("pkLoanapply", pkLoanapply);

		AppUtils.addCommonParams(params, zeroFirstPayUrl);

		// Failures are shown in a PromptDialog through ErrorDialogCallback, and the handler is
		// tied to the current TarOrderActivity instance rather than to context.
		JsonResponseHandler jsonHandler = new JsonResponseHandler(
				TarOrderActivity.getInstance(), new ErrorDialogCallback(this)); // 显示错误信息（网络请求错误回调）
		jsonHandler.post(new ZeroPayResultCallback(this), zeroFirstPayUrl,
				params);
	}

	private void requestSwitchPayment(SubmitOrderEntity entity, String type,
			String order_id) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("order_id", order_id);
		// "1" requests full payment and "2" installments; any other type sends only the order id.
		if (type.equals("1")) {
			params.put("switchpayment", "1"); // 切换为全额
		} else if (type.equals("2")) {
			params.put("switchpayment", "2"); // 切换为分期

		}
		AppUtils.addCommonParams(params, switchPaymentUrl);

		// Unlike requestZeroFirstPay, no ErrorDialogCallback is attached, and context is cast to
		// Activity.
		JsonResponseHandler jsonHandler = new JsonResponseHandler(
				(Activity) context, false);
		jsonHandler.post(new PayResultCallback(this, type, entity),
				switchPaymentUrl, params, false);
	}

	// 跳转支付页面
	private void startPayment(SubmitOrderEntity entity, String type) {
		// Hands PaymentActivity the type plus the amounts and ids from the entity; is_tour is
		// always true from this adapter.
		Intent intent = new Intent(context, PaymentActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("amount", entity.getSpend());
		intent.putExtra("order_id", entity.getOrder_id());
		intent.putExtra("first_pay", entity.getFirst_pay());
		intent.putExtra("total_amount", entity.getTotal_amount());
		intent.putExtra("pkLoanapply", entity.getPkLoanapply());

		intent.putExtra("is_tour", true);
		context.startActivity(intent);
	}

	/**
	 * Carries the payment type and order from the click to the response, so startPayment receives
	 * them.
	 */
	static class PayResultCallback implements ResultCallback {
		final TarOrderAdapter adapter;
		final String type;
		final SubmitOrderEntity entity;

		PayResultCallback(TarOrderAdapter tarOrderAdapter, String paymentType,
				SubmitOrderEntity orderEntity) {
			adapter = tarOrderAdapter;
			type = paymentType;
			entity = orderEntity;
		}

		@Override
		public void displayResult(int code, String result) {

			// The response is parsed with fastjson. Only a state of "success" continues, and code
			// is not read.
			JSONObject json = JSONObject.parseObject(result);
			String state = json.getString("state");
			if ("success".equals(state)) {
				// Each type is passed on unchanged to PaymentActivity; types other than "1" and
				// "2" do nothing.
				if (type.equals("1")) {
					adapter.startPayment(entity, "1");

				} else if (type.equals("2")) {
					adapter.startPayment(entity, "2");
				}

			}
		}
	}

	// 全款支付
	static class FullPayClickListener implements android.view.View.OnClickListener {
		final TarOrderAdapter adapter;
		final SubmitOrderEntity entity;

		FullPayClickListener(TarOrderAdapter tarOrderAdapter,
				SubmitOrderEntity orderEntity) {
			adapter = tarOrderAdapter;
			entity = orderEntity;
		}

		@Override
		public void onClick(View v) {
			// Asks the server to switch the order to full payment; PaymentActivity opens only once
			// that reports success.
			adapter.requestSwitchPayment(entity, "1", entity.getOrder_id());
		}
	}

	// 分期支付
	static class InstallmentClickListener implements android.view.View.OnClickListener {
		final TarOrderAdapter adapter;
		final SubmitOrderEntity entity;

		InstallmentClickListener(TarOrderAdapter tarOrderAdapter,
				SubmitOrderEntity orderEntity) {
			adapter = tarOrderAdapter;
			entity = orderEntity;
		}

		@Override
		public void onClick(View v) {
			// Same flow as full payment but with type "2", for installments.
			adapter.requestSwitchPayment(entity, "2", entity.getOrder_id());
		}
	}

	// 零首付
	static class ZeroPayClickListener implements android.view.View.OnClickListener {
		final TarOrderAdapter adapter;
		final SubmitOrderEntity entity;

		ZeroPayClickListener(TarOrderAdapter tarOrderAdapter,
				SubmitOrderEntity orderEntity) {
			adapter = tarOrderAdapter;
			entity = orderEntity;
		}

		@Override
		public void onClick(View v) {
			// Sends the loan application key and order id; the result reloads the order list
			// instead of opening a payment screen.
			adapter.requestZeroFirstPay(entity.getPkLoanapply(),
					entity.getOrder_id());
		}
	}

	// 申请分期按钮
	static class TravelDetailClickListener implements android.view.View.OnClickListener {
		final TarOrderAdapter adapter;
		final SubmitOrderEntity entity;

		TravelDetailClickListener(TarOrderAdapter tarOrderAdapter,
				SubmitOrderEntity orderEntity) {
			adapter = tarOrderAdapter;
			entity = orderEntity;
		}

		@Override
		public void onClick(View v) {
			// 跳入订单详情
			Intent intent = new Intent(adapter.context,
					TravelDetailedListActivity.class);
			// Passes the subject as the screen title, the order date under the key "data", the
			// spend as price and the tour id as productid.
			intent.putExtra("titleName", entity.getSubject());
			intent.putExtra("order_id", entity.getOrder_id());// 订单ID

			intent.putExtra("data", entity.getDate());// 日期

			String order = entity.getSpend();
			AppLog.logError("order1:" + order);

			AppLog.logError("order2:" + order);
			intent.putExtra("price", order);
			intent.putExtra("productid", entity.getTour_id());

			adapter.context.startActivity(intent);
		}
	}

	/**
	 * Attached to the paid-order status button, so a click does nothing beyond logging.
	 */
	static class MissClickListener implements android.view.View.OnClickListener {
		final TarOrderAdapter adapter;

		MissClickListener(TarOrderAdapter tarOrderAdapter) {
			adapter = tarOrderAdapter;
		}

		@Override
		public void onClick(View v) {
			AppLog.logInfo("miss");
		}
	}

	static class ErrorDialogCallback implements ErrorMessageCallback {
		final TarOrderAdapter adapter;

		ErrorDialogCallback(TarOrderAdapter tarOrderAdapter) {
			adapter = tarOrderAdapter;
		}

		@Override
		public void showError(String message) {

			// Shows the dialog, then sets the error message from the failed zero-down request as
			// its content.
			PromptDialog dialog = new PromptDialog(adapter.context, "提示");
			dialog.show();
			dialog.setContent(message);
		}
	}

	static class ZeroPayResultCallback implements ResultCallback {
		final TarOrderAdapter adapter;

		ZeroPayResultCallback(TarOrderAdapter tarOrderAdapter) {
			adapter = tarOrderAdapter;
		}

		@Override
		public void displayResult(int code, String result) {
			// Whatever the code or result, the result is logged, orders are reloaded through
			// TarOrderActivity's instance and the adapter is notified.
			AppLog.logInfo(result);

			TarOrderActivity.getInstance().loadOrders();
			adapter.notifyDataSetChanged();
		}
	}
}
