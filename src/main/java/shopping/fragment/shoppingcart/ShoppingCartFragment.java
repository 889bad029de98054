package shopping.fragment.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.CommodityListActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopping.adapter.shoppingcart.ShoppingcartAdapter;
import shopping.bean.ShoppingCartGoods;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;
import shopping.util.UiUtils;

/**
 * The shopping cart: the member's cart lines with check boxes, a check-all box, the totals of the
 * checked lines and a button that settles them on the order confirmation screen
 * (CommodityListActivity, extra "list" = the checked lines as JSON). "清空" empties the cart.
 */
public class ShoppingCartFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = ShoppingCartFragment.class.getSimpleName();

    /** Lists the cart lines: {code, data:[ShoppingCartGoods]}. */
    public static String cartUrl = "/cart/list";
    /** Empties the cart: {code, messages}. */
    public static String emptyCartUrl = "/cart/clear";

    RelativeLayout pb;
    PullToRefreshRecyclerView prrcv;
    RelativeLayout rlEmpty;
    CheckBox ckCheckAll;
    List<ShoppingCartGoods> goodsList;
    ShoppingcartAdapter cartAdapter;
    HttpUtils httpUtils;
    AppCompatActivity context;

    /** The checked lines, the ones the totals and the settle button use. */
    private List<ShoppingCartGoods> selectedGoods = new ArrayList<ShoppingCartGoods>();
    private TextView tvTotalPrice;
    private TextView tvDiscountPrice;
    private TextView tvPayPrice;
    private TextView tvSettle;
    private TextView tvEmptyCart;

    /** Opens the cart in the given host. */
    public static void show(AppCompatActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, new ShoppingCartFragment(), TAG)
                .commitAllowingStateLoss();
    }

    /** Opens the cart in a new mall host (ShoppingCacheActivity, type "10"). */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ShoppingCacheActivity.class);
        intent.putExtra("type", "10");
        activity.startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = this.activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_cart_fragment, container, false);
        pb = (RelativeLayout) view.findViewById(R.id.pb);
        prrcv = (PullToRefreshRecyclerView) view.findViewById(R.id.prrcv);
        rlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        ckCheckAll = (CheckBox) view.findViewById(R.id.ck_check_all_shopping_cart);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price_shopping_cart);
        tvDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price_shopping_cart);
        tvPayPrice = (TextView) view.findViewById(R.id.tv_pay_price_shopping_cart);
        tvSettle = (TextView) view.findViewById(R.id.tv_settle_shopping_cart);
        tvEmptyCart = (TextView) view.findViewById(R.id.tv_empty_cart_shopping_cart);
        httpUtils = new HttpUtils();
        if (goodsList == null) {
            goodsList = new ArrayList<ShoppingCartGoods>();
        }
        prrcv.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new ShoppingcartAdapter(this, goodsList);
        cartAdapter.setCartItemClickListener(new GoodsClickListener(this));
        prrcv.getRefreshableView().setAdapter(cartAdapter);
        prrcv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prrcv.setOnRefreshListener(this);
        ckCheckAll.setOnClickListener(new CheckAllClickListener(this));
        tvEmptyCart.setOnClickListener(new LoadCartClickListener(this));
        tvSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        setCheckedCount(0);
        setTotalPrice(0.0);
        setDiscountPrice(0.0);
        setPayPrice(0.0);
        UiUtils.setTwoWayVisibility(pb, prrcv, true);
        refreshCartData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("购物车");
    }

    /** Reloads the cart lines from the server. */
    public void refreshCartData() {
        String url = RequestUrls.buildSignedUrl(getContext(), cartUrl, new HashMap<String, String>());
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new CartDataCallback(this));
    }

    /**
     * After a load: with check-all on, every line is checked and counted; otherwise nothing is
     * checked and the totals are zero.
     */
    void updateCheckAllState() {
        prrcv.onRefreshComplete();
        boolean all = ckCheckAll.isChecked() && !goodsList.isEmpty();
        cartAdapter.setAllChecked(all);
        cartAdapter.setGoodsChecked(all);
        if (all) {
            setCheckedCount(selectAllGoods(goodsList));
            cartAdapter.setSelectedCount(goodsList.size());
            computeTotalPrice(goodsList);
        } else {
            selectedGoods.clear();
            setCheckedCount(0);
            cartAdapter.setSelectedCount(0);
            setTotalPrice(0.0);
            setDiscountPrice(0.0);
            setPayPrice(0.0);
        }
        cartAdapter.notifyDataSetChanged();
    }

    /** Checks every given line; returns how many are checked. */
    int selectAllGoods(List<ShoppingCartGoods> goods) {
        selectedGoods.clear();
        selectedGoods.addAll(goods);
        return selectedGoods.size();
    }

    /** The settle button shows how many lines are checked. */
    void setCheckedCount(int count) {
        tvSettle.setText(String.format("结算(%s)", count));
    }

    /** Sums price x quantity of the given lines into the total and the amount to pay. */
    void computeTotalPrice(List<ShoppingCartGoods> goods) {
        double total = 0;
        for (ShoppingCartGoods item : goods) {
            total += Double.parseDouble(item.getPrice()) * Integer.parseInt(item.getQuantity());
        }
        setTotalPrice(total);
        setDiscountPrice(0.0);
        setPayPrice(total);
    }

    void setTotalPrice(double price) {
        tvTotalPrice.setText(String.format("总额：￥%s", formatPrice(price)));
    }

    void setDiscountPrice(double price) {
        tvDiscountPrice.setText(String.format("优惠：￥%s", formatPrice(price)));
    }

    void setPayPrice(double price) {
        tvPayPrice.setText(String.format("合计：￥%s", formatPrice(price)));
    }

    /** A line was checked or unchecked by hand; count is the adapter's new number of checked lines. */
    public void onGoodsChecked(ShoppingCartGoods goods, boolean checked, int count) {
        if (checked) {
            if (!selectedGoods.contains(goods)) {
                selectedGoods.add(goods);
            }
        } else {
            selectedGoods.remove(goods);
        }
        ckCheckAll.setChecked(selectedGoods.size() == goodsList.size());
        setCheckedCount(count);
        computeTotalPrice(selectedGoods);
    }

    /** Opens the order confirmation for the checked lines. */
    private void settle() {
        if (selectedGoods.isEmpty()) {
            ToastUtils.showToast(getActivity(), "请选择要结算的商品");
            return;
        }
        Intent intent = new Intent(getActivity(), CommodityListActivity.class);
        intent.putExtra("list", new Gson().toJson(selectedGoods));
        startActivity(intent);
    }

    private static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshCartData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        prrcv.onRefreshComplete();
    }
}
