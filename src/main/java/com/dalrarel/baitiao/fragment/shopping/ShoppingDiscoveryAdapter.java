/*
 * Supplies the rows of the discovery list from the fragment's topics: a blank header row, one
 * story or topic view per entry, and a short blank footer row. Rows are offset by one from topics,
 * so position p shows topics.get(p - 1). The type chosen in getItemViewType decides which view
 * getView builds.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.StoryItemView;
import com.dalrarel.baitiao.view.TopicItemView;

class ShoppingDiscoveryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    final ShoppingDiscoveryFragment fragment;

    ShoppingDiscoveryAdapter(ShoppingDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // The list expects view types in the range 0 to count-1, so 5 covers the values 0 to 4
        // handled in getView.
        return 5;
    }

    @Override
    public int getCount() {
        // Adds two rows, the header at position 0 and the footer at the last position. With 3
        // topics the count is 5, and topics fill positions 1 to 3.
        return this.fragment.topics.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * 首项为 4，末项为 3，其余按 is_story 区分：1 故事，2 话题，其它 3
     */
    @Override
    public int getItemViewType(int position) {
        // The header and footer checks come first, so topics.get(position-1) below is only reached
        // for positions 1 to topics.size().
        if (position == 0)
            return 4;
        else if (position == getCount() - 1)
            return 3;

        String isStory = this.fragment.topics.get(position-1).getIs_story();
        if ("1".equals(isStory))
            return 1;
        else if ("0".equals(isStory))
            return 2;
        else
            return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Created from the fragment's activity on first use and reused on every later call.
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(this.fragment.getActivity());
        View view = null;

        switch (getItemViewType(position)) {
            case 0:
                break;

            // story item
            case 1:
                // Story and topic rows are built fresh on each call; convertView is not reused for
                // them.
                view = new StoryItemView(this.fragment.getActivity(),
                        this.fragment.topics.get(position-1), "2");
                break;

            // topic item
            case 2:
                view = new TopicItemView(this.fragment.getActivity(),
                        this.fragment.topics.get(position-1));
                break;

            // 空值 item
            case 3:
                TextView textView;
                if (convertView == null) {
                    textView = new TextView(this.fragment.getActivity());
                    view = textView;
                } else {
                    // The list only hands back a recycled view of the same type, and type-3 rows
                    // are only created by this branch, so the cast holds.
                    textView = (TextView) convertView;
                    view = textView;
                }
                // Every type-3 row is a 10 dp gap. This covers the footer and any topic whose
                // is_story is neither "1" nor "0".
                textView.setHeight(AppUtils.dpToPx(10));
                break;

            // 首部占位 item
            case 4:
                TextView headerView;
                if (convertView == null) {
                    headerView = new TextView(this.fragment.getActivity());
                    view = headerView;
                } else {
                    headerView = (TextView) convertView;
                    view = headerView;
                }
                break;
        }
        return view;
    }
}
