/*
 * Loads the order list for OrderConfirmationFragment and builds its screen. The body, cut to start
 * at its first brace, is used only when its code is "1". Its data becomes confirmData, which feeds
 * pointsAdapter, shoufuAmount, the score labels and updatePayInfo, sets dataLoaded and may hide
 * installments. It then yields one RecyclerView with an OrderConfirmationNewAdapter for each order
 * group. Any other code clears orderGroups and shows a toast. A body with a closing bold tag is
 * dropped silently.
 */
package shopping.fragment.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.recyclerAdapter.ExStaggeredGridLayoutManager;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import shopping.adapter.category.OrderConfirmationNewAdapter;
import shopping.bean.OrderGroup;
import shopping.bean.ShoppingConfirmEntity;

class OrderListCallback extends RequestCallBack<String> {
    final OrderConfirmationFragment orderConfirmFragment;

    OrderListCallback(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        AppLog.logError("HttpException:" + httpException + ";" + msg);
        // getContext returns null once the fragment is detached, so the toast is skipped then.
        if (this.orderConfirmFragment.getContext() != null) {
            Toast.makeText(this.orderConfirmFragment.getContext(), "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError("商品清单：" + responseInfo.result);
        String body = responseInfo.result;
        // Drops any prefix before the first brace. A body with no brace is logged and ignored.
        if (!responseInfo.result.startsWith("{")) {
            int start = body.indexOf("{");
            if (start < 0) {
                AppLog.logError("order list response is not a JSON object");
                return;
            }
            body = body.substring(start);
        }
        LogUtils.logError("--------json" + body);
        // A body carrying a closing bold tag is taken as an error page and ignored, with no toast.
        if (!body.contains("</b>")) {
            JSONObject parseObject = JSONObject.parseObject(body);
            // Only code "1" counts as success; any other value falls through to the failure path
            // after this block.
            if (parseObject.getString("code").equals("1")) {
                LogUtils.logError("--------json" + parseObject.getString("data"));
                this.orderConfirmFragment.confirmData = JSON.parseObject(parseObject.getString("data"), ShoppingConfirmEntity.class);
                this.orderConfirmFragment.pointsAdapter.setPoints(Double.valueOf(this.orderConfirmFragment.confirmData.getPoints()));
                this.orderConfirmFragment.pointsAdapter.notifyDataSetChanged();
                // shoufuAmount is seeded from the server total here; the checkbox listeners read
                // it when payChoice is 1.
                this.orderConfirmFragment.shoufuAmount = this.orderConfirmFragment.confirmData.getTotal_shoufu();
                if (this.orderConfirmFragment.tvScore != null) {
                    // Points are cast to int for display, so 123.9 shows as 123.
                    this.orderConfirmFragment.tvScore.setText(String.format("%s个白兔币", new Object[]{Integer.valueOf((int) this.orderConfirmFragment.confirmData.getPoints())}));
                }
                if (this.orderConfirmFragment.tvScoreYuan != null) {
                    // The deduction label uses the payChoice in effect at load time, rounded to
                    // cents.
                    this.orderConfirmFragment.tvScoreYuan.setText(String.format("(本次可抵扣%s元)", Double.valueOf(AppUtils.roundToCents(this.orderConfirmFragment.getDuctionPeriods(this.orderConfirmFragment.payChoice)))));
                }
                // Setting dataLoaded lets AllPayCheckedListener start rewriting the money label.
                this.orderConfirmFragment.dataLoaded = true;
                if (!(this.orderConfirmFragment.confirmData == null || this.orderConfirmFragment.tvMoneyOrderConfirmation == null)) {
                    this.orderConfirmFragment.updatePayInfo();
                }
                if (this.orderConfirmFragment.confirmData != null && !this.orderConfirmFragment.confirmData.getGconfigs().isInstalment_enabled()) {
                    this.orderConfirmFragment.hideInstalment();
                }
                List<OrderGroup> group = this.orderConfirmFragment.confirmData.getGroup();
                // adapters is replaced on each success while orderListView only has views added,
                // so adapters holds just the latest reply's groups.
                this.orderConfirmFragment.adapters = new ArrayList<>();
                for (int i = 0; i < group.size(); i++) {
                    OrderGroup orderGroup = group.get(i);
                    AppLog.logError("---------size" + orderGroup.getItems().size());
                    ExStaggeredGridLayoutManager exStaggeredGridLayoutManager;
                    // The two branches differ only in whether scoreDeduction is passed. A null
                    // value or one at or below 0 builds the adapter without it.
                    if (this.orderConfirmFragment.scoreDeduction == null || this.orderConfirmFragment.scoreDeduction.doubleValue() <= 0.0d) {
                        OrderConfirmationNewAdapter orderConfirmationNewAdapter = new OrderConfirmationNewAdapter(this.orderConfirmFragment, orderGroup, orderGroup.getLoan(), i, this.orderConfirmFragment.productType, this.orderConfirmFragment.payTypeCode);
                        // Each group gets its own vertical staggered grid with spanCount columns.
                        exStaggeredGridLayoutManager = new ExStaggeredGridLayoutManager(OrderConfirmationFragment.spanCount, ExStaggeredGridLayoutManager.VERTICAL);
                        orderConfirmationNewAdapter.setCallback(this.orderConfirmFragment);
                        // The view is inflated with a null parent, so its layout params come from
                        // the addView call below.
                        RecyclerView rcv = (RecyclerView) LayoutInflater.from(this.orderConfirmFragment.getContext()).inflate(R.layout.rcv, null);
                        rcv.setLayoutManager(exStaggeredGridLayoutManager);
                        // Nested scrolling is off, so each list moves with the outer scrolling
                        // container rather than scrolling by itself.
                        rcv.setNestedScrollingEnabled(false);
                        rcv.setAdapter(orderConfirmationNewAdapter);
                        this.orderConfirmFragment.orderListView.addView(rcv);
                        this.orderConfirmFragment.adapters.add(orderConfirmationNewAdapter);
                    } else {
                        OrderConfirmationNewAdapter orderConfirmationNewAdapter = new OrderConfirmationNewAdapter(this.orderConfirmFragment, orderGroup, orderGroup.getLoan(), i, this.orderConfirmFragment.productType, this.orderConfirmFragment.payTypeCode, this.orderConfirmFragment.scoreDeduction.doubleValue());
                        exStaggeredGridLayoutManager = new ExStaggeredGridLayoutManager(OrderConfirmationFragment.spanCount, ExStaggeredGridLayoutManager.VERTICAL);
                        orderConfirmationNewAdapter.setCallback(this.orderConfirmFragment);
                        RecyclerView rcv = (RecyclerView) LayoutInflater.from(this.orderConfirmFragment.getContext()).inflate(R.layout.rcv, null);
                        rcv.setLayoutManager(exStaggeredGridLayoutManager);
                        rcv.setNestedScrollingEnabled(false);
                        rcv.setAdapter(orderConfirmationNewAdapter);
                        this.orderConfirmFragment.orderListView.addView(rcv);
                        this.orderConfirmFragment.adapters.add(orderConfirmationNewAdapter);
                    }
                }
                return;
            }
            // On a non-success code, any groups already held are cleared before the failure toast.
            if (this.orderConfirmFragment.orderGroups.size() > 0) {
                this.orderConfirmFragment.orderGroups.clear();
            }
            Toast.makeText(this.orderConfirmFragment.getContext(), "请求失败", Toast.LENGTH_SHORT).show();
        }
    }
}
