package shopping.fragment.category;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import shopping.adapter.category.Marker;
import shopping.adapter.category.OrderConfirmationAdapter;
import shopping.adapter.category.OrderConfirmationNewAdapter;
import shopping.bean.Address;
import shopping.bean.GoodDetail;
import shopping.bean.GoodsList;
import shopping.bean.OrderConfirm;
import shopping.bean.OrderGroup;
import shopping.bean.ShoppingConfirmEntity;
import shopping.bean.Store;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;
import shopping.util.UiUtils;

/**
 * Confirms the purchase of one product: the delivery address, the order as the server prices it
 * (/shopping/confirm, one list per supplier group), coupons, points (白兔币, one point for one
 * yuan) and the choice between paying the down payment (payChoice 1) or the full amount
 * (payChoice 2). Submitting creates the order (/order/confirm) and opens the payment screen.
 *
 * The purchase string is "quantity" or, from the product detail dialog,
 * "quantity/monthly text/T|F total": T marks full payment and F instalments.
 */
public class OrderConfirmationFragment extends NotNaviFragment2 implements Marker {
    public static final String TAG = OrderConfirmationFragment.class.getSimpleName();

    public static String confirmPath = "/shopping/confirm";
    public static String submitPath = "/order/confirm";
    public static String defaultAddressPath = "/address/default";
    public static String couponListPath = "/coupon/getcouponlist";

    /** Columns of each supplier group's list. */
    public static int spanCount = 1;

    private static final String ARG_PRODUCT_ID = "productId";
    private static final String ARG_PURCHASE = "purchase";
    private static final String ARG_GOODS_DETAIL = "goodsDetail";
    private static final String ARG_DOWN_PAYMENT = "downPayment";
    private static final String ARG_INSTALMENTS = "instalments";
    private static final String ARG_LOAN_ID = "loanId";

    TextView tvPayOrderConfirmation;
    TextView tvMoneyOrderConfirmation;
    TextView tvPayType;
    TextView tvEmptyAddress;
    LinearLayout llConsigneeAddressOrderConfirmation;
    LinearLayout llPersonAddressOrderConfirmation;
    CheckBox cbScore;
    CheckBox cbAllpay;
    CheckBox cbFenqiPay;
    TextView tvScore;
    TextView tvScoreYuan;
    LinearLayout orderListView;

    OrderConfirm orderConfirm;
    Address address;
    boolean hasAddress = false;
    /** Whether the points box is checked. */
    boolean allPayChecked = false;
    /** Set once the order list has been priced by the server. */
    boolean dataLoaded = false;
    /** 1 pays the down payment now, 2 the full amount. */
    public int payChoice = 2;
    /** Down payment of the whole order. */
    double shoufuAmount;
    /** The monthly text chosen in the product dialog, shown in each group's footer. */
    String productType;
    /** "T" (full payment) or "F" (instalments) and the total, as chosen in the product dialog. */
    String payTypeCode;
    /** Amount the group lists start from when points are deducted; none until then. */
    Double scoreDeduction;
    CouponEntity couponEntity;
    ShoppingConfirmEntity confirmData;
    OrderConfirmationAdapter pointsAdapter;
    List<OrderConfirmationNewAdapter> adapters;
    List<OrderGroup> orderGroups = new ArrayList<OrderGroup>();

    private String productId;
    private String quantity = "1";
    private GoodDetail goodDetail;
    private double downPayment;
    private int instalments;
    private String loanId;
    private int deliveryType = 1;
    private Store store;
    private TextView tvPersonName;
    private TextView tvPersonPhone;
    private TextView tvPersonAddress;
    /** Saving of the chosen coupon, from what a group list reports is left to pay. */
    private double couponAmount = 0;
    private int selectedCoupon = -1;
    private HttpUtils httpUtils;

    /** Opens the confirmation for the choice made in the product detail dialog. */
    public static void show(AppCompatActivity activity, String productId, String purchase, GoodDetail goodDetail,
                            double downPayment, int instalments, String loanId) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PURCHASE, purchase);
        args.putSerializable(ARG_GOODS_DETAIL, goodDetail);
        args.putDouble(ARG_DOWN_PAYMENT, downPayment);
        args.putInt(ARG_INSTALMENTS, instalments);
        args.putString(ARG_LOAN_ID, loanId);
        show(activity, args);
    }

    /** Opens the confirmation for quantity pieces of a product whose detail is known. */
    public static void show(AppCompatActivity activity, String productId, String quantity, GoodDetail goodDetail) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PURCHASE, quantity);
        args.putSerializable(ARG_GOODS_DETAIL, goodDetail);
        show(activity, args);
    }

    /** Opens the confirmation for quantity pieces of a product without options. */
    public static void show(AppCompatActivity activity, String productId, String quantity) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PURCHASE, quantity);
        show(activity, args);
    }

    private static void show(AppCompatActivity activity, Bundle args) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            productId = args.getString(ARG_PRODUCT_ID);
            String[] purchase = args.getString(ARG_PURCHASE, "1").split("/");
            quantity = purchase[0];
            if (purchase.length > 2) {
                productType = purchase[1];
                payTypeCode = purchase[2];
            }
            goodDetail = (GoodDetail) args.getSerializable(ARG_GOODS_DETAIL);
            downPayment = args.getDouble(ARG_DOWN_PAYMENT);
            instalments = args.getInt(ARG_INSTALMENTS);
            loanId = args.getString(ARG_LOAN_ID);
        }
        httpUtils = new HttpUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_confirmation_fragment, container, false);
        tvEmptyAddress = (TextView) view.findViewById(R.id.tv_empty_address);
        llPersonAddressOrderConfirmation = (LinearLayout) view.findViewById(R.id.ll_person_address_order_confirmation);
        llConsigneeAddressOrderConfirmation = (LinearLayout) view.findViewById(R.id.ll_consignee_address_order_confirmation);
        tvPersonName = (TextView) view.findViewById(R.id.tv_person_name_order_confirmation);
        tvPersonPhone = (TextView) view.findViewById(R.id.tv_person_phone_order_confirmation);
        tvPersonAddress = (TextView) view.findViewById(R.id.tv_person_address_order_confirmation);
        orderListView = (LinearLayout) view.findViewById(R.id.ll_order_list_order_confirmation);
        cbScore = (CheckBox) view.findViewById(R.id.cb_score);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        tvScoreYuan = (TextView) view.findViewById(R.id.tv_score_yuan);
        cbFenqiPay = (CheckBox) view.findViewById(R.id.cb_fenqi_pay_order_confirmation);
        cbAllpay = (CheckBox) view.findViewById(R.id.cb_allpay_order_confirmation);
        tvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
        tvMoneyOrderConfirmation = (TextView) view.findViewById(R.id.tv_money_order_confirmation);
        tvPayOrderConfirmation = (TextView) view.findViewById(R.id.tv_pay_order_confirmation);

        RecyclerView rcvPoints = (RecyclerView) view.findViewById(R.id.rcv_points_order_confirmation);
        rcvPoints.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvPoints.setNestedScrollingEnabled(false);
        pointsAdapter = new OrderConfirmationAdapter(this, new ArrayList<GoodsList.ItemsEntity>(), goodDetail);
        pointsAdapter.setListener(new OrderConfirmationItemClickListener(this));
        rcvPoints.setAdapter(pointsAdapter);

        cbScore.setOnCheckedChangeListener(new AllPayCheckedListener(this));
        view.findViewById(R.id.ll_score).setOnClickListener(new ScoreToggleClickListener(this));
        cbFenqiPay.setOnCheckedChangeListener(new OrderScoreCheckedListener(this));
        cbAllpay.setOnCheckedChangeListener(new OrderFenqiCheckedListener(this));
        View.OnClickListener chooseAddress = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAdressFragment.showForResult(OrderConfirmationFragment.this, 5001, 1001);
            }
        };
        llPersonAddressOrderConfirmation.setOnClickListener(chooseAddress);
        tvEmptyAddress.setOnClickListener(chooseAddress);
        tvPayOrderConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });

        dataLoaded = false;
        if (address == null) {
            loadDefaultAddress();
        } else {
            setDeliveryType(deliveryType);
        }
        loadOrderList();
        if (couponEntity == null) {
            loadCoupons();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("确认订单");
    }

    private void loadDefaultAddress() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_", "" + (201512121043L + Math.round(Math.random() * 8999 + 1000)));
        String url = RequestUrls.buildSignedUrl(getContext(), defaultAddressPath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new AddressCallback(this));
    }

    private void loadCoupons() {
        String url = RequestUrls.buildSignedUrl(getContext(), couponListPath, new HashMap<String, String>());
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new CouponCallback(this));
    }

    /** Asks the server to price the product as chosen. */
    private void loadOrderList() {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String key = "products[" + productId + "]";
        pairs.add(new BasicNameValuePair(key + "[quantity]", quantity));
        pairs.add(new BasicNameValuePair(key + "[instalments]", "" + instalments));
        pairs.add(new BasicNameValuePair(key + "[shoufu]", instalments > 0
                ? "" + downPayment / Integer.parseInt(quantity) : "0"));
        pairs.add(new BasicNameValuePair(key + "[loan_id]", TextUtils.isEmpty(loanId) ? "0" : loanId));
        params.addBodyParameter("uid", PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));
        params.addBodyParameter(pairs);
        String url = RequestUrls.buildRequestUrl(getContext(), confirmPath, params);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new OrderListCallback(this));
    }

    /** Shows the delivery address. */
    void showAddress(Address address) {
        tvPersonName.setText(address.getRealname());
        tvPersonPhone.setText(address.getPmobile());
        tvPersonAddress.setText(address.getPcd() + "  " + address.getAddress());
    }

    /** 0 delivers to the chosen store, 1 to the member's address. */
    public void setDeliveryType(int type) {
        deliveryType = type;
        if (type == 0) {
            UiUtils.setThreeWayVisibility(llConsigneeAddressOrderConfirmation, llPersonAddressOrderConfirmation, tvEmptyAddress, true);
        } else if (hasAddress) {
            UiUtils.setThreeWayVisibility(llPersonAddressOrderConfirmation, llConsigneeAddressOrderConfirmation, tvEmptyAddress, true);
            showAddress(address);
        } else {
            UiUtils.setThreeWayVisibility(tvEmptyAddress, llConsigneeAddressOrderConfirmation, llPersonAddressOrderConfirmation, true);
        }
    }

    public void setStore(Store store) {
        this.store = store;
    }

    /** The address picked in the address list. */
    public void setAddress(Address address) {
        this.address = address;
        hasAddress = address != null;
        setDeliveryType(1);
    }

    /** The amount of the given choice before points: the down payment or the full amount. */
    private double baseAmount(int choice) {
        if (confirmData == null) {
            return 0;
        }
        return choice == 1 ? shoufuAmount : confirmData.getTotal_amount();
    }

    /** Points that can be used for the given choice, one yuan each, at most the amount. */
    double getDuctionPeriods(int choice) {
        if (confirmData == null) {
            return 0;
        }
        return Math.min(confirmData.getPoints(), baseAmount(choice));
    }

    /** What is paid now for the given choice with points used, less the coupon. */
    double getPayAmount(int choice) {
        return AppUtils.roundToCents(Math.max(0, baseAmount(choice) - getDuctionPeriods(choice) - couponAmount));
    }

    /** What is paid now for the current choice without points, less the coupon. */
    double getPayAmount() {
        return AppUtils.roundToCents(Math.max(0, baseAmount(payChoice) - couponAmount));
    }

    /** The coupon saving was worked out for the other choice, so it is dropped. */
    void resetPayState() {
        couponAmount = 0;
    }

    /** Shows the priced order: picks the payment choice and the amount to pay. */
    void updatePayInfo() {
        orderGroups.clear();
        orderGroups.addAll(confirmData.getGroup());
        // A purchase without a choice from the product dialog is priced in full.
        if (payTypeCode == null) {
            payTypeCode = "T" + confirmData.getTotal_amount();
        }
        boolean instalment = payTypeCode.startsWith("F");
        payChoice = instalment ? 1 : 2;
        tvPayType.setText(instalment ? "首付:" : "全额:");
        cbFenqiPay.setChecked(instalment);
        cbAllpay.setChecked(!instalment);
        showPayAmount();
    }

    /** The server has instalments switched off: only full payment is offered. */
    void hideInstalment() {
        cbAllpay.setChecked(true);
        cbFenqiPay.setVisibility(View.GONE);
    }

    private void showPayAmount() {
        double amount = cbScore.isChecked() ? getPayAmount(payChoice) : getPayAmount();
        tvMoneyOrderConfirmation.setText(String.format("￥%s元", new DecimalFormat("0.00").format(amount)));
    }

    /** A coupon was picked in a group's coupon list. */
    public void selectCoupon(int position) {
        selectedCoupon = position;
    }

    /** What is left to pay after the picked coupon, from the group list that applied it. */
    public void updateCouponAmount(double amount) {
        couponAmount = Math.max(0, baseAmount(payChoice) - amount);
        if (dataLoaded) {
            showPayAmount();
        }
    }

    /** The points row of the points list was checked or unchecked. */
    public void onOptionChecked(boolean checked) {
        cbScore.setChecked(checked);
    }

    private void onSubmitClicked() {
        if (!AppUtils.isLoggedIn(getActivity())) {
            showPrompt("您还未登录，去登录？", 1);
            return;
        }
        if (!dataLoaded) {
            return;
        }
        if (deliveryType == 1 && (address == null || TextUtils.isEmpty(address.getId()))) {
            ToastUtils.showToast(getActivity(), "请设置默认订单地址");
            return;
        }
        if (payChoice == 1) {
            String balance = PreferenceUtils.getString2(getActivity(), "mf_balance");
            double credit = TextUtils.isEmpty(balance) ? 0 : Double.valueOf(balance);
            if (confirmData.getTotal_amount() - shoufuAmount > credit) {
                showPrompt("请完善资料，提高授信额度！", 2);
                return;
            }
        }
        // The button stays off for two seconds, so a double tap sends one order.
        tvPayOrderConfirmation.setEnabled(false);
        new Handler().postDelayed(new OrderConfirmationEnableRunnable(this), 2000);
        submitOrder();
    }

    /** type 1 asks to log in, 2 to raise the credit limit. */
    private void showPrompt(String message, int type) {
        PromptDialog dialog = new PromptDialog(getActivity(), "提示");
        dialog.show();
        dialog.setContent(message);
        dialog.setListener(new OrderConfirmationPromoteListener(this, type));
    }

    /** Creates the order with the chosen payment, points and coupon. */
    private void submitOrder() {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        double points = cbScore.isChecked() ? getDuctionPeriods(payChoice) : 0;
        double base = baseAmount(payChoice);
        for (OrderGroup group : orderGroups) {
            String couponCode = null;
            if (selectedCoupon >= 0 && group.getCoupons() != null && group.getCoupons().size() > selectedCoupon) {
                couponCode = group.getCoupons().get(selectedCoupon).getCode();
            }
            for (GoodsList.ItemsEntity item : group.getItems()) {
                String goodsId = item.getProduct_id();
                if (item.getSku_id() != 0) {
                    goodsId = goodsId + "." + item.getSku_id();
                }
                String key = "products[" + goodsId + "]";
                boolean instalment = payChoice == 1 && item.getShoufu() > 0;
                double itemBase = instalment ? item.getQuantity() * item.getShoufu()
                        : item.getQuantity() * Double.parseDouble(item.getPrice());
                pairs.add(new BasicNameValuePair(key + "[quantity]", "" + item.getQuantity()));
                pairs.add(new BasicNameValuePair(key + "[instalments]", instalment ? "" + item.getInstalments() : "0"));
                pairs.add(new BasicNameValuePair(key + "[shoufu]", instalment ? "" + item.getShoufu() : "0"));
                pairs.add(new BasicNameValuePair(key + "[loan_id]", instalment ? "" + item.getLoan_id() : "0"));
                pairs.add(new BasicNameValuePair(key + "[points]", "" + (base > 0 ? points * itemBase / base : 0)));
                if (couponCode != null) {
                    pairs.add(new BasicNameValuePair(key + "[coupon_code]", couponCode));
                    pairs.add(new BasicNameValuePair(key + "[coupon_part_amount]", "" + (base > 0 ? couponAmount * itemBase / base : 0)));
                }
                pairs.add(new BasicNameValuePair(key + "[buyer_message]", "无备注"));
            }
        }
        params.addBodyParameter("uid", PreferenceUtils.getString2(QYApplication.getInstance(), "uid"));
        params.addBodyParameter(pairs);
        params.addBodyParameter("address_id", address != null ? address.getId() : "");
        String url = RequestUrls.buildRequestUrl(getContext(), submitPath, params);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new OrderSubmitCallback(this));
    }
}
