/*
 * Shows stored search keywords in a RecyclerView, drawing the list's last position as a clear-all
 * row instead of a keyword. Each bind attaches click objects for that position, which call back
 * into this adapter or into the item listener. clearHistory wipes the saved preference, then the
 * shared list, then tells the owning fragment.
 */
package shopping.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;

import java.util.List;

import shopping.fragment.category.SearchGoodsFragment;
import shopping.util.Prefs;

public class HistorySearchGoodsAdapter extends RecyclerView.Adapter<HistorySearchGoodsAdapter$ViewHolder> {

    SearchGoodsFragment fragment;
    Context context;
    /**
     * This is the same list object the caller passed in, and clearHistory empties it in place.
     */
    List<String> historyList;

    HistoryItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * 数据适配器构造器
     *
     * @param fragment 上下文对象
     * @param list     数据源
     */
    public HistorySearchGoodsAdapter(SearchGoodsFragment fragment, List<String> list) {
        this.fragment = fragment;
        this.historyList=list;
        // The fragment must be attached when this runs, because both the context and the inflater
        // come from its activity.
        this.context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
    }

    public void setListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HistorySearchGoodsAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public HistorySearchGoodsAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_history_search_goods, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_delete_history_data, parent, false);
                break;
        }
        return new HistorySearchGoodsAdapter$ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The final position becomes the clear-all row. With three entries, positions 0 and 1 show
        // keywords and position 2 shows the clear button, so the text of that last entry is never
        // displayed.
        if (position == historyList.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(HistorySearchGoodsAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(HistorySearchGoodsAdapter$ViewHolder holder, int position) {
        AppLog.logInfo("搜索历史-------->mListHistorySearch="+historyList.size());
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                // Item clicks are wired only if setListener ran before this bind. Rows bound
                // earlier get no click handler until they are bound again.
                if (listener != null) {
                    holder.itemView.setOnClickListener(new HistorySearchGoodsClickListener(this,holder, position));
                }

                // The handlers capture the position at bind time, so rows must be bound again
                // after the list shifts.
                holder.img.setOnClickListener(new HistoryKeywordDeleteListener(this,position));

                holder.tvHistorySearch.setText(historyList.get(position).toString());
                break;
            case 2:
                holder.tvDeleteHostorySearchData.setOnClickListener(new HistoryClearListener(this));
                break;
        }
    }

    final void clearHistory()
    {
        // Storage is cleared first and the in-memory list second. The fragment is notified last,
        // when both are already empty.
        Prefs.clearPrefs(SearchGoodsFragment.SEARCH_HISTORY_KEY,context);
        historyList.clear();
        fragment.onHistoryCleared();
    }

}
