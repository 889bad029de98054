/*
 * Holds one sub-category row: the name text and the divider line below it. The constructor binds
 * both views from itemView.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class SubCategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_sub_category_item)
    TextView tvSubCategoryItem;
    @Bind(R.id.tv_line)
    View tvLine;

    public SubCategoryAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
