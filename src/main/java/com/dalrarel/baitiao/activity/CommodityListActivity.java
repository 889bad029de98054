/*
 * Shows an order confirmation list for goods passed in from the shopping cart as JSON, with a
 * header for the delivery address and a footer with a points checkbox. onCreate parses the "list"
 * extra into cartGoods, posts it to the shopping confirm endpoint and requests the default
 * address, handing this activity to the callback objects. The totals methods read the shared
 * orderGroups list and write the amount into moneyView. distributePoints splits pointsRate by each
 * item's share of totalAmount, so updateDownPaymentTotal must have run on the current groups
 * first. submitOrder then posts every item together with the chosen address.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.CommodityOrderAdapter;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import shopping.util.RequestUrls;
import shopping.bean.Address;
import shopping.bean.OrderGroup;
import shopping.bean.ShoppingCartGoods;

public class CommodityListActivity extends Activity {
	TextView bgView;// 背景
	TextView personNameView;
	TextView personPhoneView;
	TextView personAddressView;
	TextView emptyAddressView;
	private TextView moneyView;
	private TextView payView;
	LinearLayout addressLayout;
	private ListView listView;
	TextView scoreView;
	TextView scoreYuanView;
	LinearLayout scoreLayout;
	ImageView scoreCheckBox;
	CommodityOrderAdapter adapter;
	/**
	 * Passed to the adapter in onCreate and read by every total, points and submit method; each
	 * group's items carry quantity, price, down payment (shoufu), points and coupon values.
	 */
	List<OrderGroup> orderGroups = new ArrayList<OrderGroup>();
	private ArrayList<ShoppingCartGoods> cartGoods;// 从购物车页面传过来的结算商品列表
	/**
	 * Set only by updateDownPaymentTotal, and used by distributePoints as the denominator for each
	 * item's points share.
	 */
	double totalAmount;// 总金额
	Address address;

	private HttpUtils httpUtils;
	/**
	 * Amount after coupons and points, from updatePayTotal; extraAmount is added only when it is
	 * shown.
	 */
	private double payTotal;
	double extraAmount;
	boolean isSubmitting = false;
	/**
	 * Starts at 0, so distributePoints gives every item zero points until a rate is stored here.
	 */
	int pointsRate = 0;// 按金额比例分摊到各商品的积分总数
	/**
	 * Passing through String.valueOf makes BigDecimal round the printed decimal rather than the
	 * binary double, so 2.675 gives 2.68. DecimalFormat then pads to two places, so 3.0 becomes
	 * "3.00".
	 */
	public static String formatPrice(double price) {// 四舍五入保留两位小数
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(price));
		double rounded = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(rounded);
	}

	/**
	 * 提交购物车中选择的商品
	 */
	private void submitCartProducts() {
		RequestParams params = new RequestParams();
		String url;
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// When the intent had no "list" extra, cartGoods is null and only uid and tour_token are
		// posted.
		if (cartGoods != null) {
			int size = cartGoods.size();
			for (int i = 0; i < size; i++) {
				ShoppingCartGoods goods = cartGoods.get(i);
				String goodsId = goods.getProduct_id();
				// Items are keyed by product id, plus ".sku" when a sku id is set; product 12 with
				// sku 5 gives "products[12.5][quantity]". A sku id that is not an integer string
				// throws NumberFormatException.
				if (Integer.valueOf(goods.getSku_id()) != 0) {//选择的颜色尺码id不为0时
					goodsId = goodsId + "." + goods.getSku_id();
				}
				LogUtils.logDebug("actilog", "mListjson=" + new Gson().toJson(cartGoods));
				
				nameValuePairs.add(new BasicNameValuePair("products[" + goodsId + "][quantity]", goods.getQuantity()));
				nameValuePairs.add(new BasicNameValuePair("products[" + goodsId + "][instalments]", goods.getInstalments() + ""));
				nameValuePairs.add(new BasicNameValuePair("products[" + goodsId + "][shoufu]", goods.getShoufu()));
				nameValuePairs.add(new BasicNameValuePair("products[" + goodsId + "][loan_id]", goods.getLoan_id()));
			}
		}
		// uid is read through the application instance and tour_token through this activity; both
		// go into the same body.
		params.addBodyParameter("uid", PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));
		params.addBodyParameter(nameValuePairs);
		params.addBodyParameter("tour_token", PreferenceUtils.getString2(CommodityListActivity.this, "tour_token"));
		url = RequestUrls.buildRequestUrl(CommodityListActivity.this, "/shopping/confirm", params);
		AppLog.logError(url);
		LogUtils.logDebug("actilog", "nameValuePairs=" + nameValuePairs.toString());
		// The response goes to ShoppingListCallback, which holds this activity.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new ShoppingListCallback(this));
	}


	/**
	 * Sums what is paid up front: quantity times shoufu per item, or quantity times the full price
	 * when shoufu is 0. Example: 2 × "50.00" with shoufu 0 gives 100, plus 1 × shoufu 30 gives
	 * 130, shown as "￥ 130.00". Coupons and points are not subtracted here.
	 */
	final void updateDownPaymentTotal(){

		double pay = 0;
		for (int i = 0; i < orderGroups.size(); i++) {
			for (int j = 0; j < orderGroups.get(i).getItems().size(); j++) {

				if (orderGroups.get(i).getItems().get(j).getShoufu() == 0) {
					LogUtils.logDebug("myactivity", "pay1=" + pay);
					// The price is a string and is parsed on each pass; a non-numeric price throws
					// NumberFormatException.
					pay = pay + orderGroups.get(i).getItems().get(j).getQuantity() * Double.parseDouble(orderGroups.get(i).getItems().get(j).getPrice());
				LogUtils.logDebug("myactivity", "pay2=" + pay);
				} else {
					LogUtils.logDebug("myactivity", "pay3=" + pay);
					pay = pay + orderGroups.get(i).getItems().get(j).getQuantity() * orderGroups.get(i).getItems().get(j).getShoufu();
				LogUtils.logDebug("myactivity", "pay4=" + pay);
				}
			}
		}
		totalAmount = pay;
		moneyView.setText("￥ " + formatPrice(totalAmount));
	}

	/**
	 * Each call adds a random whole number from 1000 to 9999 to nonce, so the "_" parameter
	 * changes from request to request.
	 */
	private void requestDefaultAddress() {
		HashMap<String, String> params = new HashMap<String, String>();
		nonce += Math.round(Math.random() * 8999 + 1000);
		params.put("_", nonce+"");
		String url = RequestUrls.buildSignedUrl(CommodityListActivity.this, "/address/default", params);
		AppLog.logError(url);
		AppLog.logError(nonce+"");

		// The response goes to AddressCallback with this activity. Because onResume follows
		// onCreate, this request is sent twice when the screen first opens.
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new AddressCallback(this));

	}

	/**
	 * Starts at a fixed value and only grows, by one random step per address request.
	 */
	double nonce = 201512121043L;
	/**
	 * Posts every item of every group with the address id. Nothing is sent when orderGroups is
	 * empty. address must already be set, because address.getId() is called on it.
	 */
	final void submitOrder() {
		RequestParams params = new RequestParams();
		String url;
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		if (orderGroups != null&&orderGroups.size()>0) {
			for (int i = 0; i < orderGroups.size(); i++) {//遍历订单组
				for (int j = 0; j < orderGroups.get(i).getItems().size(); j++) {//遍历商品

					String goodsId = orderGroups.get(i).getItems().get(j)
							.getProduct_id() + "";
					if (Integer.valueOf(orderGroups.get(i).getItems().get(j)
							.getSku_id()) != 0) {//选择的颜色尺码id不为0时
						goodsId = goodsId + "."
								+ orderGroups.get(i).getItems().get(j)
								.getSku_id();
					}

					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][quantity]", orderGroups
							.get(i).getItems().get(j).getQuantity()
							+ ""));

					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][instalments]", orderGroups
							.get(i).getItems().get(j).getInstalments()+""));

					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][shoufu]", orderGroups
							.get(i).getItems().get(j).getShoufu() + ""));
					// Items paid in full send loan_id 0 whatever loan they hold, which matches the
					// shoufu == 0 rule used by the totals.
					if (orderGroups.get(i).getItems().get(j).getShoufu() == 0) {
						nameValuePairs.add(new BasicNameValuePair(
								"products[" + goodsId + "][loan_id]", 0 + ""));
					} else {
						nameValuePairs.add(new BasicNameValuePair(
								"products[" + goodsId + "][loan_id]", orderGroups
								.get(i).getItems().get(j).getLoan_id() + ""));
					}

					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][points]", orderGroups
							.get(i).getItems().get(j).getPoints() + ""));
					// coupon_code is sent only when present, but coupon_part_amount is always
					// sent.
					if (orderGroups.get(i).getItems().get(j).getCoupon_code()!=null){
						nameValuePairs.add(new BasicNameValuePair(
								"products[" + goodsId + "][coupon_code]", orderGroups
								.get(i).getItems().get(j).getCoupon_code() + ""));
					}
					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][coupon_part_amount]", orderGroups
							.get(i).getItems().get(j).getCoupon_part_amount() + ""));
					// Every item gets the same fixed buyer message.
					nameValuePairs.add(new BasicNameValuePair(
							"products[" + goodsId + "][buyer_message]", "无备注"));

				}
			}

			params.addBodyParameter("uid", PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));
			params.addBodyParameter(nameValuePairs);
			params.addBodyParameter("address_id", address.getId());
			params.addBodyParameter("tour_token", PreferenceUtils.getString2(CommodityListActivity.this, "tour_token"));
			url = RequestUrls.buildRequestUrl(CommodityListActivity.this, "/order/confirm", params);
			AppLog.logError(url);
			LogUtils.logDebug("actilog", "nameValuePairs=" + nameValuePairs.toString());
			httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new OrderDetailCallback(this));
		}
	}

	/**
	 * Uses the same per-item base as updateDownPaymentTotal, minus each item's coupon_part_amount
	 * and points. Example: 2 × 50 with shoufu 0, coupon 10 and points 5 gives 85. extraAmount is
	 * added only to the displayed text, not to payTotal.
	 */
	public void updatePayTotal() {
		double pay = 0;
		for (int i = 0; i < orderGroups.size(); i++) {
			for (int j = 0; j < orderGroups.get(i).getItems().size(); j++) {

				if (orderGroups.get(i).getItems().get(j).getShoufu() == 0) {
					LogUtils.logDebug("myactivity", "pay1=" + pay);
					pay = pay + orderGroups.get(i).getItems().get(j).getQuantity() * Double.parseDouble(orderGroups.get(i).getItems().get(j).getPrice())
							- orderGroups.get(i).getItems().get(j).getCoupon_part_amount()
							- orderGroups.get(i).getItems().get(j).getPoints();
				LogUtils.logDebug("myactivity", "pay2=" + pay);
				} else {
					LogUtils.logDebug("myactivity", "pay3=" + pay);
					pay = pay + orderGroups.get(i).getItems().get(j).getQuantity() * orderGroups.get(i).getItems().get(j).getShoufu()
							- orderGroups.get(i).getItems().get(j).getCoupon_part_amount()
							- orderGroups.get(i).getItems().get(j).getPoints();
				LogUtils.logDebug("myactivity", "pay4=" + pay);
				}
			}
		}
		payTotal = pay;
		moneyView.setText("￥ " + formatPrice(payTotal + extraAmount));
	}

	/**
	 * Gives each item quantity × pointsRate × unit base / totalAmount points, using the same base
	 * as updateDownPaymentTotal so the shares add up to pointsRate. Example: rate 100 and total
	 * 130 give 2×100×50/130 ≈ 76.92 and 1×100×30/130 ≈ 23.08.
	 */
	public void distributePoints() {
		for (int i = 0; i < orderGroups.size(); i++) {
			for (int j = 0; j < orderGroups.get(i).getItems().size(); j++) {
				if (orderGroups.get(i).getItems().get(j).getShoufu() == 0) {
					LogUtils.logDebug("myactivity", "baitupay1=" + 0.0);
					orderGroups.get(i).getItems().get(j)
							.setPoints(orderGroups.get(i).getItems().get(j)
									.getQuantity()
									* pointsRate
									* Double.parseDouble(orderGroups
									.get(i)
									.getItems()
									.get(j)
									.getPrice())
									/ totalAmount);
					LogUtils.logDebug("myactivity", "baitupay2=" + 0.0);
				} else {
					LogUtils.logDebug("myactivity", "baitupay3=" + 0.0);
					orderGroups.get(i).getItems().get(j)
							.setPoints(orderGroups.get(i).getItems().get(j)
									.getQuantity()
									* pointsRate
									* orderGroups.get(i).getItems().get(j)
									.getShoufu() / totalAmount);
					LogUtils.logDebug("myactivity", "baitupay4=" + 0.0);
				}
				LogUtils.logDebug("myactivity", orderGroups.get(i).getItems()
						.get(j).getName()
						+ "  ,白兔币="
						+ orderGroups.get(i).getItems().get(j).getPoints());
			}
		}
	// Recomputes the payable amount so the new points are subtracted.
	updatePayTotal();

	}

	/**
	 * Sets every item's points to 0, so the next updatePayTotal subtracts only coupons.
	 */
	public void resetPoints() {
		for (int i = 0; i < orderGroups.size(); i++) {
			for (int j = 0; j < orderGroups.get(i).getItems().size(); j++) {
				orderGroups.get(i).getItems().get(j).setPoints(0);
				LogUtils.logDebug("myactivity", orderGroups.get(i).getItems()
						.get(j).getName()
						+ "  ,白兔币="
						+ orderGroups.get(i).getItems().get(j).getPoints());
			}
		}

		updatePayTotal();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// httpUtils is created before requestDefaultAddress, which sends through it, so this order
		// must be kept.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commoditylist);
		moneyView= (TextView)findViewById(R.id.tv_money_order_confirmation);
		payView=(TextView)findViewById(R.id.tv_pay_order_confirmation);
		httpUtils = new HttpUtils();
		// Inflating with a null parent drops the root's layout params; the ListView gives header
		// and footer its own params.
		@SuppressLint("InflateParams") View headView = getLayoutInflater().inflate(R.layout.listhead, null);
		bgView= (TextView)headView.findViewById(R.id.bgview);
		personNameView=(TextView)headView.findViewById(R.id.tv_person_name_order_confirmation);
		personPhoneView=(TextView)headView.findViewById(R.id.tv_person_phone_order_confirmation);
		personAddressView=(TextView)headView.findViewById(R.id.tv_person_address_order_confirmation);
		emptyAddressView=(TextView)headView.findViewById(R.id.tv_empty_address);
		addressLayout = (LinearLayout) headView.findViewById(R.id.ll_person_address_order_confirmation);
		
		@SuppressLint("InflateParams") View footerView= getLayoutInflater().inflate(R.layout.footerview, null);
		scoreView=(TextView)footerView.findViewById(R.id.tv_score);
		scoreYuanView=(TextView)footerView.findViewById(R.id.tv_score_yuan);
		scoreCheckBox= (ImageView)footerView.findViewById(R.id.cb_score);
		scoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_score);
		
		listView = (ListView)findViewById(R.id.listview);
		// Header and footer are added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headView);
		listView.setHeaderDividersEnabled(false);
		listView.addFooterView(footerView);
		listView.setFooterDividersEnabled(false);
		requestDefaultAddress();
		// The adapter gets the same orderGroups list that the totals and submit methods read.
		adapter = new CommodityOrderAdapter(this, orderGroups);
		listView.setAdapter(adapter);
		Intent intent = getIntent();
		String listJson = intent.getStringExtra("list");
		Gson gson = new Gson();
		Type listType = new CommodityListTypeToken(this).getType();
		// Gson returns null for a missing extra, which submitCartProducts then handles by posting
		// no products.
		cartGoods = gson.fromJson(getIntent().getStringExtra("list"), listType);
		submitCartProducts();

		// Each listener is given this activity and acts on its fields.
		scoreCheckBox.setOnClickListener(new CheckboxToggleListener(this));
		payView.setOnClickListener(new OrderAddressClickListener(this));
		addressLayout.setOnClickListener(new ShoppingCacheOpenListener(this));
		emptyAddressView.setOnClickListener(new ShoppingCacheLauncherListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the default address each time the screen comes back to the foreground.
		requestDefaultAddress();
	}
}
