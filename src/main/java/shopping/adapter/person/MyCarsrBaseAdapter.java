/*
 * Lists MyCar entries in a BaseAdapter, showing each car's name and a radio button whose checked
 * state comes from a parallel list of booleans. getView reuses row views through a ViewHolder kept
 * as the view's tag and attaches click listeners that carry the row position.
 */
package shopping.adapter.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.MyCar;

public class MyCarsrBaseAdapter extends BaseAdapter{

    /**
     * cars and checkedStates are read by the same index, so checkedStates needs an entry for every
     * car position; getCount dereferences cars, so it must be set before the adapter is shown.
     */
    List<MyCar> cars ;
    List<Boolean> checkedStates;
    private Context context;
    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row already carries its holder in the
        // tag.
        if(convertView ==null){
            convertView  =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycarsr,null);
            holder =  new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder)convertView.getTag();
        // Set on every call, because a recycled row would otherwise keep the listener for the
        // position it showed before.
        holder.rbDefaultCarMycarsr.setOnClickListener(new CarSelectClickListener(this,position));
        if(cars.size()>0)
            holder.rbDefaultCarMycarsr.setChecked(checkedStates.get(position));
        MyCar car = cars.get(position);
        holder.tvNameMycarsr.setText(car.getName());
        //编辑View
        holder.tvEditMycarsr.setOnClickListener(new CarsPlaceholderClickListener(this));
        holder.tvEditMycarsr.setOnClickListener(new CarsEmptyClickListener(this));
        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    static class ViewHolder {

        @Bind(R.id.sdv_picture_mycarsr)
        SimpleDraweeView sdvPictureMycarsr;
        @Bind(R.id.tv_name_mycarsr)
        TextView tvNameMycarsr;
        @Bind(R.id.tv_info_mycarsr)
        TextView tvInfoMycarsr;
        @Bind(R.id.rb_default_car_mycarsr)
        RadioButton rbDefaultCarMycarsr;
        @Bind(R.id.tv_edit_mycarsr)
        TextView tvEditMycarsr;
        @Bind(R.id.tv_delete_mycarsr)
        TextView tvDeleteMycarsr;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }


    }
}
