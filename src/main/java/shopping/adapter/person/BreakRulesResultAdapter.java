/*
 * Shows violation results in a RecyclerView. The framework callbacks only forward to createHolder
 * and bindHolder, which inflate item_break_rules_result and copy one ListsEntity into its holder.
 * The row count follows the items list, and a null list counts as empty.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.BreakRulesCar.ResultEntity.ListsEntity;

public class BreakRulesResultAdapter extends RecyclerView.Adapter<BreakRulesResultAdapter$ViewHolder>{

    private LayoutInflater inflater;
    /** 列表数据 */
    private List<ListsEntity> items;
    /** 条目点击监听回调接口 */
    BreakRulesItemCallback listener;

    @Override
    public BreakRulesResultAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BreakRulesResultAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks bindHolder for a position and
        // items.get is not reached.
        return items == null ? 0 : items.size();
    }

    public BreakRulesResultAdapter$ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_break_rules_result, parent, false);
        return new BreakRulesResultAdapter$ViewHolder(view);
    }

    public void bindHolder(BreakRulesResultAdapter$ViewHolder holder, int position)
    {
        // Row numbers are one-based: position 0 shows "1".
        holder.tvNumberBreakRulesResult.setText(""+(position+1));
        //违章结果点击事件
        if(listener != null){
            // The listener is attached on each bind with the current position, so a recycled view
            // gets a listener for its new row.
            holder.itemView.setOnClickListener(new BreakRulesItemClickListener(this, holder, position));
        }
        //违章结果数据
        ListsEntity lists = items.get(position);
        holder.tvTimeBreakRulesResult.setText(lists.getDate());
        holder.tvAddressBreakRulesResult.setText(lists.getArea());
        holder.tvContentBreakRulesResult.setText(lists.getAct());
        // Shows points deducted, then the fine. For example, fen 3 and money 200 display as 扣3分
        // 罚款200.
        holder.tvPunishmentsBreakRulesResult.setText("扣"+lists.getFen()+"分    罚款"+lists.getMoney());
    }

}
