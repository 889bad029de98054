/*
 * Lists sub-category names, one Category per row, with a divider under every row except the last.
 * Rows are inflated from item_sub_category and filled in bindItemView. Each name view gets a
 * SubCategoryClickListener2 built from this adapter, so clicks are handled there.
 */
package shopping.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.Category;
import shopping.fragment.category.CategoryHome;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter$ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private CategoryHome fragment;
    private List<Category> categories;
    /**
     * The fragment must already have an activity, because that context is used to create the
     * inflater.
     */
    public SubCategoryAdapter(List<Category> categories, CategoryHome fragment) {
        this.categories = categories;
        this.fragment = fragment;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
    }

    public SubCategoryAdapter$ViewHolder inflateItemView(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_sub_category, parent, false);
        return new SubCategoryAdapter$ViewHolder(view);
    }

    public void bindItemView(final SubCategoryAdapter$ViewHolder viewHolder, final int position){

        if(clickListener!=null&&clickListener!=null) {
            clickListener.onItemClick(viewHolder.itemView, position);
        }
        viewHolder.tvSubCategoryItem.setOnClickListener(new SubCategoryClickListener2(this));
        viewHolder.tvSubCategoryItem.setText(categories.get(position).getName().toString());
        // For example, with 3 categories, positions 0 and 1 show the line and position 2 hides it.
        // GONE also removes the space the line would take.
        if (position!=categories.size()-1){
            viewHolder.tvLine.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.tvLine.setVisibility(View.GONE);
        }
    }
    private SubCategoryClickListener clickListener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categories==null? 0:categories.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter$ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public SubCategoryAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }
}
