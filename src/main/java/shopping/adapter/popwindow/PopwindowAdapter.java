/*
 * Binds a list of GoodsBrand to RecyclerView cells inflated from popwindow_brand_item, each
 * showing the brand name. The click listener is optional and may be set after binding, because
 * each tap reads the current field; taps made while none is set are ignored.
 */
package shopping.adapter.popwindow;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.GoodsBrand;

/**
 * Brand grid of the brand filter popup: one cell per brand name. A tap goes to the listener with
 * the brand's position.
 */
public class PopwindowAdapter extends RecyclerView.Adapter<PopwindowAdapter.ViewHolder> {

    private List<GoodsBrand> brands;
    private LayoutInflater inflater;
    private PopupBrandClickListener listener;

    public PopwindowAdapter(Fragment fragment, List<GoodsBrand> brands) {
        this.brands = brands;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    public void setOnItemClickListener(PopupBrandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.popwindow_brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(brands.get(position).getName());
        // A new click listener is attached on every bind, replacing the one from the cell's
        // earlier position, so a recycled cell reports the position it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cell's root view is passed along with the position so the receiver can
                    // anchor or mark the tapped cell.
                    listener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null brand list counts as empty.
        return brands == null ? 0 : brands.size();
    }

    /**
     * Finds the name view once per inflated cell, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_popwindow_brand);
        }
    }
}
