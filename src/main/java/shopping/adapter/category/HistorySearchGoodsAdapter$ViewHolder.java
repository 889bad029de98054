/*
 * Holds the two text views and the delete icon of one history search row. ButterKnife.bind fills
 * them in the constructor, and any id missing from the inflated layout stays null.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class HistorySearchGoodsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_history_search)
    TextView tvHistorySearch;
    @Bind(R.id.tv_delete_hostory_search_data)
    TextView tvDeleteHostorySearchData;

    @Bind(R.id.dele)
    ImageView img;

    public HistorySearchGoodsAdapter$ViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
