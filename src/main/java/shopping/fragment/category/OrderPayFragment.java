/*
 * Shows an order's name, price and count, lets the user pick Alipay or WeChat payment, and starts
 * the payment. On view creation it binds views, sets the amount, posts a request for installment
 * products, prepares an Alipay task and fills in the order text. The confirm button sends a signed
 * GET to /order/sign with the chosen order id and pay type, and PayInfoCallback receives the
 * reply. startAlipayPay and payByWeixin launch the SDK payment from the alipay or weixinPay data,
 * and handlePayResult turns the Alipay status into a toast. addPeriodViews builds rows of
 * installment choices, and clearPeriodSelection resets them.
 */
package shopping.fragment.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.InstallmentEntity;
import com.dalrarel.baitiao.entity.MonthPayEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.bean.Alipay;
import shopping.bean.GoodDetail;
import shopping.bean.Order;
import shopping.bean.OrderConfirm;
import shopping.bean.WeixinPay;
import shopping.fragment.NotNaviFragment2;
import shopping.fragment.person.OrderFragment;
import shopping.pay.PayResult;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

public class OrderPayFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = OrderPayFragment.class.getSimpleName();

    /**
     * Static, so one value is shared by every instance of the fragment.
     */
    public static boolean paySuccess = false;

    /**
     * Sent as the paytype parameter of the sign request; starts as "alipay" and is switched
     * between "alipay" and "wxpay" by the radio clicks in onClick.
     */
    public String payType = "alipay";

    Alipay alipay;

    WeixinPay weixinPay;

    private HttpUtils httpUtils;

    @Bind(R.id.tv_goods_name_order_pay)
    TextView tvGoodsNameOrderPay;
    @Bind(R.id.tv_goods_price_order_pay)
    TextView tvGoodsPriceOrderPay;
    @Bind(R.id.tv_goods_number_order_pay)
    TextView tvGoodsNumberOrderPay;
    @Bind(R.id.rb_aliPay_order_pay)
    RadioButton rbAliPayOrderPay;
    @Bind(R.id.rb_weixin_order_pay)
    RadioButton rbWeixinOrderPay;
    @Bind(R.id.tv_confirmation_pay_order_pay)
    TextView tvConfirmationPayOrderPay;

    /**
     * Up to three sources can describe the order, all taken from the arguments; when several are
     * present, orderId wins over order, which wins over orderConfirm, both for the display and for
     * the sign request.
     */
    private OrderConfirm orderConfirm = null;
    private Order order = null;
    private String orderId = null;

    private String subject = null;
    private String spend = null;

    private String pcount = null;

    private GoodDetail goodDetail;

    LinearLayout periodView;
    private LinearLayout secondPeriodView;

    private LinearLayout periodContainer;

    private TextView monthPayView;

    List<MonthPayEntity> monthPayEntities = new ArrayList<MonthPayEntity>();
    List<TextView> periodViews = new ArrayList<TextView>();

    /**
     * Built on the main looper, so messages posted from the Alipay worker thread are handled on
     * the UI thread.
     */
    Handler payHandler = new PayMessageHandler(this, Looper.getMainLooper());

    com.alipay.sdk.app.PayTask alipayTask;

    private IWXAPI wxApi = null;

    /**
     * Expects msg.obj to be the String result from the payment SDK, otherwise the cast throws
     * ClassCastException. Status "9000" opens OrderFragment with 0, "8000" only reports that the
     * result is still being confirmed, and any other value, null included, is reported as failure.
     */
    void handlePayResult(Message msg) {
        PayResult payResult = new PayResult((String) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast(getActivity(), "支付成功");
            OrderFragment.open(activity, 0);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils.showToast(getActivity(), "支付结果确认中");
        } else {
            ToastUtils.showToast(getActivity(), "支付失败");
        }
    }

    public OrderPayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Every argument is optional; a missing key leaves its field null, and the later null and
        // empty checks rely on that.
        if (getArguments() != null) {
            order = (Order) getArguments().get("data_Order");
            orderConfirm = (OrderConfirm) getArguments().get("data");
            orderId = (String) getArguments().get("orderId");
            subject = (String) getArguments().get("subject");
            spend = (String) getArguments().get("spend");
            pcount = (String) getArguments().get("pcount");
            goodDetail=(GoodDetail)getArguments().getSerializable("goods_Details");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, android.view.MenuInflater inflater) {
        initMenu(-1, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initViews binds the fields used by showOrderInfo and setListeners,
        // initPayInfo sets amount before any installment rows can be built from it, and httpUtils
        // must exist before a confirm click.
        View root = inflater.inflate(R.layout.fragment_order_pay, container, false);
        httpUtils = new HttpUtils();
        initViews(root);
        initPayInfo();
        requestInstallmentInfo();
        initAlipay();
        showOrderInfo();
        setListeners();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated binder, so no code may touch those views
        // after this.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getResources().getString(R.string.title_order_pay));
    }

    private void initViews(View root){
        ButterKnife.bind(this, root);
        periodView = (LinearLayout) root.findViewById(R.id.priod_view);
        secondPeriodView = (LinearLayout) root.findViewById(R.id.priod_second_view);
        monthPayView = (TextView) root.findViewById(R.id.tv_monthpay);
    }

    private void initPayInfo() {
        // addPeriodViews parses amount with Integer.parseInt, so it must stay a whole-number
        // string; "100" is the principal for every installment row.
        amount = "100";
        payOrderId = orderId;
    }

    private void requestInstallmentInfo(){
        AppLog.logError("----requestInstallmentInfo----"+PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));
        HashMap<String, String> params = new HashMap<>();
        // baitiaoProductsUrl is already set here, because field initializers run before
        // onCreateView is called.
        AppUtils.addCommonParams(params, baitiaoProductsUrl);
        // Errors go to PayErrorListener and a successful body goes to InstallmentCallback, both
        // built around this fragment.
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(getActivity(), new PayErrorListener(this));
        jsonResponseHandler.post(new InstallmentCallback(this), baitiaoProductsUrl, params);
    }

    private void initAlipay() {
        // Created once per view and kept for the worker thread that startAlipayPay starts.
        alipayTask = new com.alipay.sdk.app.PayTask(getActivity());
    }

    private void showOrderInfo() {
        // The three blocks run in turn, so the last source present overwrites the texts: orderId
        // with subject, spend and pcount beats order, which beats orderConfirm. With none set, the
        // texts keep their layout values.
        if (orderConfirm != null) {
            tvGoodsNameOrderPay.setText(orderConfirm.getData().getTransaction().getSubject());
            tvGoodsPriceOrderPay.setText("" + orderConfirm.getData().getTransaction().getSpend());
            // The count shown is the number of orders in the transaction.
            tvGoodsNumberOrderPay.setText("" + orderConfirm.getData().getOrders().size());
        }
        if (order != null) {
            tvGoodsNameOrderPay.setText(order.getSubject());
            tvGoodsPriceOrderPay.setText(order.getSpend());
            tvGoodsNumberOrderPay.setText(order.getPcount());
        }
        if (!TextUtils.isEmpty(orderId)) {
            tvGoodsNameOrderPay.setText(subject);
            tvGoodsPriceOrderPay.setText(spend);
            tvGoodsNumberOrderPay.setText(pcount);
        }
    }

    private void setListeners() {
        tvConfirmationPayOrderPay.setOnClickListener(this);
        rbAliPayOrderPay.setOnClickListener(this);
        rbWeixinOrderPay.setOnClickListener(this);
    }


    private void requestOrderSign() {
        HashMap<String, String> params = new HashMap<>();
        // Same precedence as showOrderInfo: each later source replaces the orderid key, and with
        // no source set the request goes out without orderid.
        if (orderConfirm != null) {
            params.put("orderid", ""+orderConfirm.getData().getTransaction().getTid());
        }
        if (order != null) {
            params.put("orderid", order.getOrder_id());
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderid", orderId);
        }
        params.put("paytype", payType);

        String urlOrderSign = RequestUrls.buildSignedUrl(getContext(), "/order/sign", params);
        AppLog.logInfo("---------urlOrderSign---------------------------------------------->" + urlOrderSign);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlOrderSign, new PayInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Payment selection is kept exclusive by hand through checkPayButton, and payType then
        // records the choice for the next sign request.
        switch (v.getId()) {
            case R.id.tv_confirmation_pay_order_pay:
                requestOrderSign();
                break;
            case R.id.rb_aliPay_order_pay:
                checkPayButton(rbAliPayOrderPay);
                payType = "alipay";
                break;
            case R.id.rb_weixin_order_pay:
                checkPayButton(rbWeixinOrderPay);
                payType = "wxpay";
                break;
        }
    }

    final void startAlipayPay() {

        // Runs the payment on a new thread so the UI thread stays free while it runs.
        Runnable payRunnable = new AlipayPayRunnable(this);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    final void payByWeixin() {
        // weixinPay must already hold the server's pay data, or this line throws
        // NullPointerException; registerApp runs before the version check, and its result decides
        // the second branch.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), weixinPay.getAppid());
        boolean isPaySupported = wxApi.registerApp(weixinPay.getAppid());
        ToastUtils.showToast(getActivity(), "正在请求微信支付中!");
        PayReq request = new PayReq();
        request.appId = weixinPay.getAppid();
        request.partnerId = weixinPay.getPartnerid();
        request.prepayId = weixinPay.getPrepayid();
        request.nonceStr = weixinPay.getNoncestr();
        request.timeStamp = weixinPay.getTimestamp();
        request.packageValue = weixinPay.getPackageX();

        request.sign = weixinPay.getSign();

        // Checks run in order: an API level below the threshold stops first, then a failed
        // registration, then checkArgs on the request; sendReq is called only when all of them
        // pass, and a false return is reported to the user.
        if (wxApi.getWXAppSupportAPI() < 0x21030001) {
            ToastUtils.showToast(getActivity(), "请安装微信客户端最新版本");
        } else if (!isPaySupported) {
            AppLog.logInfoTagged(TAG, "注册失败");
            ToastUtils.showToast(getActivity(), "请求微信支付失败");
        } else if (isPaySupported) {
            AppLog.logInfoTagged(TAG, "注册成功");
            if (request.checkArgs()) {
                AppLog.logInfoTagged(TAG, "发送请求合法");
                boolean b = wxApi.sendReq(request);
                if (b) {
                    AppLog.logInfoTagged(TAG, "发送微信请求成功");
                } else {
                    ToastUtils.showToast(getActivity(), "请求微信支付失败");
                    AppLog.logInfoTagged(TAG, "发送微信请求失败");
                }
            } else {
                ToastUtils.showToast(getActivity(), "请求微信支付失败");
                AppLog.logInfoTagged(TAG, "发送请求不合法");
            }
        }
    }

    public void addPeriodViews(LinearLayout monthPayView, List<MonthPayEntity> monthPayEntities, boolean addToSecond) {
        // Adds three empty cells, each a third of the screen width, to the given row, then places
        // entry i into cell i. The row should start empty and take at most three entries, since
        // getChildAt(i) returns null past the existing children.
        for (int i = 0; i < 3; i++) {
            //动态添加子视图
            LinearLayout itemLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int totalWidth = AppUtils.getScreenWidth(getContext());
            params.width = totalWidth /3 ;
            params.gravity = Gravity.CENTER;
            monthPayView.addView(itemLayout, params);

        }
        for (int i = 0; i < monthPayEntities.size(); i++) {
            final MonthPayEntity monthPayEntity = monthPayEntities.get(i);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View payItem = LayoutInflater.from(getActivity()).inflate(R.layout.period_view, null);
            TextView payInfoTv = (TextView) payItem.findViewById(R.id.pay_info);
            int period = Integer.parseInt(monthPayEntity.getPeriod());
            int price = Integer.parseInt(amount);
            // The monthly rate is given in percent: "1.5" becomes 0.015.
            double rate = Double.parseDouble(monthPayEntity.getMonthrate()) / 100;
            System.out.println("-----price"+price);
            System.out.println("-----price"+price);
            double monthvalue = AppUtils.monthlyRepayment(price, rate, period);
            Log.e("monthvalue","" + monthvalue);
            DecimalFormat df = new DecimalFormat(".00");
            // The amount is truncated and then raised by one, so 34.2 shows as "35元 x 3期", and an
            // exact 34.0 also shows as 35.
            String ledit = String.format("%s元 x %s期", (int)monthvalue + 1, period);
            payInfoTv.setText(ledit);
            payInfoTv.setTextSize(AppUtils.pxToSp(getContext(), 30.0F));
            payInfoTv.setBackgroundResource(R.drawable.monthpay_btn_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            LinearLayout layout = (LinearLayout) monthPayView.getChildAt(i);
            layout.addView(payItem, params);
            // Tags number the choices across two rows: the first row gets 0 to 2 and the second
            // gets 3 to 5.
            if (addToSecond) {
                payInfoTv.setTag(3 + i);
            } else {
                payInfoTv.setTag(i);
            }
            // periodViews gathers the choices from every call, and clearPeriodSelection walks that
            // list; periodContainer ends up as the last row passed in.
            periodViews.add(payInfoTv);
            this.periodContainer = monthPayView;
            payInfoTv.setOnClickListener(new InstallmentItemClickListener(this));
        }
    }

    public void checkPayButton(RadioButton button) {
        // Unchecking both buttons first leaves exactly one payment button checked.
        rbAliPayOrderPay.setChecked(false);
        rbWeixinOrderPay.setChecked(false);
        button.setChecked(true);
    }

    final void showApplyDialog() {
        // Asks the user to apply for installments; pressing the ok button is handled by
        // PersonCertDialogListener.
        PromptDialog dialog = new PromptDialog(getContext(), "提示");
        dialog.show();
        dialog.setOkText("申请");
        dialog.setContent("您尚未开通分期功能，请提交审核资料，通过后才能使用。");
        dialog.setListener(new PersonCertDialogListener(this));
    }

    public void clearPeriodSelection() {
        // Only clears the selected state; choosing a new entry is left to the caller.
        for (int i = 0; i < periodViews.size(); i++) {
            TextView view = periodViews.get(i);
            view.setSelected(false);
        }
    }

    private String payOrderId;
    private String amount;

    /**
     * Both urls are built once, at construction, by appending a fixed path to
     * AppConstants.BASE_URL.
     */
    private final String loanApplysUrl = String.format("%sapi-contracts-loanapplys", AppConstants.BASE_URL);
    private final String baitiaoProductsUrl = String.format("%sapi-contracts-baitiaoProducts",AppConstants.BASE_URL);
    String payPrice;
    String payTitle;
    boolean installmentEnabled;
    InstallmentEntity installmentEntity;
    int periodCount;
}
