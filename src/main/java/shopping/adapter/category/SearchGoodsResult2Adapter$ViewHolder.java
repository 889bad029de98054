/*
 * Holds the views of one row in the search-result list: the goods image, name, old price, carriage
 * text, new price and the pay view. SearchGoodsResult2Adapter fills and wires these views when it
 * binds a row.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchGoodsResult2Adapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_head_person)
    SimpleDraweeView ivHeadPerson;
    @Bind(R.id.tv_goods_name_search_result)
    TextView tvGoodsNameSearchResult;
    @Bind(R.id.tv_goods_old_price_search_result)
    TextView tvGoodsOldPriceSearchResult;
    @Bind(R.id.tv_carriage_search_result)
    TextView tvCarriageSearchResult;
    @Bind(R.id.tv_goods_new_price_search_result)
    TextView tvGoodsNewPriceSearchResult;
    @Bind(R.id.tv_immediately_pay_search_result)
    TextView tvImmediatelyPaySearchResult;

    public SearchGoodsResult2Adapter$ViewHolder(View itemView) {
        super(itemView);
        // This fills every @Bind field from itemView, so the fields are set before the adapter's
        // bindItemView uses them.
        ButterKnife.bind(this, itemView);
    }
}
