/*
 * Payment screen offering WeChat and Alipay, with "wxpay" chosen by default. The pay button first
 * checks that the chosen method is available; requestData then asks the pay-back endpoint for the
 * order's payment data. PaymentCallback parses the reply into alipay. It then either starts
 * payRunnable on a new thread for the Alipay SDK or builds a PayReq from the WeixinPay data and
 * sends it through the WeChat API. SDK results come back to the main-looper PaymentHandler, which
 * passes them to handlePayResult; that toasts the outcome and opens MainActivity on success.
 */
package com.dalrarel.baitiao.activity;

/**
 * 支付界面
 */
@ContentView(R.layout.activity_payment)
public class PaymentActivity extends BaseActivity {
	// 支付成功
	private static final int SDK_WXPAY_FLAG = 1010;

	private static final int SDK_ALIPAY_FLAG = 1;
	// 支付宝授权
	private static final int SDK_AUTH_FLAG = 2;

	// 商户PID
	public static final String PARTNER = "";
	// 商户收款账号
	public static final String SELLER = "";
	// 商户私钥，pkcs8格式
	public static final String RSA_PRIVATE = "";
	// 支付宝公钥
	public static final String RSA_PUBLIC = "";

	@ViewInject(R.id.closeImg)
	ImageView closeImg;
	// 微信支付
	@ViewInject(R.id.wxPayImg)
	ImageView wxPayImg;
	@ViewInject(R.id.wxPaySel)
	ImageView wxPaySel;
	// 支付宝支付
	@ViewInject(R.id.aliPayImg)
	ImageView aliPayImg;
	@ViewInject(R.id.aliPaySel)
	ImageView aliPaySel;
	// 立即支付
	@ViewInject(R.id.payLayout)
	RelativeLayout payLayout;

	HttpUtil httpUtil;
	RequestParams params;

	// 支付方式
	protected String payMethod;
	Alipay alipay;
	PayReq req;
	WeixinPay weixinPay;

	// 微信支付
	// IWXAPI 是第三方app和微信通信的openapi接口
	IWXAPI api;
	/**
	 * Bound to the main looper, so results posted from the pay thread are handled on the UI
	 * thread.
	 */
	Handler mHandler = new PaymentHandler(this, Looper.getMainLooper());
	ErrorMessageCallback errorCallback = new PaymentErrorCallback(this);
    /**
     * Reads payMethod when the reply arrives, so payMethod must be set before requestData runs.
     */
    RequestCallBack<String> paymentCallback = new PaymentCallback(this);

	/**
	 * Set by requestData from payMethod: "alipay" stays "alipay" and "wxpay" becomes "wechat"; in
	 * this class it is only logged.
	 */
	String payType;

	/** 验证微信支付接口 */
	void requestWeixinPay() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, AppConstants.APP_ID);
		// 将该app注册到微信
		api.registerApp(AppConstants.APP_ID);

		// 初始化一个PayReq
		req = new PayReq();
		// Every PayReq field except extData is copied from the server's WeixinPay data, so
		// weixinPay must be parsed before this method runs.
		req.appId = weixinPay.getAppid();
		req.partnerId = weixinPay.getPartnerid();
		req.prepayId = weixinPay.getPrepayid();
		req.nonceStr = weixinPay.getNoncestr();
		req.timeStamp = weixinPay.getTimestamp();
		req.packageValue = weixinPay.getPackageName();
		req.sign = weixinPay.getSign();
		req.extData = "app data"; // optional

		// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
		boolean isPaySuccess = api.sendReq(req);
		// The boolean returned by sendReq is only logged here.
		AppLog.logInfoWithTag("isPaySuccess", isPaySuccess + ":" + req.toString());
	}

	private static final int REQUEST_CODE_PAYMENT = 1;
	// 验证支付宝支付接口
	void requestAlipayPayment() {
		// Same branching as PaymentCallback.onSuccess. For "wxpay", alipay must already hold the
		// server reply, since its data is parsed as WeixinPay.
		if (payMethod.equals("alipay")) {
			ToastUtils.showToast(this, "正在请求支付宝支付，请稍等...");
			startPayThread();
		} else if (payMethod.equals("wxpay")) {
			// 微信支付
			weixinPay = GsonUtils.fromJson(alipay.getData(), WeixinPay.class);
			requestWeixinPay();
		}

	}

	private String orderInfo;
	/**
	 * Runs on its own thread because PayTask.pay blocks until the Alipay SDK returns.
	 */
	Runnable payRunnable = new Runnable() {
		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(PaymentActivity.this);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(orderInfo, true);
			Message msg = new Message();
			// A result string containing "9000" is posted under SDK_WXPAY_FLAG, and any other
			// under SDK_ALIPAY_FLAG; both carry the raw string in obj.
			if (result.contains("9000")) {
				msg.what = SDK_WXPAY_FLAG;
				msg.obj = result;
			} else {
				msg.what = SDK_ALIPAY_FLAG;
				msg.obj = result;
			}
			mHandler.sendMessage(msg);

		}
	};
	// 账户授权业务的线程
	Runnable authRunnable = new Runnable() {
		// Sends the authV2 result for orderInfo to mHandler under SDK_AUTH_FLAG, with the raw
		// string in obj.
		@Override
		public void run() {
			// 构造AuthTask 对象
			AuthTask authTask = new AuthTask(PaymentActivity.this);
			// 调用授权接口，获取授权结果
			String result = authTask.authV2(orderInfo, true);

			Message msg = new Message();
			msg.what = SDK_AUTH_FLAG;
			msg.obj = result;
			mHandler.sendMessage(msg);

		}
	};

	/** 开启线程，请求支付宝支付接口 */
	void startPayThread() {
		// Each payment gets a new thread, so the blocking Alipay call stays off the UI thread.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@OnClick({ R.id.closeImg, R.id.payLayout })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.closeImg:
				finish();
				break;
			case R.id.payLayout:// 支付按钮
				// Only the check for the selected method runs; for example, with "wxpay" only
				// checkWeixinStatus decides whether requestData is called.
				if ((payMethod.equals("wxpay") && !AppUtils.checkWeixinStatus(getApplicationContext()))
						|| (payMethod.equals("alipay") && !AppUtils.checkAlipaySdkStatus(getApplicationContext()))) {
					ToastUtils2.showToast("亲，您还未创建相应支付方式的钱包哦");
				} else {
					requestData();
				}
				break;
			default:
				break;
		}
	}

	/** 请求支付接口获取支付相关信息 */
	private void requestData() {
		// The order id comes from the launching intent's "orderId" extra, and the uid from the
		// "id" entry of the user preferences.
		String orderId = getIntent().getStringExtra("orderId");
		httpUtil = new HttpUtil();
		params = new RequestParams();
		SharedPreferences preferences = getSharedPreferences(AppConstants.UserInfo.USER_PREFERENCE, Context.MODE_PRIVATE);
		String id = preferences.getString("id", "");

		String apiLink = ServiceUrls.SERVICE_HOST + "/wemall/api/payBack.html";

		params.addQueryStringParameter("order_id", orderId);
		params.addQueryStringParameter("uid", id);
		params.addQueryStringParameter("id", R.id.wxPayImg + "");
		if (payMethod.equals("alipay")) {
			payType = "alipay";
		} else if (payMethod.equals("wxpay")) {
			payType = "wechat";
		}

		AppLog.logInfoWithTag("alipay--", "order_id" + orderId + "+uid:" + id + "+" + payType);

		// With the body cleared, the request carries only the query-string parameters set above.
		params.setBodyEntity(null);
		httpUtil.configCurrentHttpCacheExpiry(10);
		httpUtil.executeRemoteTask(PaymentActivity.this, apiLink, params, paymentCallback, errorCallback, true);

	}

	/** 处理支付接口返回结果
	 * 检查返回码确认是否成功支付
	 * @param msg
	 */
	void handlePayResult(Message msg) {
		// Both cases read msg.obj as the SDK result string and parse it with AlipayResult. Its
		// status then picks success, which also opens MainActivity, still confirming, or failure
		// with the result info appended.
		switch (msg.what) {
			case SDK_ALIPAY_FLAG: {
				// 获取支付宝返回结果
				AlipayResult payResult = new AlipayResult((String) msg.obj);
				// 获取支付结果信息
				String resultInfo = payResult.getResult();
				// 获取支付结果状态码
				String resultStatus = payResult.getResultStatus();
				if (AlipayResult.success.equals(resultStatus)) {
					Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(this, MainActivity.class);
					startActivity(intent);
				} else if (AlipayResult.resultStatusHandling.equals(resultStatus)) {
					// 判断resultStatus 为“8000”则代表支付结果确认中
					Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(PaymentActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
				}
			}
			case SDK_WXPAY_FLAG: {
				AlipayResult payResult = new AlipayResult((String) msg.obj);
				// 获取支付结果信息
				String resultInfo = payResult.getResult();
				// 获取支付结果状态码
				String resultStatus = payResult.getResultStatus();
				if (AlipayResult.success.equals(resultStatus)) {
					Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(this, MainActivity.class);
					startActivity(intent);
				} else if (AlipayResult.resultStatusHandling.equals(resultStatus)) {
					// 判断resultStatus 为“8000”则代表支付结果确认中
					Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(PaymentActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_payment;
	}

	@Override
	protected void afterLoadResource(Bundle savedInstanceState) {
		// Matches the selection marks to the default method; payMethod must be non-null for
		// onClick and for the callbacks.
		payMethod = "wxpay";
		wxPaySel.setVisibility(View.VISIBLE);
		aliPaySel.setVisibility(View.GONE);
	}

	@Override
	public void loadData() {

	}

}
