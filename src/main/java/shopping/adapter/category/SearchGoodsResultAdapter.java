/*
 * Binds goods found by a keyword search to RecyclerView rows, one row per item of a list shared
 * with the fragment. Rows are inflated with the fragment's activity and held in
 * SearchGoodsResultAdapter$ViewHolder; each bind fills in the photo, name, both prices and fixed
 * carriage text and attaches listeners to the row and its buy button.
 */
package shopping.adapter.category;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.Goods;
import shopping.fragment.category.SearchGoodsResultFragment;

/**
 * Goods found for a keyword: photo, name, old price struck through, "包邮", new price and a buy
 * button. The list is the fragment's own, kept by reference.
 */
public class SearchGoodsResultAdapter extends RecyclerView.Adapter<SearchGoodsResultAdapter$ViewHolder> {

    SearchGoodsResultFragment fragment;
    private List<Goods> goods;
    private LayoutInflater inflater;

    /** Row clicks go here; rows bound while it is null get no click listener. */
    SearchGoodsItemClickCallback itemClickListener;

    public SearchGoodsResultAdapter(SearchGoodsResultFragment fragment, List<Goods> goods) {
        this.fragment = fragment;
        this.goods = goods;
        // Taken once from the fragment's activity when the adapter is built.
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    public void setItemClickListener(SearchGoodsItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SearchGoodsResultAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchGoodsResultAdapter$ViewHolder(inflater.inflate(R.layout.item_search_goods_result, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchGoodsResultAdapter$ViewHolder holder, int position) {
        if (itemClickListener != null) {
            // A new listener carrying this row's position is made on every bind, since holders are
            // reused for other positions.
            holder.itemView.setOnClickListener(new SearchGoodsItemClickListener(this, holder, position));
        }
        Goods item = goods.get(position);
        if (item.getPhoto() != null) {
            holder.ivHeadPerson.setImageURI(Uri.parse(item.getPhoto()));
        } else {
            // Clears the image, so a reused row does not keep the previous item's photo.
            holder.ivHeadPerson.setImageURI((Uri) null);
        }
        holder.tvGoodsNameSearchResult.setText(item.getName());
        holder.tvGoodsOldPriceSearchResult.setText(item.getPrice1());
        // The OR adds the strike-through and keeps the paint's other flags; binding again changes
        // nothing further.
        holder.tvGoodsOldPriceSearchResult.getPaint().setFlags(holder.tvGoodsOldPriceSearchResult.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvCarriageSearchResult.setText("包邮");
        holder.tvGoodsNewPriceSearchResult.setText(item.getPrice());
        // The buy button's listener is made with this row's item.
        holder.tvImmediatelyPaySearchResult.setOnClickListener(new SearchGoodsClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goods == null ? 0 : goods.size();
    }
}
