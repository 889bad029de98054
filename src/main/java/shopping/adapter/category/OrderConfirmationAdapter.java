/*
 * Lays out an order confirmation list: one goods row for each item, then a single trailing row
 * that offers to pay with points. Each goods row takes its name, picture, quantity and first
 * payment from the item. Its unit and total price come from the shared goods detail, using the
 * first instalment plan's price when instalments are on. setPoints and setListener must run before
 * rows bind, because binding reads integral and listener at that moment.
 */
package shopping.adapter.category;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;

import java.util.List;

import shopping.bean.GoodDetail;
import shopping.bean.GoodsList;

public class OrderConfirmationAdapter extends RecyclerView.Adapter<OrderConfirmationAdapter$ViewHolder> {

    public Context context;
    Fragment fragment;
    OrderItemClickListener listener;

    private List<GoodsList.ItemsEntity> items;
    private GoodDetail goodDetail;
    private Double integral;

    private SparseArray<Boolean> checkedStates;
    private LayoutInflater inflater;

    /**
     * 数据适配器构造器
     *
     * @param fragment 上下文对象
     * @param list     数据源
     */
    public OrderConfirmationAdapter(Fragment fragment, List<GoodsList.ItemsEntity> list,GoodDetail goodDetail) {
        this.fragment = fragment;
        this.items = list;
        // The fragment must be attached when this runs, because the inflater is built from its
        // activity.
        this.context = fragment.getActivity();
        this.goodDetail = goodDetail;
        inflater = LayoutInflater.from(context);
        checkedStates = new SparseArray<>();
    }

    @Override
    public OrderConfirmationAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public OrderConfirmationAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        OrderConfirmationAdapter$ViewHolder holder = null;
        AppLog.logInfo("我要运行了");
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.shopping_item_goods_detail_order_confirmation, parent, false);
                AppLog.logInfo("view1");
                break;
            case 2:
                view = inflater.inflate(R.layout.shopping_item_use_integral_order_confirmation, parent, false);
                AppLog.logInfo("view2");
                break;

        }
        // holder is still null at this point, so each call makes a new holder over the inflated
        // view.
        if (holder == null)
            holder = new OrderConfirmationAdapter$ViewHolder(this, view);
        AppLog.logInfo("ok");
        return holder;
    }

    @Override
    public int getItemCount() {
        // There is one extra row for the points option, so two items give a count of 3. A null
        // list gives zero rows, so getItemViewType, which reads items.size(), is never called.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are goods rows. Position size is the points row, which is position
        // 2 when there are two items.
        if (position == items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setPoints(Double integral) {
        this.integral = integral;
    }

    @Override
    public void onBindViewHolder(OrderConfirmationAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(OrderConfirmationAdapter$ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                // The click handler captures the holder and the position at bind time. It is
                // attached only if a listener was set before binding.
                if (listener != null) {
                    holder.itemView.setOnClickListener(new OrderConfirmationClickListener(this,holder, position));
                }
                bindGoods(holder,position);
                break;
            case 2:
                bindIntegral(holder,position);
                bindCheckListener(holder,position);

                break;
        }
    }


    private void bindGoods( OrderConfirmationAdapter$ViewHolder holder,int position) {
        GoodsList.ItemsEntity item = items.get(position);
        holder.tvGoodsNameOrderConfirmation.setText(item.getSupplier());
        holder.sdvGoodsPictureOrderConfirmation.setImageURI(Uri.parse(item.getThumb()));
        // The price, the instalment count and the total are set only when a goods detail with at
        // least one instalment entry exists, and the first entry is the one used.
        if(goodDetail!=null&&goodDetail.getFenqi().size()>0) {
            if (goodDetail.getIs_instalment()==1) {
                holder.tvGoodsPriceOrderConfirmation.setText(goodDetail.getFenqi().get(0).getFenqi_price() + "元");
            }else {
                // Without instalments, the base price is shown and the instalment count view is
                // hidden. Its text is still set just below.
                holder.tvGoodsPriceOrderConfirmation.setText(goodDetail.getPrice() + "元");
                holder.tvFenqinum.setVisibility(View.GONE);
            }
            holder.tvFenqinum.setText("X"+goodDetail.getFenqi().get(0).getFenqi()+"期");
            // The total is the unit price shown above times the quantity, e.g. 120.5 and 2 give
            // "￥241.0".
            holder.tvAllGoodsPriceOrderConfirmation.setText("￥"+(goodDetail.getIs_instalment()==1 ? Double.valueOf(goodDetail.getFenqi().get(0).getFenqi_price()) : Double.valueOf(goodDetail.getPrice()))*Integer.valueOf(item.getQuantity()));
        }
        holder.tvGoodsInfoOrderConfirmation.setText(item.getName());
        holder.tvPurchaseNumberOrderConfirmation.setText("X" + item.getQuantity());
        // The quantity is filled into the template, so a quantity of 2 gives "共2件商品".
        holder.tvAllPurchaseNumberOrderConfirmation.setText(String.format("共%1$s件商品", Integer.valueOf(item.getQuantity())));
        // The first payment becomes a Double before formatting, so 300 prints as "￥300.0元".
        holder.tvFirstPayAll.setText(String.format("￥%s元",Double.valueOf(item.getFirst_pay())));
    }

    private void bindIntegral( OrderConfirmationAdapter$ViewHolder holder, int position) {
        // %s formats a null integral as "null", so setPoints should run before this row binds.
        String text = String.format("可用%1$s积分支付",integral);
        holder.cbUseIntegralOrderConfirmation.setText(text);
    }

    private void bindCheckListener(OrderConfirmationAdapter$ViewHolder holder, int position) {
        // Each time the row binds, a new checked listener holding this adapter replaces any
        // earlier one.
        holder.cbUseIntegralOrderConfirmation.setOnCheckedChangeListener(new OrderConfirmationCheckedListener(this));
    }
    public void setListener(OrderItemClickListener listener) {
        this.listener = listener;
    }



}
