/*
 * Shows shipment tracking in a RecyclerView as one header row followed by one row per tracking
 * entry. getItemViewType sorts positions into header, middle and last-row types, and createHolder
 * inflates the matching layout. bindHolder fills the header from orderNumber and orderState, or
 * fills a tracking row from the logistics entry one position back. setOrderNumber and
 * setOrderState only store values, so they show up the next time the header is bound.
 */
package shopping.adapter.person;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.OrderLogis.DataEntity;

/**
 * 查看物流列表
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter$ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<DataEntity> logistics;
    private String orderNumber = "";
    /**
     * When non-empty, this must be a decimal integer, because the header parses it with
     * Integer.valueOf. When empty, the state text is left unset.
     */
    private String orderState = "";
    private Fragment fragment;

    /** 条目点击监听回调接口 */
    LogisticsItemCallback listener;

    public LogisticsAdapter(Fragment fragment,List<DataEntity> logistics) {
        this.fragment = fragment;
        this.logistics = logistics;
        // The context and the inflater come from the fragment's activity at construction time, so
        // the fragment should already be attached.
        this.context = fragment.getActivity();
        inflater= LayoutInflater.from(context);
    }

    @Override
    public LogisticsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LogisticsAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Example with three entries: position 0 is the header (0), positions 1 and 2 are middle rows
     * (1), and position 3 equals logistics.size(), so it is the last row (2). With an empty list,
     * only position 0 exists, and it stays the header.
     */
    @Override
    public int getItemViewType(int position) {

        Log.d("adapterlog","position="+position);
        if (position == 0){//物流头部列表
            return 0;
        } else if (position == logistics.size()) {//最后一条物流信息
            return 2;
        } else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        Log.d("adapterlog","mList="+(logistics == null ? 0 : logistics.size()));
        // Adds one row for the header. A null list gives zero rows, not even a header.
        return logistics == null ? 0 : logistics.size()+1;
    }

    public LogisticsAdapter$ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = null;
        // Types 0, 1 and 2 map to the header, middle-row and last-row layouts.
        switch (viewType) {
            case 0://物流头部列表
                view = inflater.inflate(R.layout.item_logistics_header, parent, false);
                break;
            case 1://物流信息列表
                view = inflater.inflate(R.layout.item_logistics_info2, parent, false);
                break;
            case 2://最后一条物流信息
                view = inflater.inflate(R.layout.item_logistics_info3, parent, false);
                break;
        }


        return new LogisticsAdapter$ViewHolder(view);
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void bindHolder(LogisticsAdapter$ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        Log.d("adapterlog","type="+viewType);
        switch (viewType) {
            case 0://物流头部列表

                // The string resource is a format pattern that receives orderNumber.
                String number = context.getResources().getString(R.string.tv_order_number_logistics);
                String numberFormat = String.format(number, orderNumber);
                holder.tvOrderNumberLogistics.setText(numberFormat);
                if (!TextUtils.isEmpty(orderState)){
                    String state ="";
                    // Codes 0 to 6 mean in transit, picked up, problem, signed for, returned and
                    // signed by sender, out for delivery, and being returned. Any other number
                    // leaves the state text empty.
                    switch (Integer.valueOf(orderState)){
                        case 0:
                            state = "状态：在途中,即货物处于运输过程中";
                            break;
                        case 1:
                            state = "状态：揽件,货物已由快递公司揽收并且产生了第一条跟踪信息";
                            break;
                        case 2:
                            state = "状态：疑难,货物寄送过程出了问题";
                            break;
                        case 3:
                            state = "状态：签收,收件人已签收";
                            break;
                        case 4:
                            state = "状态：退签,即货物由于用户拒签、超区等原因退回，而且发件人已经签收";
                            break;
                        case 5:
                            state = "状态：派件,即快递正在进行同城派件";
                            break;
                        case 6:
                            state = "状态：退回,货物正处于退回发件人的途中";
                            break;
                    }
                    holder.tvOrderStateLogistics.setText(state);
                }


                break;
            case 1://物流信息列表
                // Entries are offset by one because position 0 is the header: position 1 shows
                // logistics.get(0).
                holder.tvLogisticsInfo.setText(logistics.get(position-1).getContext());
                holder.tvLogisticsTime.setText(logistics.get(position-1).getFtime());
                break;
            case 2://最后一条物流信息
                // Sets the same fields as a middle row. Only the inflated layout differs.
                holder.tvLogisticsInfo.setText(logistics.get(position-1).getContext());
                holder.tvLogisticsTime.setText(logistics.get(position-1).getFtime());
                break;
        }
        //条目点击事件
        if(listener != null){
            // Wired for every row type, the header included, with the adapter position.
            holder.itemView.setOnClickListener(new LogisticsItemClickListener(this, holder, position));
        }
    }

}
