/*
 * Keeps a single-selection colour list: onItemClick clears checkedStates and marks one position,
 * then rebinds every row so onBindViewHolder turns the map into each row view's selected state.
 * The constructor makes listener the adapter itself, so each bind attaches a
 * DialogGoodsDetailClickListener with this adapter, holder and position to the name text.
 */
package shopping.adapter.category;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.GoodDetail;

/**
 * Shows a goods item's colour options as a picture with a name; a tapped colour shows selected.
 */
public class DialogGoodsDetailAdapter extends RecyclerView.Adapter<DialogGoodsDetailAdapter.ViewHolder> implements ItemSelectListener {
    private List<GoodDetail.ColorsEntity> colors;
    private Fragment fragment;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible and starting as this adapter; setting it to null stops new click listeners
     * being attached.
     */
    ItemSelectListener listener;
    private SparseArray<Boolean> checkedStates;


    public DialogGoodsDetailAdapter(Fragment fragment, List<GoodDetail.ColorsEntity> colors) {

        this.fragment = fragment;
        this.colors = colors;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        checkedStates = new SparseArray<>();
        listener = this;

    }

    /** The colour at position becomes the one selected. */
    @Override
    public void onItemClick(View view, int position) {
        // Clearing first keeps at most one entry, e.g. tapping 2 then 4 leaves only position 4
        // true.
        checkedStates.clear();
        checkedStates.put(position, true);
        // The previously selected position isn't stored, so every row is rebound to repaint both
        // the old and new selection.
        notifyDataSetChanged();
    }

    /***
     * 创建每一项的ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sku_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //设置监听
        if (listener != null) {
            viewHolder.tvNameGoodsdetail.setOnClickListener(new DialogGoodsDetailClickListener(this, viewHolder, i));
        }

        viewHolder.sdvPictureGoodsdetail.setImageURI(Uri.parse(colors.get(i).getPic()));
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        viewHolder.tvNameGoodsdetail.setText(colors.get(i).getName() + "");
        // Positions with no map entry read as unselected.
        viewHolder.itemView.setSelected(checkedStates.get(i, false));


    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_picture_goodsdetail)
        SimpleDraweeView sdvPictureGoodsdetail;
        @Bind(R.id.tv_name_goodsdetail)
        TextView tvNameGoodsdetail;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
