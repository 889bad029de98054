/*
 * ListView adapter for GroupMemberBean rows grouped under first-letter headers. getView shows a
 * header on a row only when getPositionForSection maps that row's section back to its own
 * position. Each row's call button stores its position as a tag and sends clicks to this adapter.
 * onClick copies that member's uid and avatar into fields before callLover reads loveUid.
 * callLover posts the uid to api-friend-love and hands the outcome to GroupMemberResultListener or
 * GroupMemberErrorListener.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.GroupMemberBean;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberAdapter extends BaseAdapter implements View.OnClickListener, SectionIndexer {

    private List<GroupMemberBean> members = null;
    private String loveUid;
    private String loveAvatar;

    /**
     * Built once per adapter from the shared base URL; the same string is passed to
     * addCommonParams and used as the post target.
     */
    private final String apiUrl = String.format("%sapi-friend-love", AppConstants.BASE_URL);
    /**
     * Package-private so the listener classes can reach it; callLover casts it to Activity, so it
     * must be one.
     */
    Context context;

    public GroupMemberAdapter(Context context, List<GroupMemberBean> data) {
        this.context = context;
        this.members = data;
    }

    /**
     * Replaces the list reference, then refreshes the rows.
     */
    public void setMembers(List<GroupMemberBean> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.members.size();
    }

    public Object getItem(int position) {
        return members.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupMemberBean contact = members.get(position);
        GroupMemberViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new GroupMemberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_group_member_item, null);

            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.username = (TextView) convertView.findViewById(R.id.username);
            viewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.contact_image);
            viewHolder.callButton = (Button) convertView.findViewById(R.id.call_lover_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupMemberViewHolder) convertView.getTag();
        }

        // The position is re-tagged on every bind because recycled rows move; onClick reads it
        // back to find the member.
        viewHolder.callButton.setTag(position);
        viewHolder.callButton.setOnClickListener(this);

        // The section is the character code of the first sort letter, e.g. "A" gives 65.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(contact.getSortLetters());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }

        viewHolder.title.setText(this.members.get(position).getName());
        viewHolder.username.setText(this.members.get(position).getPhone());
        viewHolder.avatar.setImageURI(Uri.parse(this.members.get(position).getAvatar()));

        return convertView;
    }


    public int getSectionForPosition(int position) {
        // Returns the raw first char, while getPositionForSection compares against uppercased
        // chars. For "b" (98) no uppercased char matches, so the lookup returns -1 and that row
        // shows no header.
        return members.get(position).getSortLetters().charAt(0);
    }


    public int getPositionForSection(int section) {
        // Linear scan that returns the first matching row, so only the first member of each letter
        // gets a header; an empty sort string throws at charAt.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    public Object[] getSections() {
        return null;
    }

    public void onClick(View v) {

        if (v.getId() == R.id.call_lover_btn) {

            // The Integer set in getView, unboxed.
            int position = (Integer) v.getTag();

            loveUid = members.get(position).getUid();
            loveAvatar = members.get(position).getAvatar();

            callLover();
        }
    }

    private void callLover() {

        Map<String, String> params = new HashMap<>();
        params.put("love_uid", loveUid);
        // Runs before the post, so whatever addCommonParams puts into the map is sent with
        // love_uid.
        AppUtils.addCommonParams(params, apiUrl);
        // Both callbacks get this adapter so they can reach its context.
        new JsonResponseHandler((Activity) context, new GroupMemberErrorListener(this))
                .post(new GroupMemberResultListener(this), apiUrl, params);
    }
}
