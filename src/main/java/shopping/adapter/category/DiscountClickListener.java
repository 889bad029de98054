/*
 * Opens a full-screen coupon dialog when tapped, or shows a "no coupons available" toast when the
 * adapter's coupon list is null or empty. The dialog's close icon is wired to
 * DismissClickListener. Its vertical list is built on the adapter's own coupon list, and through
 * CouponItemClickListener each row writes the chosen coupon back to that same adapter.
 */
package shopping.adapter.category;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.CouponAdapter;
import com.dalrarel.baitiao.dialog.LayoutDialog;
import com.dalrarel.baitiao.util.ToastUtils2;

class DiscountClickListener implements View.OnClickListener {
    final OrderConfirmationNewAdapter adapter;

    DiscountClickListener(OrderConfirmationNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Log.d("dev", "mLayoutInflater onClick ----ll_discount");
        // Null and empty lists both take the toast branch, so the dialog never opens with zero
        // rows.
        if (adapter.coupons != null && adapter.coupons.size() != 0) {
            final LayoutDialog layoutDialog = new LayoutDialog(this.adapter.context, R.layout.coupons_bottom_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final Dialog dialog = layoutDialog.getDialog();
            Window window = layoutDialog.getWindow();
            ((ImageView)window.findViewById(R.id.iv_close)).setOnClickListener(new DismissClickListener
                    (this, dialog));
            RecyclerView recyclerView = (RecyclerView)window.findViewById(R.id.rcv);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.adapter.context, LinearLayoutManager.VERTICAL, false));
            CouponAdapter couponAdapter = new CouponAdapter(this.adapter.context, R.layout.item_coupon,
                    this.adapter.coupons, 1);
            recyclerView.setAdapter(couponAdapter);
            // Both this row listener and the close listener hold the same dialog, so either a pick
            // or the close icon can dismiss it.
            couponAdapter.setOnItemClickListener(new CouponItemClickListener(this, dialog));
        } else {
            ToastUtils2.showToast("没有可用的优惠券！");
        }

    }
}
