/*
 * Feeds an AdapterView one label per SKU name, giving the selected position the sku_item_sel
 * background and others the default one, and greying labels whose SKU stock is "0". Rows are
 * recycled through a SkuViewHolder kept in each view's tag.
 */
package shopping.adapter.sku;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

import java.util.List;

import shopping.bean.GoodDetail;

public class SkuListAdapter extends BaseAdapter {

    private List<GoodDetail.SkusEntity> skus;
    private List<String> skuNames;
    private Context context;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private Fragment fragment;

    public SkuListAdapter(List<GoodDetail.SkusEntity> skus, List<String> skuNames, Fragment fragment) {
        this.skus = skus;
        this.skuNames = skuNames;
        this.fragment = fragment;
        context = fragment.getActivity();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
            // Redraws the rows so the old and new selections both repaint.
            this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows skuNames, but getView also reads skus at the same position, so skus
        // needs at least as many entries or IndexOutOfBoundsException is thrown.
        return skuNames.size();
    }

    @Override
    public Object getItem(int position) {
        return skuNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SkuViewHolder skuViewHolder;
        if (view == null) {
            // Inflating with a null parent means the layout params of the row's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.dialogfragment_item_goods_detail, null);
            skuViewHolder = new SkuViewHolder();
            skuViewHolder.label = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(skuViewHolder);

        } else {
            skuViewHolder = (SkuViewHolder) view.getTag();
        }
        skuViewHolder.label.setText(skuNames.get(position));
        // Stock is compared as the exact text "0", and a null stock throws here.
        if (skus.get(position).getStock().equals("0")) {
            skuViewHolder.label.setTextColor(fragment.getActivity().getResources().getColor(R.color.common_gray2));
        } else {
            skuViewHolder.label.setTextColor(fragment.getActivity().getResources().getColor(R.color.black_deep));
        }
        if (selectedPosition == position) {
            skuViewHolder.label.setBackgroundResource(R.drawable.sku_item_sel);
        } else {
            skuViewHolder.label.setBackgroundResource(R.drawable.sku_item_defalut);
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
