/*
 * Shows a list of Goods as search-result rows. onCreateViewHolder inflates
 * item_search_goods_result into a holder, and onBindViewHolder fills that holder from the Goods
 * entry at its position. A whole-row click listener is attached only when a callback has been set.
 * The pay view of every row gets a listener bound to that row's Goods.
 */
package shopping.adapter.category;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import shopping.bean.Goods;
import shopping.fragment.category.SearchGoodsResult2Fragment;

public class SearchGoodsResult2Adapter extends RecyclerView.Adapter<SearchGoodsResult2Adapter$ViewHolder> {

    private BitmapUtils imageLoader;
    private LayoutInflater inflater;
    private Context context;
    SearchGoodsResult2Fragment fragment;
    private List<Goods>goods;


    /**
     * The fragment must already be attached to an activity, because the activity's context is used
     * to create the inflater.
     */
    public SearchGoodsResult2Adapter(SearchGoodsResult2Fragment fragment,List<Goods>goodses) {
        this.fragment = fragment;
        this.goods = goodses;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        imageLoader = new BitmapUtils(context);
    }

    public SearchGoodsResult2Adapter$ViewHolder inflateItemView(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_search_goods_result, parent, false);
        return new SearchGoodsResult2Adapter$ViewHolder(view);
    }

    public void bindItemView(final SearchGoodsResult2Adapter$ViewHolder viewHolder, final int position){

        // A callback set after rows are bound reaches only rows that are bound later.
        if(itemClickListener!=null)
            viewHolder.itemView.setOnClickListener(new SearchGoods2ItemClickListener(this,viewHolder,position));
        // A null photo clears the image with a null Uri, so a recycled holder does not keep the
        // previous row's picture.
        if (goods.get(position).getPhoto()!=null){
            viewHolder.ivHeadPerson.setImageURI(Uri.parse(goods.get(position).getPhoto()));
        } else {
            viewHolder.ivHeadPerson.setImageURI((Uri) null);
        }
        viewHolder.tvGoodsNameSearchResult.setText(goods.get(position).getName());
        viewHolder.tvGoodsOldPriceSearchResult.setText(goods.get(position).getPrice1());
        // The strike-through flag is OR'd into the paint's existing flags, so the other flags are
        // kept, and setting it again on a recycled row changes nothing.
        viewHolder.tvGoodsOldPriceSearchResult.getPaint().setFlags(viewHolder.tvGoodsOldPriceSearchResult.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Every row shows the same fixed carriage text.
        viewHolder.tvCarriageSearchResult.setText("包邮");
        viewHolder.tvGoodsNewPriceSearchResult.setText(goods.get(position).getPrice());
        final Goods goodsItem =goods.get(position);
        viewHolder.tvImmediatelyPaySearchResult.setOnClickListener(new SearchGoods2ClickListener(this,goodsItem));
    }

    SearchGoods2ItemClickCallback itemClickListener;

    public void setItemClickListener(SearchGoods2ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return goods==null? 0:goods.size();
    }

    @Override
    public void onBindViewHolder(SearchGoodsResult2Adapter$ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public SearchGoodsResult2Adapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }
}
