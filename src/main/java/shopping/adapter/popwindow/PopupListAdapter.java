/*
 * Shows one text row per element of the given list, inflated from popup_list_item, for an
 * AdapterView popup. A Province or City shows its getName result; any other element shows
 * String.valueOf, so a plain string shows as itself and a null element as "null". The list is kept
 * by reference, so changes to it show after the view refreshes.
 */
package shopping.adapter.popwindow;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.dalrarel.baitiao.R;

import shopping.bean.City;
import shopping.bean.Province;

/**
 * Rows of the province or city picker popup: one name per row. The list may hold provinces,
 * cities or plain strings.
 */
public class PopupListAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;

    public PopupListAdapter(Fragment fragment, List items) {
        this.items = items;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the popup shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a fresh row is inflated, with parent given for
        // layout params but not attached.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_list_item, parent, false);
        }
        Object item = items.get(position);
        String name;
        if (item instanceof Province) {
            name = ((Province) item).getName();
        } else if (item instanceof City) {
            name = ((City) item).getName();
        } else {
            name = String.valueOf(item);
        }
        ((TextView) convertView.findViewById(R.id.tv_name_popup_list)).setText(name);
        return convertView;
    }
}
