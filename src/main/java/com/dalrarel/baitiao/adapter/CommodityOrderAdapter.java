/*
 * Fills a ListView with one row per OrderGroup for CommodityListActivity. Each row shows the order
 * number, the postage, either a subtotal or a down-payment-plus-instalments line, a nested
 * GoodsItemAdapter list of the order's items, and a coupon summary. Tapping a row's discount area
 * passes that row's OrderGroup to a CouponButtonListener, which opens a coupon dialog. A coupon
 * picked there is written back into the same OrderGroup and its items. The activity is then asked
 * to recompute its pay total, and this adapter redraws so the row shows the chosen coupon.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.CommodityListActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import shopping.bean.OrderGroup;

public class CommodityOrderAdapter extends BaseAdapter {
    private List<OrderGroup> orders;
    /**
     * context and myActivity hold the same object. context is package-visible so
     * CouponButtonListener can build its dialog from it. myActivity lets CouponSelectListener call
     * updatePayTotal.
     */
    Context context;
    CommodityListActivity myActivity;

    public CommodityOrderAdapter(final CommodityListActivity myActivity, List<OrderGroup> items) {
        this.orders = items;
        this.context = myActivity;
        this.myActivity = myActivity;
    }

    /**
     * Rounds half-up to two places, then always prints two fraction digits, e.g. 12.5 -> "12.50"
     * and 3.14159 -> "3.14". The BigDecimal is built from the double's decimal string, so 2.675
     * -> "2.68".
     */
    public static String formatPrice(double price) {
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(price));
        double newprice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(newprice);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderViewHolder orderViewHolder;
        // Views are inflated and looked up only on first use. A recycled convertView carries its
        // OrderViewHolder in its tag, so every displayed field below must be set again for the new
        // position.
        if (convertView == null) {
            orderViewHolder = new OrderViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity, null);
            orderViewHolder.orderNumberText = (TextView) convertView.findViewById(R.id.tv_goods_order_number);
            orderViewHolder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_all_goods_price_order_confirmation);
            orderViewHolder.goodsList = (ListView) convertView.findViewById(R.id.listview);
            orderViewHolder.postageText = (TextView) convertView.findViewById(R.id.tv_youfei);
            orderViewHolder.discountLayout = (LinearLayout) convertView.findViewById(R.id.ll_discount);
            orderViewHolder.couponText = (TextView) convertView.findViewById(R.id.tv_discount_num);
            orderViewHolder.editText = (EditText) convertView.findViewById(R.id.edittext);
            convertView.setTag(orderViewHolder);
        } else {
            orderViewHolder = (OrderViewHolder) convertView.getTag();
        }

        final OrderGroup order = orders.get(position);

        // Numbering is 1-based for display, so position 0 shows 订单1.
        orderViewHolder.orderNumberText.setText("订单" + (position + 1));

        // Only a positive postage prints its number; zero or a negative value shows the
        // free-shipping text.
        if (order.getPostage() > 0) {
            orderViewHolder.postageText.setText("快递  " + order.getPostage()); // 运费
        } else {
            orderViewHolder.postageText.setText("快递  包邮"); // 运费
        }

        // An instalment count of 0 on the group means the order is paid in full, so the group's
        // amount is shown unformatted as the subtotal.
        if (order.getInstalments() == 0) { // 没分期
            // 小计
            orderViewHolder.totalPriceText.setText("小计: " + order.getAmount());
        } else { // 分期
            // Down payment and monthly pay are summed over the items, each weighted by quantity.
            // For example, items (qty 2, shoufu 100, monthpay 50.5) and (qty 1, shoufu 30,
            // monthpay 20) give down 230.0 and month 121.0, shown as 首付: 230.0+121.00*n. Here n is
            // taken from the last item only.
            double down = 0;
            double month = 0;
            int instalments = 0;
            for (int i = 0; i < order.getItems().size(); i++) {
                down += order.getItems().get(i).getQuantity() * order.getItems().get(i).getShoufu();
                month += order.getItems().get(i).getQuantity() * order.getItems().get(i).getMonthpay();
                instalments = order.getItems().get(i).getInstalments();
            }
            orderViewHolder.totalPriceText.setText("首付: " + down + "+" + formatPrice(month) + "*" + instalments);
        }

        // A fresh nested adapter is set on every bind because the recycled row may still hold
        // another order's item list.
        GoodsItemAdapter goodsItemAdapter = new GoodsItemAdapter(this, context, order.getItems());
        orderViewHolder.goodsList.setAdapter(goodsItemAdapter);

        // The chosen coupon's name appears once CouponSelectListener has set coupon_part_name;
        // until then the count of coupons is shown. A null or empty coupon list shows 暂无可用.
        if (order.getCoupons() != null && order.getCoupons().size() != 0) {
            if (TextUtils.isEmpty(order.getCoupon_part_name())) {
                orderViewHolder.couponText.setText("可用" + order.getCoupons().size() + "张");
            } else {
                orderViewHolder.couponText.setText(order.getCoupon_part_name());
            }
        } else {
            orderViewHolder.couponText.setText("暂无可用");
        }

        // The listener is replaced on each bind so that clicking a recycled row opens coupons for
        // the order now shown at this position.
        orderViewHolder.discountLayout.setOnClickListener(new CouponButtonListener(this, position, order));
        return convertView;
    }


}
