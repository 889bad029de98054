/*
 * Lets the user pay an amount by WeChat, Alipay or wallet balance, driven by intent extras read in
 * onCreate. The string type decides the label and the amount (type "2" takes 30 percent, type "4"
 * uses first_pay), and type "5" switches to repayment mode. Tapping one of the three rows toggles
 * its checkbox, clears the other two and sets payMode2; the pay button then requests a signed
 * order or repayment from the server, or hands balance payments to TradeInputPassActivity.
 * requestWeixinPay and startPayThread start the two SDK payments, and handlePayResult turns an
 * Alipay result string into navigation or a failure notice to the server. A static instance gives
 * other classes access while the activity is alive.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import shopping.activity.BaseActivity;
import shopping.bean.Alipay;
import shopping.bean.WeixinPay;
import shopping.pay.PayResult;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

/**
 * 支付方式选择界面
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the log lines written during the WeChat request.
     */
    public static final String TAG = PaymentActivity.class.getSimpleName();
    private ImageView backButton;
    @Bind(R.id.rb_aliPay_order_pay)
    CheckBox rbAliPayOrderPay;/*支付宝CheckBox*/
    @Bind(R.id.rb_weixin_order_pay)
    CheckBox rbWeixinOrderPay;/*微信CheckBox*/
    @Bind(R.id.tb_ling)
    CheckBox rb_lin;/*余额CheckBox*/


    private Button payButton;
    private ImageView chargeButton;
    private TextView typeText, amountText;
    private TextView balanceText;
    private HttpUtils httpUtils;
    /**
     * Set from the amount extra in onCreate and possibly rewritten there for types "2" and "4"; it
     * is parsed as a double for the balance check, so it must hold a number when balance payment
     * is chosen.
     */
    private String amount = "";
    /**
     * Loaded in initViews from the balance preference, falling back to "0.00" when the stored
     * value is not valid.
     */
    private String balance;
    /**
     * The default is replaced by the type extra in onCreate; the code reacts to "1" to "5", with
     * "5" meaning repayment.
     */
    private String payType = "1";
    /**
     * Comes from the type2 extra, default 0; only the value 10 matters, making requestOrderSign
     * send the order id under oid instead of tid.
     */
    private int payType2 = 0;
    private String orderId = "1";
    private String refundData;//还款数据
    private String pkContract;//合同号
    private String firstPay;
    private String totalAmount;
    private String productName;
    private String loanApplyId;

    /**
     * shoppingAllPay is read from the intent only when type is "4"; it relabels the amount and is
     * forwarded to balance payment.
     */
    private boolean fromOrder,shoppingAllPay;
    private boolean isTour;//是否为旅游支付

    //支付参数
    private final String typeCode1 = "1";
    private final String typeCode2 = "2";
    private final String typeCode3 = "3";
    private final String typeCode4 = "4";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer screen is not wiped when an older one is destroyed.
     */
    private static PaymentActivity instance;
    private boolean refundMode;//还款模式

    com.alipay.sdk.app.PayTask payTask;
    private IWXAPI wxApi = null;//微信支付接口
    WeixinPay weixinPay;//微信支付信息
    Alipay alipay;//支付宝支付信息
    /**
     * Set to "wxpay" or "alipay" by the first two rows; tapping the balance row leaves it
     * unchanged.
     */
    public String payMethod = "wxpay";

    @Override
    public void onClick(View v) {


    	
    	// The agreement box must be ticked and at least one method flag set. The row handlers
    	// below leave at most one flag true, and a true flag always belongs to the row tapped
    	// last, so payMode2 here names the selected method.
    	if(v.getId() == R.id.pay_btn){/*实际支付*/
    		
    		if(!checkProtocol.isChecked())
    		{
    			Toast.makeText(this, "请同意购买协议", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		else if  (!weixinSelected && !bankSelected && !alipaySelected) {
    			ToastUtils2.showToast("请选择支付方式！");
             }	else {
    	    	   switch (payMode2) {
    	    	    case 1:
    	    	     Log.d("debuglog", "521+tyoe="+payType);
    	    	     AppLog.logInfo("----type-->"+payType);
    	    	    // Type "5" is a repayment, so it goes to the repayment signing endpoint with
    	    	    // the refund data instead of the order signing call; the Alipay case below
    	    	    // makes the same split.
    	    	    if (payType.equals("5")) {
                   requestRefundSign(payMode2, refundData, amount, "pay-wxpay-WeiXinRefundSign");
				} else {
					 requestOrderSign(1);
			       }
    	    	     break;
    	    	    case 2:
	    	    	     Log.d("debuglog", "528");
    	    	    	 if (payType.equals("5")) {
                   requestRefundSign(payMode2, refundData, amount, "pay-alipay-AliRefundSign");
				} else {
					 requestOrderSign(2);
			      }
    	    	    	 break;
    	    	    case 3:
				       // Compares as doubles: for example, a balance of "50.00" and an amount of
				       // "80" shows the top-up toast and stops, while a balance equal to the
				       // amount passes.
				       if (Double.parseDouble(balance) < Double.parseDouble(amount)) {
				       Toast.makeText(PaymentActivity.this, "余额不足，请充值", Toast.LENGTH_SHORT).show();
					   return;
			     	   }
				       else
				       {
					   // Balance payment continues only when the wallet check passes. The intent
					   // always carries type "2", the amount, the order and the product, plus one
					   // extra chosen by payType: total_amount for "2", pkContract for "3",
					   // refund_data for "5", and none for "1" or "4".
					   if (AppUtils.checkWalletStatusWithDialog(PaymentActivity.this)) {
    	    		   //余额支付
                       // 通过intent 传递参数
                       Intent intent = new Intent(PaymentActivity.this, TradeInputPassActivity.class);
                       intent.putExtra("type", "2");//交易类型
                       intent.putExtra("amount", amount);//金额
                       intent.putExtra("order_id", orderId);//订单id
                       intent.putExtra("product_name", productName);
                       intent.putExtra("is_from_order", fromOrder);
                       if (shoppingAllPay) {
                           intent.putExtra("is_shopping_allpay", true);
                       }

                       if (!payType.equals(typeCode1)) {
                           if (payType.equals(typeCode2)) {/*首付*/
                               intent.putExtra("total_amount", totalAmount);
                           } else if (payType.equals(typeCode3)) {
                               intent.putExtra("pkContract", pkContract);
                           } else if (payType.equals("5")) {/*支付退款*/
                               intent.putExtra("refund_data", refundData);
                           }
                       }

                       intent.putExtra("pay_type", payType);
                       intent.putExtra("is_instalments_product", true);
                       startActivity(intent);
				    }
					   }
					   break;
    	    	           	   
    	    	}
    	    	
    	 
        	
    	
			}
    	 
    		
		} else if (v.getId() == R.id.charge_btn) {

            // The charge screen opens only when the wallet check passes, and the updateType
            // preference records that the top-up started from a purchase.
            if (AppUtils.checkWalletStatusWithDialog(PaymentActivity.this)) {
                startActivity(new Intent(PaymentActivity.this, ChargeActivity.class));
                PreferenceUtils.putString(PaymentActivity.this, "updateType", "purchase_charge");

            }


        } else if (v.getId() == R.id.back_btn) {
            finish();

    	}else if(v.getId()==R.id.line1){//微信
    		// WeChat row: clears any Alipay or balance selection, then toggles WeChat, so a second
    		// tap deselects it while payMode2 stays 1.
    		if(alipaySelected){
    			alipaySelected=!alipaySelected;
    			rbAliPayOrderPay.setChecked(alipaySelected);
    			
    		}
    		
    		if(bankSelected){
    			
    			bankSelected=!bankSelected;
    			rb_lin.setChecked(bankSelected);
    			
    		}
    		
    		weixinSelected=!weixinSelected;
    		rbWeixinOrderPay.setChecked(weixinSelected);
    		payMethod="wxpay";
    	 payMode2 = 1;
    		
    		
    	}else if(v.getId()==R.id.line2){//支付宝
    		
    		
    		
    		if(bankSelected){
    			
    			bankSelected=!bankSelected;
    			rb_lin.setChecked(bankSelected);
    			
    		}
    		
   
    		    // The WeChat flag ends false either way; its checkbox is then synced and Alipay
    		    // toggled.
    		    if(weixinSelected){
    			  weixinSelected = !weixinSelected;
    		    }
    		
    		weixinSelected=false;
    		rbWeixinOrderPay.setChecked(weixinSelected);
    		alipaySelected=!alipaySelected ;
    		rbAliPayOrderPay.setChecked(alipaySelected);
    		payMethod="alipay";
      payMode2 = 2;
    		
    	}else if(v.getId()==R.id.line3){//余额
    		
    		
    		// Balance row: clears the other two selections and toggles the balance flag; payMethod
    		// is not touched.
    		if(alipaySelected){
    			alipaySelected=!alipaySelected;
    			rbAliPayOrderPay.setChecked(alipaySelected);
    			
    		}
    		
    		if(weixinSelected){
    			
    			weixinSelected=!weixinSelected;
    			rbWeixinOrderPay.setChecked(weixinSelected);
    			
    		}
    		bankSelected=!bankSelected ;
    		rb_lin.setChecked(bankSelected);
    		 payMode2 = 3;
    		
    	}else if(v.getId()==R.id.protical){//白条购买协议
             /*服务协议*/
    			  	
    		Intent intent = new Intent(this, WebViewActivity.class);
            // The agreement page receives the stored uid and the current orderId as query
            // parameters.
            String webUrl = String.format("%s?uid=%s&order_id=%s",
                                                    "http://www.shopapp.example/api-agreement-bfmpaymentservice",
                                                    PreferenceUtils.getString2(this, "uid"),
                                                    orderId);
            intent.putExtra("url", webUrl);
            System.out.println("-------------serviceUrl--" +webUrl);
            startActivity(intent);
    	}
    	
    	// Runs after every branch except the two early returns in the pay flow.
    	AppLog.logInfo("wx="+weixinSelected+"zfb="+alipaySelected+"bank="+bankSelected);
    }
    
   
    private int payMode2=1;//当前选择的支付方式：1微信，2支付宝，3余额
    //-----------调后台接口，请求后台签名
    private void requestOrderSign(int payType) {
        HashMap<String, String> params = new HashMap<>();
        //拼接参数，type2为10时订单号使用oid，否则使用tid
        if (!TextUtils.isEmpty(orderId)) {
            params.put(payType2 == 10 ? "oid" :"tid", orderId);
        }
        LogUtils.logDebug("typelog", "type2="+payType2+ "  ,order="+orderId+" ,first_pay="+firstPay);

        if (payType == 1) {//微信支付
            params.put("paytype", "wxpay");
        } else {//支付宝
            params.put("paytype", "alipay");
        }

        String urlOrderSign = RequestUrls.buildSignedUrl(this,"/order/sign",params);//调用签名
        AppLog.logInfo("---------urlOrderSign---------------------------------------------->"+urlOrderSign);
      httpUtils.send(HttpRequest.HttpMethod.GET, urlOrderSign,
                new PaymentCallback(this));
    }

    // 调用第三方还款
    private void requestRefundSign(int payType, String refundData, String amount, String pUrl) {
        Log.d("debuglog", "459");
        String urlOrderSign= "http://tour.shopapp.example/" + pUrl;//拼接请求地址
        AppLog.logError("-----调第三方钱请求接口-------->"+"urlOrderSign="+urlOrderSign);

        RequestParams params = new RequestParams();
        params.addBodyParameter("token", PreferenceUtils.getString2(QYApplication.getContext(),"token"));
        params.addBodyParameter("refund_data", refundData);
        params.addBodyParameter("total_amount", amount);
        params.addBodyParameter("uid", PreferenceUtils.getString2(QYApplication.getContext(),"uid"));
        params.addBodyParameter("tour_token", PreferenceUtils.getString2(this,"tour_token"));
        params.addBodyParameter("ajax",  "json");
        if (payType == 1) {
            params.addBodyParameter("paytype",  "wxpay");

        } else {
            params.addBodyParameter("paytype",  "alipay");
        }


       httpUtils.send(HttpRequest.HttpMethod.POST, urlOrderSign,params,
                 new PaymentRequestCallback(this, payType));
    }



    /*--------------------------------- 支付逻辑 ------------------------------------------*/
    Handler handler = new PaymentHandler(PaymentActivity.this, Looper.getMainLooper());

    /**
     * 处理支付宝支付结果
     */
    void handlePayResult(Message msg) {
        // msg.obj must be the raw result String; any other object type throws ClassCastException
        // here.
        PayResult payResult = new PayResult((String) msg.obj);
        AppLog.logError("支付返回:=" + payResult.toString());
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        AppLog.logError("支付宝支付返回码：" + resultStatus);
        // Status "9000" counts as success. Any open shopping cache screen is closed; unless this
        // is a repayment, a fresh one opens with type "3", or for tour payments the tour order
        // screen is restarted. This screen then finishes.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast(PaymentActivity.this, "支付成功");
            if (ShoppingCacheActivity.getInstance() != null) {
                ShoppingCacheActivity.getInstance().finish();
            }
            if (!payType.equals("5")) {
                if (!isTour) {
                    Intent intent = new Intent(getApplicationContext(), ShoppingCacheActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    if (TarOrderActivity.getInstance() != null) {
                        TarOrderActivity.getInstance().finish();
                    }
                    startActivity(new Intent(PaymentActivity.this, TarOrderActivity.class));
                }
            }
            finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils.showToast(PaymentActivity.this, "支付结果确认中");
        } else {
            sendPayNotice(0);
            ToastUtils.showToast(PaymentActivity.this, "支付失败");
        }
    }

    // 通知后台支付状态
    private void sendPayNotice(int payStatus) {
        // Sends tid only when orderId is non-empty, along with first_pay, the numeric status as a
        // string such as "0", and the product name under luse. The URL is signed and POSTed, and
        // PaymentOrderCallback handles the reply.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("tid", orderId);
        }
        params.put("first_pay", firstPay);
        params.put("pay_status", "" + payStatus);
        params.put("luse", productName);

        String urlNotice = RequestUrls.buildSignedUrl(this, "/api-cyp-WeiXinPayNotice", params);
        httpUtils.send(HttpRequest.HttpMethod.POST, urlNotice,
                new PaymentOrderCallback(this));
    }





    /**
     * Starts with WeChat selected, matching the initial payMode2 of 1.
     */
    private boolean weixinSelected=true,alipaySelected=false,bankSelected=false;
    public static PaymentActivity getInstance() {
        return instance;
    }
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_layout);
        // Binding after setContentView fills the @Bind fields from the inflated layout.
        ButterKnife.bind(this);

        findViewById(R.id.tvnull).setOnClickListener(new PaymentCloseClickListener(this));
        findViewById(R.id.protical).setOnClickListener(this);//点击白条协议
        instance = this;
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("amount");
            pkContract = intent.getStringExtra("pkContract");
            // The type extra is required, since payType.equals is called on it just below.
            payType = intent.getStringExtra("type");
            payType2 = intent.getIntExtra("type2",0);
            LogUtils.logDebug("type2",""+payType2);
            //申请还款接口返回的退款数据
            refundData = intent.getStringExtra("refund_data");
            AppLog.logInfo("---refund_data--->接收到还款数据"+refundData);

            orderId = intent.getStringExtra("order_id");//订单号
            firstPay = intent.getStringExtra("first_pay");
            totalAmount = intent.getStringExtra("total_amount");
            loanApplyId = intent.getStringExtra("pkLoanapply");
            productName = intent.getStringExtra("product_name");//商品名称
            fromOrder = intent.getBooleanExtra("is_from_order", false);
            isTour = intent.getBooleanExtra("is_tour", false);
            
            // Repayment shows the WeChat and Alipay rows and turns on refundMode.
            if(payType.equals("5")){//还款
            	l1.setVisibility(View.VISIBLE);
            	l2.setVisibility(View.VISIBLE);
            	 
            	refundMode=true;
            
            }

            // An installment first payment charges 30 percent of the passed amount as a double
            // string, so "1000" becomes "300.0". A full installment payment uses first_pay as the
            // amount instead.
            if (payType.equals("2")) {//分期首次支付
                amount = "" + Double.parseDouble(amount) * 0.3;
            } else if (payType.equals("4")) {//分期全额支付
                amount = firstPay;
                shoppingAllPay = intent.getBooleanExtra("is_shopping_allpay",false);
            }

        }
        // initViews reads payType, amount and shoppingAllPay, so it must follow the extras;
        // updateBalance reads amountText, so it must follow initViews.
        initViews();

        updateBalance();

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * 初始化控件
     */
    private void initViews() {

        // PayTask and HttpUtils are both created here, so payment and network calls depend on
        // onCreate having run.
        payTask = new com.alipay.sdk.app.PayTask(this); /*支付宝支付任务*/

        httpUtils = new HttpUtils();
        // This timeout of 3000 applies to every request this screen sends through httpUtils.
        httpUtils.configTimeout(3000);
        payButton = (Button) findViewById(R.id.pay_btn);
        chargeButton = (ImageView) findViewById(R.id.charge_btn);
        typeText = (TextView) findViewById(R.id.tv_type);

        // The label depends on the type. "2" or "4" shows the installment label, unless
        // shoppingAllPay switches it to full payment; "3" and "5" show repayment, and "1" full
        // payment. Any other type keeps the layout text.
        if (payType.equals("2") || payType.equals("4")) {

            typeText.setText("分期首付(¥)");
            if (shoppingAllPay) {
                typeText.setText("全额支付(¥)");
            }

        } else if (payType.equals("3") || payType.equals("5")) {
            Log.d("debuglog", "242");
            typeText.setText("还款金额(¥)");//支付退款
        } else if (payType.equals("1")) {
            typeText.setText("全额支付(¥)");
        }

        balance = PreferenceUtils.getString2(this, "balance");//余额
        // An invalid stored balance is shown and compared as "0.00".
        if (!AppUtils.isValidValue(balance)) {
            balance = "0.00";
        }

        balanceText = (TextView) findViewById(R.id.payment_banlance);
        balanceText.setText(String.format("可支付金额%s元", balance));

        amountText = (TextView) findViewById(R.id.amount);
        amountText.setText(amount);

        backButton = (ImageView) findViewById(R.id.back_btn);

        backButton.setOnClickListener(this);

        payButton.setOnClickListener(this);
        chargeButton.setOnClickListener(this);
        
        // Each row click toggles its method in onClick.
        l1.setOnClickListener(this);
        l2.setOnClickListener(this);
        l3.setOnClickListener(this);

    }

    /**
     * 微信支付
     */
    final void requestWeixinPay() {
        ToastUtils.showToast(PaymentActivity.this, "正在请求微信支付中!");
        LogUtils.logDebug("wxplay", "1111111111");
        Log.d("debuglog", "386");

        PayReq request = new PayReq();//微信支付请求对象
        request.appId = weixinPay.getAppid();//微信公众号id
        request.partnerId = weixinPay.getPartnerid();
        request.prepayId = weixinPay.getPrepayid();//预支付会话id
        request.nonceStr = weixinPay.getNoncestr();//后台返回用于支付加密的随机串
        request.timeStamp=weixinPay.getTimestamp();//时间戳
        request.packageValue = "Sign=WXPay";//扩展字段，"Sign=WXPay"
        request.sign = weixinPay.getSign();//签名

        // Gson is only used to log the request as JSON.
        Gson gson = new Gson();
        wxApi = WXAPIFactory.createWXAPI(PaymentActivity.this, request.appId);
    // 判断微信版本是否支持支付
        if (wxApi.getWXAppSupportAPI() < 553844737) {
            ToastUtils.showToast(PaymentActivity.this, "请安装微信客户端最新版本");
            return;
        }
        if (!wxApi.registerApp(request.appId)) {
            AppLog.logInfoTagged(PaymentActivity.TAG, "注册失败");
            ToastUtils.showToast(PaymentActivity.this, "请求微信支付失败");
            return;
        } else {
            AppLog.logInfoTagged(PaymentActivity.TAG, "注册成功");
        }

        /*判断请求参数是否合法*/
        if ( request.checkArgs() ) {
            AppLog.logInfoTagged(PaymentActivity.TAG, "发送请求合法");
            LogUtils.logDebug("wxplay", "222222+"+gson.toJson(request));

        } else {
            ToastUtils.showToast(PaymentActivity.this, "请求微信支付失败");
            AppLog.logInfoTagged(PaymentActivity.TAG, "发送请求不合法");
            return;
        }
        
        if (wxApi.sendReq(request)) {
            AppLog.logInfoTagged(PaymentActivity.TAG, "发送微信请求成功");
        } else {
            ToastUtils.showToast(PaymentActivity.this, "请求微信支付失败");
            AppLog.logInfoTagged(PaymentActivity.TAG, "发送微信请求失败");
        }
    }

    /**
     * 支付宝支付
     */
   final void startPayThread() {

        Runnable payRunnable = new PaymentQueryRunnable(this);

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    public boolean isTour() {
        return isTour;
    }

    public boolean isRefundMode() {
        return refundMode;
    }

    /**
     * Parses the shown amount and the stored balance as doubles, each falling back to "0" when
     * isValidValue rejects the text; for example, empty amount text gives 0.0.
     */
    public void updateBalance() {
                
        AppLog.logError("----updateBanlance");
	String amountStr = amountText.getText().toString();
      double payMoney=Double.parseDouble(AppUtils.isValidValue(amountStr) ? amountStr : "0");
     
        
        String balanceStr = PreferenceUtils.getString2(this, "balance");
      double banlanceMoney=  Double.parseDouble(AppUtils.isValidValue(balanceStr) ? balanceStr : "0");

    }
    
    
   
    /**
     * Package-private rather than private because the generated binder in this package assigns
     * these fields directly.
     */
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.line1)
    LinearLayout l1;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.line2)
    LinearLayout l2;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.line3)
    LinearLayout l3;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.check_protocol)
     /*同意协议*/
                    CheckBox checkProtocol;
    

	
}
