/*
 * Shows categories as radio buttons in a RecyclerView for CategoryHome. Each row's checked state
 * is read from checkedStates by position, and a CategoryItemClickListener holding this adapter,
 * the holder and the position is attached only when a callback is set. listener and checkedStates
 * are package-visible, so classes in this package can reach them.
 */
package shopping.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.Category;
import shopping.fragment.category.CategoryHome;

/**
 * RecyclerView的适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<Category> categories;
    //点击事件监听
    ItemClickCallback listener;
    //每个position的选中状态
    SparseArray<Boolean> checkedStates;
    private Context context;
    private LayoutInflater inflater;
    private CategoryHome host;

    private boolean checkable;

    public CategoryAdapter(List<Category> categories, CategoryHome host) {
        this.categories = categories;
        this.host = host;
        this.context = host.getActivity();
        inflater = LayoutInflater.from(context);
        checkedStates = new SparseArray<>();
        checkable = true;
    }

    /**
     * 创建每一项的ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_category, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 填充数据的问题
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The checked state is set on every bind, so a recycled RadioButton doesn't keep the state
        // of the row it showed before.
        boolean checked = checkedStates.get(i, false);
        viewHolder.rbCategoryItem.setChecked(checked);
        // setListener must come before rows are bound; rows bound while it is null take no clicks
        // until they are rebound.
        if (listener != null) {
            viewHolder.rbCategoryItem.setOnClickListener(new CategoryItemClickListener(this, viewHolder, i));
        }
        viewHolder.rbCategoryItem.setText(categories.get(i).getName().toString());
    }

    //设置接口
    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving no rows.
        return categories == null ? 0 : categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rb_category_item)
        RadioButton rbCategoryItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
