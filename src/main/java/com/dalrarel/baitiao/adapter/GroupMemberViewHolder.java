/*
 * Plain holder of one member row's views. It is stored as the convertView tag so that findViewById
 * runs only when a row is first inflated.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class GroupMemberViewHolder {

    SimpleDraweeView avatar;
    TextView title;
    TextView catalog;
    TextView username;
    Button callButton;
}
