/*
 * Adapts a list of Contact entries to ListView rows. Each row shows the username, an avatar that
 * Fresco's SimpleDraweeView loads from the contact's avatar string, and the contact's message
 * content. Rows are recycled through a ContactViewHolder kept in the view's tag, so lookups by id
 * happen only when a row is first inflated.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.Contact;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 会话界面的适配器
 */
public class ContactAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is held by reference, so changes made to it appear only after the adapter is told
     * the data changed.
     */
    private List<Contact> contacts;

    public ContactAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they do not stay with a contact if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Contact contact = contacts.get(position);

        ContactViewHolder holder;

        if (convertView == null) {
            // 加入持有者模式，这个对listView进行优化，这样可以大大提升listView的滑动平
            holder = new ContactViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.constact_item_view, null);

            holder.usernameText = (TextView) convertView.findViewById(R.id.username);

            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.profile);

            holder.messageText = (TextView) convertView.findViewById(R.id.message_text);

            convertView.setTag(holder);
        } else {
            // A recycled row reuses its holder; all three views are overwritten below, so nothing
            // from the previous contact is left.
            holder = (ContactViewHolder) convertView.getTag();
        }


        // 设置用户名
        holder.usernameText.setText(contact.getUsername());

        // The avatar string goes through Uri.parse unchecked, and a null avatar makes Uri.parse
        // throw.
        holder.avatarView.setImageURI(Uri.parse(contact.getAvatar()));

        holder.messageText.setText(contact.getContent());

        return convertView;
    }

}
