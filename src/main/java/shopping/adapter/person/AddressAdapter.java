/*
 * Shows a list of addresses as rows, each with name, phone, region plus street line, a
 * default-address label and a radio button. The constructor derives one checked flag per address
 * from is_default. getView reuses row views through AddressViewHolder and sets the radio from
 * those flags. It then fills the texts and attaches fresh click listeners that carry this adapter
 * and the row's address, so edit, delete, set-default and radio clicks act on that entry.
 */
package shopping.adapter.person;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import shopping.bean.Address;
import shopping.bean.DeleteAddres;

public class AddressAdapter extends BaseAdapter {
    List<Address> addresses;
    Fragment fragment;
    Context context;
    Integer checkedPosition = null;
    /**
     * Built once in the constructor, one flag per address in list order; getView reads it by
     * position, so it needs at least as many entries as the list has rows.
     */
    List<Boolean> checkedStates = new ArrayList<>();
    HttpUtils httpUtils;
    DeleteAddres deleteAddress;

    public AddressAdapter(List<Address> addresses, Fragment fragment) {

        this.addresses = addresses;
        this.fragment = fragment;
        this.context = fragment.getActivity();
        checkedStates.clear();
        // E.g. is_default values 0, 1, 0 give flags false, true, false; any value other than 1
        // counts as not default.
        if (addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).getIs_default() == 1) {
                    checkedStates.add(true);
                } else {
                    checkedStates.add(false);
                }
            }
        }

        httpUtils = new HttpUtils();

    }

    /**
     * The address line is the pcd field and the street joined by two spaces; the label reads 默认地址
     * in pink when is_default is 1, otherwise 设为默认 in grey.
     */
    private void fillHolder(AddressViewHolder holder, Address address) {
        holder.nameView.setText(address.getRealname());
        holder.phoneView.setText(address.getPmobile());
        String areas = address.getPcd();
        holder.addressView.setText(areas + "  " + address.getAddress());
        if (address.getIs_default() == 1) {
            holder.defaultView.setText("默认地址");
            holder.defaultView.setTextColor(
                    Color.parseColor("#f9adca")
            );
        } else {
            holder.defaultView.setText("设为默认");
            holder.defaultView.setTextColor(
                    Color.parseColor("#6b7175")
            );
        }
    }

    /**
     * New listener objects are made on every bind, so a recycled row acts on its current address.
     * The view found by tv_edit_address_manage gets the edit listener, the one found by
     * tv_delete_address_manage gets the delete listener, and the label gets RadioRowClickListener
     * with the whole holder.
     */
    private void bindListeners(
            AddressViewHolder holder, Address address) {
        holder.zipView.setOnClickListener(
                new EditAddressClickListener(this, address));
        holder.editView.setOnClickListener(
                new DeleteAddressClickListener(this, address));
        holder.defaultView.setOnClickListener(
                new RadioRowClickListener(this, holder));
    }

    public void setCheckedPosition(Integer checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    public int getCount() {

        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        AddressViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated, its views are
        // looked up once and kept in a holder stored as the view's tag; otherwise the holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_manage, null);
            holder = new AddressViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_address_manage);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_address_manage);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address_address_manage);
            holder.deleteView = (TextView) convertView.findViewById(R.id.tv_default_address);
            holder.zipView = (TextView) convertView.findViewById(R.id.tv_edit_address_manage);
            holder.editView = (TextView) convertView.findViewById(R.id.tv_delete_address_manage);
            holder.defaultView = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.selectRadio = (RadioButton) convertView.findViewById(R.id.rb_default_address_address_manage);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        final Address address = addresses.get(position);
        holder.selectRadio.setOnClickListener(
                new SaveDefaultAddressClickListener(this, position, address));

        if (addresses.size() > 0) {
            holder.selectRadio.setChecked(checkedStates.get(position));
        }

        fillHolder(holder, address);
        bindListeners(holder, address);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }
}
