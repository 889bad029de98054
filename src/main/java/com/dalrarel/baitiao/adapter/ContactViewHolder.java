/*
 * Caches the three row views that ContactAdapter looks up once per inflated row; the holder is
 * stored in the row's tag for reuse when the row is recycled.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 会话列表item的view的持有者
 */
class ContactViewHolder {
    final ContactAdapter adapter;

    public TextView usernameText;

    public SimpleDraweeView avatarView;

    public TextView messageText;

    ContactViewHolder(ContactAdapter contactAdapter) {
        this.adapter = contactAdapter;
    }
}
