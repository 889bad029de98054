/*
 * Starts payment for an order from the order list. A full-payment order opens the payment screen
 * with its spend as the first payment. An instalment order opens it with the down payment only
 * when the stored free-instalment balance covers the whole instalment total. Otherwise it shows
 * the auth dialog with type 2.
 */
package shopping.adapter.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

import shopping.bean.Order;

class PayClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    PayClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Instalment total is per-period amount times periods times quantity, rounded: 100.5 × 6 ×
        // 2 gives 1206.0. These fields must parse as numbers for every order, full-payment ones
        // included.
        double all_pay = AppUtils.roundToCents(Double.valueOf(order.getFenqi_per())
                * order.getFenqi_num() * Integer.parseInt(order.getPcount()));
        String first_pay = "";
        double total_first_pay;
        String str_mf_balance = PreferenceUtils.getString2(adapter.context, "mf_balance");
        // An empty stored balance counts as "0", so any positive total fails the balance check.
        String mf_balance = "".equals(str_mf_balance) ? "0" : str_mf_balance;
        double d_free_balance = Double.valueOf(mf_balance);

        Intent intent = new Intent(adapter.fragment.getContext(), PaymentActivity.class);

        // Flags other than 0 and 1 start nothing.
        if (order.getIs_instalment() == 0) {
            // 如果是全款支付
            intent.putExtra("first_pay", order.getSpend());
            intent.putExtra("is_shopping_allpay", true);
            intent.putExtra("type", "4");
            intent.putExtra("order_id", order.getOrder_id());
            intent.putExtra("product_name", order.getSubject());
            intent.putExtra("is_from_order", true);
            intent.putExtra("type2", 10);
            // The activity is started through the fragment, but the slide animation goes on the
            // adapter's context, which must be an Activity or the cast throws.
            adapter.fragment.startActivity(intent);
            ((Activity) adapter.context).overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);

        } else if (order.getIs_instalment() == 1) {
            // 如果是分期支付
            if (all_pay <= d_free_balance) {
                // 免费分期余额足够
                total_first_pay = (Double.valueOf(order.getShoufu()));
                first_pay = "" + AppUtils.roundToCents(total_first_pay);
                intent.putExtra("first_pay", first_pay);
                intent.putExtra("is_shopping_allpay", false);
                intent.putExtra("type", "4");
                intent.putExtra("type2", 10);
                intent.putExtra("order_id", order.getOrder_id());
                intent.putExtra("product_name", order.getSubject());
                intent.putExtra("is_from_order", true);
                adapter.fragment.startActivity(intent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
            } else {
                // 免费分期余额不足
                adapter.showAuthDialog(2);
            }
        }
    }
}
