/*
 * Shows orders in a RecyclerView, one row per order, with thumbnail, subject, order number, count,
 * price, instalment line and payment mode. Binding a row fills the texts and picks the visible
 * action panel from the order's status, pay status and shipping status. It then attaches listener
 * objects that carry this adapter and the order. Confirmed actions go through showConfirmDialog;
 * the request and callback that follow reach back through this adapter for the context, the shared
 * HttpUtils and the fragment to reload.
 */
package shopping.adapter.person;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.AppUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.List;

import shopping.bean.Order;
import shopping.fragment.dialog.TvDialogFragment;
import shopping.fragment.person.OrderFragment;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter$ViewHolder>

        implements View.OnClickListener {

    Context context;

    OrderFragment fragment;

    /**
     * This is the optional row click listener. Only rows bound while it is set get an item click
     * handler, so set it before the list is shown.
     */
    OrderItemClickListener listener;

    private LayoutInflater inflater;

    private List<Order> orders;

    private SparseArray<Boolean> selectedStates;

    /**
     * One HttpUtils is shared by every order action request started from this adapter.
     */
    HttpUtils httpUtils;

    public OrderGoodsAdapter(OrderFragment fragment, List<Order> orders) {
        this.fragment = fragment;
        this.orders = orders;
        this.context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        selectedStates = new SparseArray<>();
        this.httpUtils = new HttpUtils();


    }

    /**
     * The prompt text depends on payOptions: 1 asks the user to log in, and any other value asks
     * them to complete their profile. AuthDialogCallback receives the same value.
     */
    void showAuthDialog(int payOptions) {
        PromptDialog dialog = new PromptDialog(context,"提示");
        dialog.show();
        if (payOptions == 1){
            dialog.setContent("您还末登录，去登录？");
        }else {
            dialog.setContent("请完善资料，提高授信额度！");
        }
        dialog.setListener(new AuthDialogCallback(this,payOptions));
    }

    private void updateOrderButtons(OrderGoodsAdapter$ViewHolder holder, int position, Order order) {
        // Statuses -1 and 8 show only the delete panel with the state label hidden, and the pay
        // and shipping checks are skipped.
        if (order.getStatus().equals("-1") || order.getStatus().equals("8")) {

            showOrderState(holder, R.id.ll_remove_order);
            return;
        }
        // Pay and shipping status must be numeric strings or Integer.valueOf throws. For unmatched
        // values all panels and the status label stay hidden.
        showOrderState(holder, -1);
        holder.tvOrderState.setVisibility(View.INVISIBLE);
        // E.g. pay status 1 with shipping status 1 shows the receipt panel labelled 待收货; pay
        // status 0 shows the pay panel whatever the shipping status.
        switch (Integer.valueOf(order.getPay_status())) {
            case 0:
                showOrderState(holder, R.id.ll_waiting_pay_order);

                break;
            case 1:
                switch (Integer.valueOf(order.getShipping_status())) {
                    case 0:
                        showOrderState(holder, R.id.ll_waiting_send_out_order);

                        break;
                    case 1:
                        showOrderState(holder, R.id.ll_waiting_receipt_order);

                        break;
                    case 2:
                        if (!order.getStatus().equals("-1") && !order.getStatus().equals("8")) {
                            showOrderState(holder, -1);
                            showOrderState(holder, R.id.ll_waiting_evaluate_order);

                        } else {

                            showOrderState(holder, R.id.ll_remove_order);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the confirmation dialog on the fragment's dialog host with the instruction text. The
     * order, endpoint and title travel in an OrderActionParams, which is how the later request and
     * its callback find this adapter.
     */
    final void showConfirmDialog(Order order, String instruction,
                                 String title, String endpoint) {
        TvDialogFragment.showDialog(fragment.dialogHost, instruction,
                new OrderActionParams(this, order, endpoint, title));
    }

    private void bindGoodsItem(OrderGoodsAdapter$ViewHolder holder, int position) {
        Order order = orders.get(position);

        // 获取缩略图实体类
        holder.sdvGoodsOrder.setImageURI(Uri.parse(order.getThumb()));
        // 商品名称
        holder.tvGoodsNameOrder.setText(order.getSubject());
        // 订单编号
        holder.tvGoodsInfoOrder.setText("订单编号：" +
                order.getOrder_id());
        // 商品数量
        holder.tvGoodsNumberOrder.setText(
                String.format("x%s", order.getPcount()));
        // 商品价格
        if (order.getSpend() != null) {
            // A non-numeric spend throws here; a null one clears the text.
            holder.tvGoodsPriceOrder.setText(
                    String.format("￥%s元",
                            AppUtils.roundToCents(Double.valueOf(order.getSpend())))
            );
        } else {
            holder.tvGoodsPriceOrder.setText("");
        }
        // Per-instalment amount to two decimals times the count, e.g. fenqi_per "33.333" and
        // fenqi_num "3" give "￥33.33x3"; a null fenqi_per clears the text.
        if (order.getFenqi_per() != null) {
            holder.tvFenqiNumPrice.setText(String.format("￥%sx%s",
                    String.format("%.2f", Double.valueOf(order.getFenqi_per())), order.getFenqi_num()));

        } else {
            holder.tvFenqiNumPrice.setText("");
        }

        // Values other than 0 and 1 leave the label as it was.
        if (order.getIs_instalment() == 0) {//全额支付
            holder.tvPayOrder.setText("全额支付");
        } else if (order.getIs_instalment() == 1) {//分期付款
            holder.tvPayOrder.setText("分期付款");
        }
        // Order matters here. updateOrderButtons makes showOrderState set this adapter as listener
        // on the visible buttons, and bindClickListeners, running after it, replaces those with
        // the per-order listeners.
        updateOrderButtons(holder, position, order);
        bindClickListeners(holder, position, order);
    }

    /**
     * Every button gets a listener whether or not its panel is visible, and each listener holds
     * this adapter and the order.
     */
    private void bindClickListeners(OrderGoodsAdapter$ViewHolder holder, int position, Order order) {
        // 待付款
        // 取消订单
        holder.tvCancelOrderOrder.setOnClickListener(new CancelOrderClickListener(this, order));
        // 付款

        holder.tvPayOrder.setOnClickListener(new PayClickListener(this, order));

        // 待发货
        // 通知发货
        holder.tvNotifySellerSendOutOrder.setOnClickListener(new NotifySellerClickListener(this, order));
        // 待收货

        holder.tvLogisticsOrder.setOnClickListener(new LogisticsClickListener(this, order));

        // 确认收货
        holder.tvConfirmationWaitingReceiptOrder.setOnClickListener(new ConfirmReceiptClickListener(this, order));

        // 待评价
        // 评论商品

        holder.tvGoodsCommentsOrder.setOnClickListener(new EvaluateClickListener(this, order));

        // 删除订单
        holder.tvDeleteOrder.setOnClickListener(new RemoveOrderClickListener(this, order));
    }

    /**
     * Hides all five panels, then shows the one whose id is passed; any other value, such as -1,
     * leaves all hidden and the state label untouched. The shown panel's buttons get this adapter
     * as click listener, and for every panel except the delete one the state label gets its text
     * and becomes visible.
     */
    private void showOrderState(OrderGoodsAdapter$ViewHolder holder, int layout) {


        holder.llWaitingPayOrder.setVisibility(View.GONE);

        holder.llWaitingSendOutOrder.setVisibility(View.GONE);
        holder.llWaitingReceiptOrder.setVisibility(View.GONE);
        holder.llWaitingEvaluateOrder.setVisibility(View.GONE);
        holder.llRemoveOrder.setVisibility(View.GONE);
        switch (layout) {
            case R.id.ll_waiting_pay_order:
                holder.llWaitingPayOrder.setVisibility(View.VISIBLE);
                holder.tvCancelOrderOrder.setOnClickListener(this);
                holder.tvPayOrder.setOnClickListener(this);
                holder.tvOrderState.setText("待付款");
                holder.tvOrderState.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_waiting_send_out_order:
                holder.llWaitingSendOutOrder.setVisibility(View.VISIBLE);
                holder.tvNotifySellerSendOutOrder.setOnClickListener(this);

                holder.tvOrderState.setText("待发货");
                holder.tvOrderState.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_waiting_receipt_order:
                holder.llWaitingReceiptOrder.setVisibility(View.VISIBLE);
                holder.tvLogisticsOrder.setOnClickListener(this);
                holder.tvConfirmationWaitingReceiptOrder.setOnClickListener(this);
                holder.tvOrderState.setText("待收货");
                holder.tvOrderState.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_waiting_evaluate_order:
                holder.llWaitingEvaluateOrder.setVisibility(View.VISIBLE);
                holder.tvGoodsCommentsOrder.setOnClickListener(this);
                holder.tvOrderState.setText("交易完成");
                holder.tvOrderState.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_remove_order:
                holder.llRemoveOrder.setVisibility(View.VISIBLE);
                holder.tvDeleteOrder.setOnClickListener(this);
                holder.tvOrderState.setVisibility(View.INVISIBLE);

                break;


        }

    }


    @Override
    public OrderGoodsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the view itself and
        // the layout's size params still apply.
        View view = inflater.inflate(R.layout.item_goods_order, parent, false);
        return new OrderGoodsAdapter$ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderGoodsAdapter$ViewHolder holder, int position) {
        this.bindOrderHolder(holder, position);
    }

    public void bindOrderHolder(OrderGoodsAdapter$ViewHolder holder, int position) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new OrderGoodsItemClickListener(this, holder, position));

        }
        // 绑定商品
        bindGoodsItem(holder, position);
    }

    public void setListener(OrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null order list counts as empty.
        return orders == null ? 0 : orders.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
