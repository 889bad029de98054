/*
 * Shows the goods of one order in a RecyclerView: each row's image, title, installment amount,
 * order number, quantity and price come from an entry of details. The RecyclerView callbacks
 * delegate to createOrderHolder and bindOrderHolder. Row data is only filled once setOrderDetail
 * has stored a non-null order, and the row click listener only once listener is set, both checked
 * at bind time.
 */
package shopping.adapter.person;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.OrderDetail;

/**
 *  订单详情的商品列表
 */
public class OrderDetailAdapter extends RecyclerView.Adapter {

    List<OrderDetail.DetailsEntity> details;
    private Fragment fragment;
    private LayoutInflater inflater;
    private SparseArray<Boolean> checkedStates;
    Context context;
    OrderDetailItemCallback listener; //点击事件
    OrderDetail orderDetail;

    /**
     * fragment.getActivity() must be non-null here, since its result is the context used to build
     * the inflater.
     */
    public OrderDetailAdapter(Fragment fragment, List<OrderDetail.DetailsEntity> details) {
        this.fragment = fragment;
        this.details = details;
        context = this.fragment.getActivity();
        inflater = LayoutInflater.from(context);
        checkedStates = new SparseArray<Boolean>();
    }

    public ViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from parent while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.item_order_deatil, parent, false);
        return new ViewHolder(view);
    }

    public void bindOrderHolder(ViewHolder holder, final int position) {
        if (listener != null)
            holder.itemView.setOnClickListener(new OrderDetailItemClickListener(this, holder, position));
        // orderDetail acts only as a gate; the row text itself is read from details at the same
        // position.
        if (orderDetail!= null) {

            OrderDetail.DetailsEntity detail = details.get(position);
            holder.sdvGoodsOrder.setImageURI(Uri.parse(detail.getThumb()));
            holder.tvGoodsNameOrder.setText(detail.getTitle());
            // For monthpay 100.5 and instalments 12 this shows "￥100.5x12".
            holder.tvFenqiNumPrice.setText("￥" + detail.monthpay + "x" + detail.instalments);
            holder.tvGoodsInfoOrder.setText("订单编号：" + detail.getOrder_id());
            holder.tvGoodsNumberOrder.setText("x" + detail.getQuantity());
            // A subspend of zero or below is shown as 0.0, so a negative value never appears as a
            // price.
            holder.tvGoodsPriceOrder.setText("￥" + (detail.subspend > 0 ? detail.subspend : 0.0));
        }

        holder.llContact.setOnClickListener(new ContactServiceClickListener(this, position));
        holder.llTel.setOnClickListener(new TelClickListener(this));
    }

    /**
     * Storing the order does not refresh rows already bound; they show its data only after they
     * are bound again.
     */
    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the details arrive.
        return details ==null? 0: details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindOrderHolder(((ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    /**
     * 订单的viewholder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_goods_order)
        SimpleDraweeView sdvGoodsOrder;
        @Bind(R.id.tv_goods_name_order)
        TextView tvGoodsNameOrder;
        @Bind(R.id.tv_goods_info_order)
        TextView tvGoodsInfoOrder;
        @Bind(R.id.tv_goods_number_order)
        TextView tvGoodsNumberOrder;
        @Bind(R.id.tv_goods_price_order)
        TextView tvGoodsPriceOrder;
        @Bind(R.id.tv_goods_carriage_order)
        TextView tvGoodsCarriageOrder;
        @Bind(R.id.ll_goods_order)
        LinearLayout llGoodsOrder;
        @Bind(R.id.tv_fenqi_num_price)
        TextView tvFenqiNumPrice;
        @Bind(R.id.ll_contact)
        LinearLayout llContact;
        @Bind(R.id.ll_tel)
        LinearLayout llTel;
        @Bind(R.id.tv_copy)
        TextView tvCopy;
        @Bind(R.id.tv_copy_order)
        TextView tvCopyOrder;
        @Bind(R.id.tv_alipay_no)
        TextView tvAlipayNo;
        @Bind(R.id.tv_build)
        TextView tvBuild;
        @Bind(R.id.tv_closing_time)
        TextView tvClosingTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
