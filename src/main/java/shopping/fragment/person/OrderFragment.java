/*
 * Lists the member's orders by type, a page at a time. The type index 0 to 4 picks both the
 * checked tab in TAB_IDS and the type parameter. loadOrders sets the type, goes back to page 1,
 * switches the progress view and asks for the page. The pull gestures only move page and isRefresh
 * before asking again. Every request is a signed GET whose reply goes to OrderListCallback, given
 * this fragment. onResume reloads the current type each time the page is shown.
 */
package shopping.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.person.OrderGoodsAdapter;
import shopping.bean.Order;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;
import shopping.util.UiUtils;

/**
 * My orders, one tab per type: 0 all, 1 waiting for payment, 2 waiting to be sent, 3 waiting to be
 * received, 4 waiting for a review. Pull-down reloads the first page of the current type and
 * pull-up appends the next page. The rows (OrderGoodsAdapter) offer the actions of each order.
 */
public class OrderFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = OrderFragment.class.getSimpleName();

    /** One page of orders: params type, page, psize; reply {data:[Order]}. */
    public static String orderListPath = "/order/list";

    private static final String ARG_TYPE = "type";
    /**
     * Ten orders a page: page 3 asks for orders 21 to 30 of the current type.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Index i is order type i, so the order of these ids must follow the type numbers; a type
     * outside 0 to 4 has no tab.
     */
    private static final int[] TAB_IDS = {R.id.rb_all_order, R.id.rb_waiting_pay_order,
            R.id.rb_waiting_send_out_order, R.id.rb_waiting_receipt_order, R.id.rb_waiting_evaluate_order};

    RelativeLayout progressBar;
    PullToRefreshRecyclerView prrcvGoodsOrder;
    RelativeLayout rlEmpty;
    /** True when the next page replaces the list, false when it is appended. */
    boolean isRefresh = true;
    List<Order> orders;
    OrderGoodsAdapter adapter;
    /** The host, for the confirmation dialogs of the order actions. */
    public AppCompatActivity dialogHost;

    private RadioGroup rgOrderType;
    /**
     * Stays 0, all orders, when the fragment has no arguments.
     */
    private int currentType = 0;
    int page = 1;
    private HttpUtils httpUtils;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the orders of the given type in this host. */
    public static void show(AppCompatActivity activity, int type) {
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, newInstance(type), TAG)
                .commitAllowingStateLoss();
    }

    /** Opens the orders of the given type in a new mall host (ShoppingCacheActivity, type "3"). */
    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, ShoppingCacheActivity.class);
        // The host gets type "3" and, under order_type, the type index given here.
        intent.putExtra("type", "3");
        intent.putExtra("order_type", type);
        activity.startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read after super.onAttach, so it takes the base class's activity field as that call
        // leaves it.
        dialogHost = this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentType = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_fragment, container, false);
        progressBar = (RelativeLayout) view.findViewById(R.id.pb);
        prrcvGoodsOrder = (PullToRefreshRecyclerView) view.findViewById(R.id.prrcv_goods_order);
        rlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        rgOrderType = (RadioGroup) view.findViewById(R.id.rg_order_type);
        httpUtils = new HttpUtils();
        if (orders == null) {
            orders = new ArrayList<Order>();
        }
        prrcvGoodsOrder.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderGoodsAdapter(this, orders);
        adapter.setListener(new OrderListItemClickListener(this));
        prrcvGoodsOrder.getRefreshableView().setAdapter(adapter);
        prrcvGoodsOrder.setOnRefreshListener(this);
        ((RadioButton) view.findViewById(TAB_IDS[currentType])).setChecked(true);
        rgOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its index. The ids differ, so at most one load runs,
                // and the chosen tab starts again from page 1.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        loadOrders(i);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("我的订单");
        // Runs on every resume, so coming back to the page drops any appended pages and shows page
        // 1 of the current type again.
        loadOrders(currentType);
    }

    public int getCurrentType() {
        return currentType;
    }

    /** Shows the first page of the orders of the given type. */
    public void loadOrders(int type) {
        currentType = type;
        page = 1;
        isRefresh = true;
        UiUtils.setTwoWayVisibility(progressBar, prrcvGoodsOrder, true);
        requestPage();
    }

    private void requestPage() {
        HashMap<String, String> params = new HashMap<String, String>();
        // currentType is also the server's type value, so the tab index and the type number are
        // the same.
        params.put("type", "" + currentType);
        params.put("page", "" + page);
        params.put("psize", "" + PAGE_SIZE);
        String url = RequestUrls.buildSignedUrl(getContext(), orderListPath, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new OrderListCallback(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Only the page and the mode are reset; unlike loadOrders, the type and the progress view
        // are left as they are.
        page = 1;
        isRefresh = true;
        requestPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page moves on by one per pull-up: after pages 1 and 2, the next pull-up asks for page 3
        // with isRefresh false, so that reply is to be appended.
        page++;
        isRefresh = false;
        requestPage();
    }
}
