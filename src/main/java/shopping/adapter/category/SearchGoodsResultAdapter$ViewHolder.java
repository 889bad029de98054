/*
 * Holds the six views of one search result row, looked up once by id when the row is inflated, so
 * binding does not search the view tree again.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row views of one keyword search result (layout item_search_goods_result).
 */
public class SearchGoodsResultAdapter$ViewHolder extends RecyclerView.ViewHolder {

    SimpleDraweeView ivHeadPerson;
    TextView tvGoodsNameSearchResult;
    TextView tvGoodsOldPriceSearchResult;
    TextView tvCarriageSearchResult;
    TextView tvGoodsNewPriceSearchResult;
    TextView tvImmediatelyPaySearchResult;

    /**
     * A field is null if the inflated layout lacks that id, and a cast fails if the view found has
     * another type.
     */
    public SearchGoodsResultAdapter$ViewHolder(View itemView) {
        super(itemView);
        ivHeadPerson = (SimpleDraweeView) itemView.findViewById(R.id.iv_head_person);
        tvGoodsNameSearchResult = (TextView) itemView.findViewById(R.id.tv_goods_name_search_result);
        tvGoodsOldPriceSearchResult = (TextView) itemView.findViewById(R.id.tv_goods_old_price_search_result);
        tvCarriageSearchResult = (TextView) itemView.findViewById(R.id.tv_carriage_search_result);
        tvGoodsNewPriceSearchResult = (TextView) itemView.findViewById(R.id.tv_goods_new_price_search_result);
        tvImmediatelyPaySearchResult = (TextView) itemView.findViewById(R.id.tv_immediately_pay_search_result);
    }
}
