/*
 * Shows one order's detail page: its name, count, total price and state, its line items in a
 * single-column list, and delete, store-comment and pay buttons. The order id travels in the
 * fragment arguments from newInstance to onCreate. onCreateView builds the views, list and
 * listeners, and every onResume requests the order again with a signed GET. The update methods
 * read orderDetail and the bound views, which are cleared in onDestroyView, so they guard against
 * null views.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.analytics.page.PageAnalytics;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.person.OrderDetailAdapter;
import shopping.bean.OrderDetail;
import shopping.fragment.NotNaviFragment2;
import shopping.fragment.category.OrderPayFragment;
import shopping.util.RequestUrls;

public class OrderDetailFragment extends NotNaviFragment2 implements
        View.OnClickListener {

    /**
     * Deleting goes through a confirmation dialog carrying the remove endpoint and a success tip.
     * Both cases dereference orderDetail, so the order must have loaded before either button is
     * pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete_order:
                showConfirmDialog(orderDetail.getOrder(), "是否删除订单？", "删除订单成功!", "/order/remove");
                break;
            case R.id.tv_pay_order_detail:
                // the order's own payment page, with the order's id, name, amount and count
                Bundle args = new Bundle();
                args.putString("orderId", orderId);
                args.putString("subject", orderDetail.getOrder().getSubject());
                args.putString("spend", orderDetail.getOrder().getSpend());
                args.putString("pcount", String.valueOf(orderDetail.getOrder().getPcount()));
                OrderPayFragment pay = new OrderPayFragment();
                pay.setArguments(args);
                // The transaction goes on the back stack, so pressing back returns here, and
                // onResume then reloads the order.
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null)
                        .replace(R.id.container, pay, OrderPayFragment.TAG).commit();
                break;
        }
    }

    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_store_comments_order)
    TextView tvStoreCommentsOrder;
    @Bind(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    /**
     * This field has no annotation, so it is neither bound nor cleared with the others;
     * onCreateView looks it up by id.
     */
    TextView tvPayOrderDetail;

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public static final String TAG = OrderDetailFragment.class.getSimpleName();

    /**
     * The id stays empty when the fragment has no arguments, and the request then sends an empty
     * id.
     */
    private String orderId = "";

    /**
     * commitAllowingStateLoss lets the replacement go through even after the activity has saved
     * its state, though the transaction may be lost if that state is restored.
     */
    public static void show(AppCompatActivity activity, String orderId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        OrderDetailFragment fragment = OrderDetailFragment.newInstance(orderId);
        fragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container,
                        fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * The field is static, so every instance shares it; with 1, the staggered grid lays items out
     * in a single vertical column.
     */
    public static int spanCount = 1;

    OrderDetailAdapter adapter;

    HttpUtils httpUtils;

    OrderDetail orderDetail;
    /**
     * This is the list object handed to the adapter, so it must exist before initRecyclerView
     * runs.
     */
    List<OrderDetail.DetailsEntity> details;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * The dialog gets a callback carrying this fragment, the order, the endpoint path and the
     * message to show on success.
     */
    private void showConfirmDialog(OrderDetail.OrderEntity order, String message, String tip, String url) {
        TvDialogFragment.show(activity, message, new OrderActionCallback(this, order, url, tip));
    }

    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initDetails() {
        if (details == null) {
            details = new ArrayList<>();
        }
    }

    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        adapter = new OrderDetailAdapter(this, details);
        rcv.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            orderId = (String) getArguments().get("orderId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // httpUtils is created here, before onResume can call loadOrderDetail, which uses it.
        httpUtils = new HttpUtils();
        bindViews(view);
        tvPayOrderDetail = (TextView) view.findViewById(R.id.tv_pay_order_detail);
        // The order matters: views are bound before the list and listeners use them, and details
        // must exist before the adapter is built.
        initDetails();
        initRecyclerView();
        setClickListeners();
        return view;
    }

    private void setClickListeners() {
        tvStoreCommentsOrder.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
        tvPayOrderDetail.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_order_detail));
        PageAnalytics.onPageStart(TAG);
        // Reloading on every resume refreshes the page after the user returns from the payment
        // page or any other page pushed on top.
        loadOrderDetail();
    }

    /**
     * orderDetail must already be set, because it is read before the null checks. For example,
     * status 8 shows delete, which then hides pay even when pay_status is 0. A store id of 0 hides
     * store comments whatever the rating flag is. The status row hides only when both delete and
     * store comments are hidden.
     */
    final void updateActionButtons() {
        OrderDetail.OrderEntity order = orderDetail.getOrder();
        if (order == null || tvDeleteOrder == null || tvStoreCommentsOrder == null || llStatus == null) {
            return;
        }
        // Only cancelled orders (status -1 or 8) can be deleted
        tvDeleteOrder.setVisibility((Integer.valueOf(order.getStatus()) == -1 || Integer.valueOf(order.getStatus()) == 8) ? View.VISIBLE : View.GONE);
        if (Integer.valueOf(order.getStore_id()) == 0) {
            tvStoreCommentsOrder.setVisibility(View.GONE);
        } else {
            tvStoreCommentsOrder.setVisibility(Integer.valueOf(order.getIs_store_rated()) == 0 ? View.VISIBLE : View.GONE);
        }
        llStatus.setVisibility(tvDeleteOrder.getVisibility() == View.GONE && tvStoreCommentsOrder.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // An unpaid order that is not cancelled can be paid
        tvPayOrderDetail.setVisibility(order.getPay_status() == 0 && tvDeleteOrder.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * The price is the per-unit instalment total times the count, plus the first line item's down
     * payment. For example, 12 instalments of 100 for 2 units with 500 down gives 2 × 1200 + 500 =
     * 2900, rounded by roundToCents. The price needs at least one detail entry and is skipped when
     * that down payment is null.
     */
    final void updateOrderInfo() {
        if (tvOrderName != null) {
            tvOrderName.setText("订单名称：" + orderDetail.getOrder().getSubject());
        }
        if (tvOrderName != null) {
            tvOrderNumber.setText("订单数量：" + orderDetail.getOrder().getPcount());
        }
        if (tvOrderName != null && orderDetail.getDetails().get(0).getShoufu() != null) {
            double total_price = Double.valueOf(orderDetail.getOrder().getFenqi_num()) * Double.valueOf(orderDetail.getOrder().getFenqi_per());
            double total = Double.valueOf(orderDetail.getOrder().getPcount()) * total_price;
            double shoufu = Double.valueOf(orderDetail.getDetails().get(0).getShoufu());
            tvOrderPrice.setText("订单价钱：" + String.format("￥%s", AppUtils.roundToCents(total + shoufu)));
        }
        if (tvOrderState != null) {
            // Pay status 0 means awaiting payment. For pay status 1, shipping status 0 means
            // awaiting shipment and 1 means shipped; 2 means cancelled when status is -1 or 8 and
            // completed otherwise. Any other value leaves the text unchanged.
            switch (orderDetail.getOrder().getPay_status()) {
                case 0:
                    tvOrderState.setText("待付款");
                    break;
                case 1:
                    switch (Integer.valueOf(orderDetail.getOrder().getShipping_status())) {
                        case 0:
                            tvOrderState.setText("待发货");
                            break;
                        case 1:
                            tvOrderState.setText("已发货");
                            break;
                        case 2:
                            tvOrderState.setText((orderDetail.getOrder().getStatus() == -1 || orderDetail
                                    .getOrder().getStatus() == 8) ? "已取消"
                                    : "交易完成");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Sends the order id as a signed GET to the order endpoint, logs the URL, and hands the
     * response to OrderDetailCallback, which holds this fragment.
     */
    public void loadOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);
        String url = RequestUrls.buildSignedUrl(getContext(),
                "/order", params);
        AppLog.logError(url);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new OrderDetailCallback(this));
    }
}
