/*
 * Shows one order group on the order-confirmation screen as a list: one row per goods item,
 * followed by a single footer row for the payment choice. getItemCount adds one to the item count,
 * and getItemViewType marks the last position as type 2. createItemViewHolder therefore inflates
 * the footer layout at that position and the goods layout everywhere else, wrapping both in the
 * same holder. Goods rows show the product, the order number and the coupon state; when a coupon
 * is in use they compute an amount and pass it to the hosting OrderConfirmationFragment. The
 * footer shows full-payment, down-payment or subtotal text taken from the order group and payMode.
 */
package shopping.adapter.category;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.dalrarel.baitiao.util.AppLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import shopping.bean.GoodsList;
import shopping.bean.LoanEntity;
import shopping.bean.OrderGroup;
import shopping.fragment.category.OrderConfirmationFragment;

/**
 * 确认订单页面展示分期商品列表及价格
 */

public class OrderConfirmationNewAdapter extends RecyclerView.Adapter {
    private LoanEntity loan;
    private List<GoodsList.ItemsEntity> items;
    private Marker callback;
    private LayoutInflater inflater;
    private SparseArray<Boolean> checkedStates;
    /**
     * Checked each time a goods row is bound; while it is null, goods rows get no click listener.
     */
    OrderItemClickCallback itemClickListener;
    public Context context;
    /**
     * The order group's coupon list. A non-empty list makes the discount row clickable, and a
     * non-null list turns on the coupon text in bindGoods.
     */
    List<CouponEntity.DataEntity> coupons;
    Fragment fragment;

    private int orderIndex = 0 ;//总的第几个订单

    /**
     * bindGoods reads coupon only while useCoupon is true, so the two must be set together before
     * rows are rebound.
     */
    CouponEntity.DataEntity coupon;//选中的优惠客公式实体
    boolean useCoupon = false;
    private OrderGroup orderGroup;
    /**
     * The first letter picks the footer text and the coupon base. "T" means an amount to be paid
     * in full follows, "F" means instalment text; the remaining characters are parsed as a number,
     * for example "T800" gives 800.
     */
    private String payMode;
    private String monthpayText;
    /**
     * Set only by the second constructor and otherwise 0. When it is above zero, the coupon math
     * in bindGoods starts from this value and from the amount shown in shoufuAmountText.
     */
    private double fixedAmount;
    private double orderAmount;
    private double discountAmount = 0.00;//优惠金额，默认传0
    private double deductionAmount = 0.00;//抵扣金额，默认传0
    private double payAmount = 0.00;//应付金额，即总的首付金额

    private double baseAmount;

    /**
     * context comes from fragment.getActivity(), so the fragment must be attached when the adapter
     * is built. items is the list that orderGroup.getItems() returned, and removeFirstItem changes
     * that list in place.
     */
    public OrderConfirmationNewAdapter(Fragment fragment, OrderGroup orderGroup,  LoanEntity loan, int orderIndex,String monthpayText,String payMode) {
        this.fragment = fragment;
        this.items =  orderGroup.getItems();
        this.orderGroup = orderGroup;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        this.loan = loan;
        checkedStates = new SparseArray<Boolean>();
        coupons =  orderGroup.getCoupons();
        this.orderIndex = orderIndex;
        this.monthpayText = monthpayText;
        this.payMode = payMode;
    }

    /**
     * Same as the first constructor plus fixedAmount, which switches bindGoods to its fixed-amount
     * branches; baseAmount keeps the starting value.
     */
    public OrderConfirmationNewAdapter(Fragment fragment, OrderGroup orderGroup,  LoanEntity loan, int orderIndex,String monthpayText,String payMode, double fixedAmount) {
        this.fragment = fragment;
        this.items =  orderGroup.getItems();
        this.orderGroup = orderGroup;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        this.loan = loan;
        checkedStates = new SparseArray<Boolean>();
        coupons =  orderGroup.getCoupons();
        this.orderIndex = orderIndex;
        this.monthpayText = monthpayText;
        this.payMode = payMode;
        this.fixedAmount = fixedAmount;
        baseAmount = this.fixedAmount;
    }

    // 重写抽象方法 :
    // ②：重写onCreateViewHolder方法，创建视图Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // ③：重写onBindViewHolder方法，绑定视图的数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only this holder type.
        bindItemViewHolder((OrderConfirmationNewAdapter$ViewHolder) holder, position);
    }

    // ④：重写getItemCount方法，返回显示总个数
    @Override
    public int getItemCount() {
        Log.d("OrderAdapter", "getItemCount=" + (items == null ? 0 : items.size() + 1));
        // The extra position is the footer. With 3 goods the count is 4: positions 0–2 are goods
        // rows and position 3 is the loan row. A null list gives 0 rows.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("OrderAdapter", "getItemViewType position=" + position);

        // The position equal to items.size() is the footer (type 2) and every other position is a
        // goods row (type 1); these numbers must match the cases in createItemViewHolder and
        // bindItemViewHolder.
        return position == (items.size()) ? 2 : 1;
    }

    public void setCallback(Marker callback) {
        this.callback = callback;
    }

    public OrderConfirmationNewAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Log.d("OrderAdapter", "onCreateViewHolder ---viewType=" + viewType);
        View v = null;
        OrderConfirmationNewAdapter$ViewHolder holder = null;
        AppLog.logInfo("我要运行了");
        // viewType 1 inflates the goods layout and viewType 2 the loan footer layout. attachToRoot
        // is false because RecyclerView adds the row to its parent itself.
        switch (viewType) {
            case 1:
                v = inflater.inflate(R.layout.shopping_item_goods_detail_order_confirmation, parent, false);
                // The discount row gets a click listener only when the group has at least one
                // coupon.
                if(coupons!=null && coupons.size()>0) {
                    v.findViewById(R.id.ll_discount).setOnClickListener(new DiscountClickListener(OrderConfirmationNewAdapter.this));
                }
                AppLog.logInfo("view1");
                break;
            case 2:
                v = inflater.inflate(R.layout.shopping_choose_loan_item, parent, false);
                AppLog.logInfo("view2");
                break;
        }
        if (null == holder) {
            holder = new OrderConfirmationNewAdapter$ViewHolder(this, v);
        }
        AppLog.logInfo("ok");
        return holder;
    }


    //删除数据
    public void removeFirstItem() {
        List<GoodsList.ItemsEntity> items = this.items;
        // notifyDataSetChanged rebinds every row, so the footer moves to the new last position and
        // the order-number and ll_data rules are applied again.
        if (null != this.items && this.items.size() > 0) {
            this.items.remove(0);
            notifyDataSetChanged();
        }
    }

    // ⑤：将数据绑定到子项上
    public void bindItemViewHolder(final OrderConfirmationNewAdapter$ViewHolder holder, int position) {
        Log.d("OrderAdapter", "onBindViewHolder ---position=" + position);
        switch (getItemViewType(position)) {
            case 1:
                // The listener is attached only if itemClickListener was set before this row was
                // bound, and it captures the position as of this bind.
                if (null != itemClickListener) {
                    holder.itemView.setOnClickListener(new OrderItemClickListener2(this, holder, position));
                }
                bindGoods(holder, position);
                break;
            case 2:
                bindLoan(holder, position);
                break;
        }
    }


    private void bindGoods(final OrderConfirmationNewAdapter$ViewHolder holder, int position) {

        // position is always below items.size() here, because the footer position is routed to
        // bindLoan instead.
        final GoodsList.ItemsEntity goods = items.get(position);
        holder.tvGoodsNameOrderConfirmation.setText(goods.getSupplier());
        holder.sdvGoodsPictureOrderConfirmation.setImageURI(Uri.parse(goods.getThumb()));
        // orderIndex is zero-based, so the label shows one more: orderIndex 0 gives "订单1". The
        // next block hides the label on every row except position 0.
        if(items.size()>1){
            if(position == 0) {
                holder.tvGoodsOrderNumber.setText("订单"+ (orderIndex + 1));
                Log.d("orderNumber", "orderNumber1= " + position + "订单"+ (orderIndex + 1));
            }else{
                Log.d("orderNumber", "orderNumber2= " + position + "订单"+ (orderIndex + 1));
            }
        }else if(items.size()==1){
            holder.tvGoodsOrderNumber.setText("订单"+ (orderIndex + 1));
            Log.d("orderNumber", "orderNumber3= " + position + "订单"+ (orderIndex + 1));
        }else{
            Log.d("orderNumber", "orderNumber4= " + position + "订单"+ (orderIndex + 1));
        }
        if(position == 0){//隐藏多个商品的后面的订单item
            holder.tvGoodsOrderNumber.setVisibility(View.VISIBLE);
        }else{
            holder.tvGoodsOrderNumber.setVisibility(View.GONE);
        }
        // ll_data is shown on the last goods row only; with 3 items, position 2 shows it and
        // positions 0 and 1 hide it.
        if(position == orderGroup.getItems().size()-1){
            Log.d("orderNumber", "position1= " + orderGroup.getItems().size());
            holder. ll_data.setVisibility(View.VISIBLE);
        }else{
            Log.d("orderNumber", "position2= " + orderGroup.getItems().size());
            holder. ll_data.setVisibility(View.GONE);
        }
        // Coupon text appears only when the group has a coupon list; without one, tvDiscountNum
        // keeps whatever text the layout gave it.
        if(coupons!=null) {
            if (useCoupon) {//使用优惠卷
                holder.tvDiscountNum.setText(coupon.getName());//优惠卷的名称
                String couponName = holder.tvDiscountNum.getText().toString();
                // type_id selects the rule. Type 1 takes a percentage, type 2 subtracts a fixed
                // sum once a minimum spend is reached, and type 3 subtracts a fixed sum with no
                // minimum. The result goes to the fragment's updateCouponAmount.
                if (coupon.getType_id() == 1) {//折扣
                    double discountAmount = 0.00;

                    int discount = coupon.getDiscount();
                    if (fixedAmount > 0) {
                        // With a fixed amount, the amount text is parsed. Unless the title reads
                        // "小计", the text looks like "￥300.0+" and the characters between the first
                        // one and "+" are used; otherwise "￥" and "元" are stripped. For
                        // fixedAmount 500, text "￥300.0+" and discount 10, the result is 500 - 300
                        // * 90 / 100 = 230.
                        if (holder.tvAmountTitle == null || holder.tvAmountTitle.getText() == null ||
                                !holder.tvAmountTitle.getText().toString().trim().equals("小计")){
                            if (holder.shoufuAmountText != null) {
                                double fixedNewAmount = Double.valueOf(holder.shoufuAmountText.getText().toString().
                                        substring(1, holder.shoufuAmountText.getText().toString().indexOf("+")).trim());
                                discountAmount = fixedAmount - fixedNewAmount * (100 - discount) / 100;//实际优惠的金额

                            }
                        }else {
                            if (holder.shoufuAmountText != null) {
                                double fixedNewAmount = Double.valueOf(holder.shoufuAmountText.getText().toString().replace("￥","")
                                        .replace("元","").trim());
                                discountAmount = fixedAmount - fixedNewAmount * (100 - discount) / 100;//实际优惠的金额
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(payMode) && (payMode.startsWith("T") || ((OrderConfirmationFragment) fragment).payChoice == 2)) {
                            // Paid in full ("T" from the goods dialog, or 全额 chosen here), the
                            // characters after the letter are parsed as the whole amount. For
                            // example, "T800" with discount 10 gives 800 * 10 / 100 = 80.
                            discountAmount = Double.valueOf(payMode.substring(1).toString().trim()) * discount / 100;
                        } else {
                            // In the down-payment case the percentage applies to the group's
                            // shoufu: 200 with discount 10 gives 20.
                            discountAmount = orderGroup.getShoufu() * discount / 100;//实际优惠的金额
                        }
                    }
                    ((OrderConfirmationFragment)fragment).updateCouponAmount(discountAmount);//传输优惠的金额

                } else if (coupon.getType_id() == 2) {//抵扣
                    double deductionAmount = 0.00;

                    // min_spends and deductions are kept as strings and parsed with Double.valueOf
                    // at each use, so a non-numeric value throws NumberFormatException.
                    String min_spends = coupon.getMin_spends();
                    String deductions = "" + coupon.getDeductions();//抵扣的金额
                    if (fixedAmount > 0) {
                        if (holder.tvAmountTitle == null || holder.tvAmountTitle.getText() == null ||
                                !holder.tvAmountTitle.getText().toString().trim().equals("小计")){
                            if (holder.shoufuAmountText != null) {
                                double sions = Double.valueOf(holder.shoufuAmountText.getText().toString().
                                        substring(1, holder.shoufuAmountText.getText().toString().indexOf("+")).trim());
                                // At or above the minimum, the deduction is subtracted from
                                // fixedAmount; below it, fixedAmount is sent unchanged. For
                                // fixedAmount 500, "￥300.0+", min_spends 200 and deductions 50,
                                // the value sent is 450.
                                if (sions >= Double.valueOf(min_spends)) {
                                    deductionAmount = fixedAmount - Double.valueOf(deductions);
                                } else {
                                    deductionAmount = fixedAmount;
                                }
                                ((OrderConfirmationFragment)fragment).updateCouponAmount(deductionAmount);//传输优惠的金额
                            }
                        }else {
                            double sions = Double.valueOf(holder.shoufuAmountText.getText().toString().replace("￥","")
                                    .replace("元","").trim());
                            if (sions >= Double.valueOf(min_spends)) {
                                deductionAmount = fixedAmount - Double.valueOf(deductions);
                            } else {
                                deductionAmount = fixedAmount;
                            }
                            ((OrderConfirmationFragment)fragment).updateCouponAmount(deductionAmount);//传输优惠的金额
                        }
                    } else {
                        // On the full-payment path, updateCouponAmount is called only when the
                        // parsed amount reaches min_spends; below it, this bind sends nothing.
                        if (!TextUtils.isEmpty(payMode) && (payMode.startsWith("T") || ((OrderConfirmationFragment) fragment).payChoice == 2)) {
                            double sions = Double.valueOf(payMode.substring(1).toString().trim());
                            if (sions >= Double.valueOf(min_spends)) {
                                deductionAmount = sions - Double.valueOf(deductions);
                                ((OrderConfirmationFragment)fragment).updateCouponAmount(deductionAmount);//传输优惠的金额
                            }
                        } else {
                            // On the down-payment path, shoufu 200, min_spends 100 and deductions
                            // 30 send 170; below the minimum, shoufu itself is sent.
                            double sions = orderGroup.getShoufu();
                            if (sions >= Double.valueOf(min_spends)) {
                                deductionAmount = sions - Double.valueOf(deductions);
                            } else {
                                deductionAmount = orderGroup.getShoufu();
                            }
                            ((OrderConfirmationFragment)fragment).updateCouponAmount(deductionAmount);//传输优惠的金额
                        }
                    }

                } else if (coupon.getType_id() == 3) {
                    double deductionAmount = 0.00;

                    // Type 3 has no minimum and subtracts the deduction in every case: "T800" with
                    // deductions 50 sends 750.
                    String deductions = "" + coupon.getDeductions();//抵扣的金额
                    if (fixedAmount > 0) {
                        deductionAmount = fixedAmount - Double.valueOf(deductions);
                    } else {
                        if (!TextUtils.isEmpty(payMode) && (payMode.startsWith("T") || ((OrderConfirmationFragment) fragment).payChoice == 2)) {
                            deductionAmount = Double.valueOf(payMode.substring(1).toString().trim()) - Double.valueOf(deductions);
                        }else{
                            deductionAmount = orderGroup.getShoufu() - Double.valueOf (deductions);
                        }
                    }

                    ((OrderConfirmationFragment)fragment).updateCouponAmount(deductionAmount);//传输优惠的金额

                }
            } else {
                // When no coupon is chosen, the count is shown instead; 3 coupons give "可用3张".
                holder.tvDiscountNum.setText(String.format("可用%s张", coupons.size()));
            }
        }

        // These fields show this one item, so the "共…件商品" count is the item's own quantity, not a
        // total for the group.
        holder.tvGoodsInfoOrderConfirmation.setText(goods.getName());
        holder.tvGoodsPriceOrderConfirmation.setText("￥" + goods.getPrice());
        holder.tvPurchaseNumberOrderConfirmation.setText("数量：X" + goods.getQuantity());
        holder.tvAllPurchaseNumberOrderConfirmation.setText(String.format("共%1$s件商品",goods.getQuantity()));

    }

    /**
     * Chooses one of four footer states from the instalment count, payMode and allow_instalment.
     * The down-payment text it writes has the same "￥…+" shape that bindGoods parses.
     */
    private void bindLoan(final OrderConfirmationNewAdapter$ViewHolder holder, int position) {

        // Zero instalments means full payment: only the pay-all block stays visible, showing the
        // group amount followed by "元".
        if(orderGroup.getInstalments() == 0) {//全额
            holder.chooseShoufuView.setVisibility(View.GONE);
            holder.chooseLoanTimeView.setVisibility(View.GONE);
            holder.payAllView.setVisibility(View.VISIBLE);
            holder.allAmountText.setText(orderGroup.getAmount() + "元");
        }else{
            int instalments = orderGroup.getInstalments();
            // For a "T" payMode, the footer becomes a subtotal showing the characters after the
            // letter, so "T800" shows "800".
            if (!TextUtils.isEmpty(payMode) && payMode.startsWith("T")) {
                holder.tvAmountTitle.setText("小计: ");
                holder.shoufuAmountText.setText(payMode.substring(1).toString().trim());
                AppLog.logError("orderAllmount = " + orderAmount);
            } else if (!TextUtils.isEmpty(payMode) && payMode.startsWith("F") && orderGroup.getAllow_instalment() == 1) {
                holder.tvMonthpayTime.setText(monthpayText);//分期数据
                holder.shoufuAmountText.setText("￥" + orderGroup.getShoufu() + "+");
            } else {
                // With no usable payMode and instalments allowed, every item's monthpay is summed
                // for the per-period figure, for example "33.34元 X 12期".
                if (orderGroup.getAllow_instalment() ==1) {
                    double monthpay = 0;
                    for (int i = 0; i < orderGroup.getItems().size(); i++) {
                        monthpay += orderGroup.getItems().get(i).getMonthpay();
                    }
                    DecimalFormat df = new DecimalFormat(".00");
                    // 0.0099 is added and the rest cut off at two places, so a fraction of a cent
                    // moves the result up, while an exact sum or binary noise such as
                    // 180.23000000000002 stays. 33.333 becomes 33.34, and 100.0 stays 100.00.
                    double ten = monthpay + 0.00990;//加0.0099后保留两位小数
                    BigDecimal b = new BigDecimal(ten);
                    ten = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    holder.tvMonthpayTime.setText(String.format("%s元 X %s期", df.format(ten), String.valueOf(orderGroup.getInstalments())));//分期数据
                    holder.shoufuAmountText.setText("￥" + String.valueOf(orderGroup.getShoufu())+"+");
                } else {
                    // When instalments are not allowed, the footer shows the whole group amount as
                    // a subtotal.
                    holder.tvAmountTitle.setText("小计: ");
                    holder.shoufuAmountText.setText(String.valueOf(orderGroup.getAmount()));
                    // This overwrites the adapter's payMode and monthpayText. Later binds of the
                    // footer still show the subtotal, and later goods binds parse the amount
                    // after the "F".
                    monthpayText = "0.00元 X 0期";
                    payMode = "F" + String.valueOf(orderGroup.getAmount());
                }
            }
        }
    }
}
