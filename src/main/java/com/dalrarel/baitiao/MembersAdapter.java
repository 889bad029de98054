/*
 * Base RecyclerView adapter whose rows come from a private list of MembersEntity: the item count
 * is the list size, and each row's stable id is the member's hashCode() widened to long. An
 * out-of-range position makes ArrayList.get throw IndexOutOfBoundsException, and subclasses supply
 * view holder creation and binding.
 */
package com.dalrarel.baitiao;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;

import com.dalrarel.baitiao.entity.ContactModel.MembersEntity;

import java.util.ArrayList;

public abstract class MembersAdapter<VH extends ViewHolder> extends Adapter<VH> {

        private ArrayList<MembersEntity> members = new ArrayList<MembersEntity>();

        public MembersEntity getMember(int position) {
            return members.get(position);
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        @Override
        public long getItemId(int position) {
            return getMember(position).hashCode();
        }

    }
