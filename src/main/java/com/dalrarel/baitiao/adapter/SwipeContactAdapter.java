/*
 * Shows members from MembersAdapter in a RecyclerView as swipe-to-reveal rows with a delete
 * button. bindContact decides per row whether swiping is allowed. The member with id "1" can never
 * swipe, and every other member can in manage mode. Otherwise only students past position 0 can
 * swipe, and only when userType is 1. openLayouts tracks rows that are swiped open, and the
 * delegates close every tracked row whenever another row starts or finishes opening.
 */
package com.dalrarel.baitiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.MembersAdapter;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.weight.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友的适配器
 */
public class SwipeContactAdapter extends MembersAdapter {

    /**
     * This list is package-visible so both swipe delegates can add and remove rows. It holds
     * layout objects, not positions.
     */
    List<SwipeItemLayout> openLayouts = new ArrayList<>();

    private boolean manageMode;

    private int userType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContact((SwipeContactViewHolder) holder, position);
    }

    public SwipeContactViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);

        return new SwipeContactViewHolder(this, v);
    }

    /**
     * Every tracked row is closed with animation, and the list is cleared only after the loop, so
     * it is never modified while being iterated here.
     */
    public void closeOpenLayouts() {
        for (SwipeItemLayout openLayout : openLayouts) {
            openLayout.closeWithAnim();
        }

        openLayouts.clear();
    }



    public void bindContact(SwipeContactViewHolder holder, int position) {
        SwipeItemLayout swipeItemLayout = holder.swipeLayout;

        // Holders are reused across positions, so every branch sets swipe-ability explicitly and a
        // recycled row never keeps a previous member's setting. The id check comes first, so
        // member "1" stays fixed even in manage mode.
        if (getMember(position).getId().equals("1")) {
            swipeItemLayout.setSwipeAble(false);
        } else if (manageMode) {
            // 删除老师和学生都可以
            swipeItemLayout.setSwipeAble(true);

            swipeItemLayout.setDelegate(new SwipeContactDelegate(this));

            holder.deleteButton.setOnClickListener(new NoopClickListener(this));
        } else if (userType == 1) {
            // Under userType 1 only student rows after the first position may swipe; a student at
            // position 0 still cannot.
            if (position != 0) {
                if (getMember(position).getProfession().equals("student")) {
                    swipeItemLayout.setSwipeAble(true);

                    swipeItemLayout.setDelegate(new SwipeListDelegate(this));

                    holder.deleteButton.setOnClickListener(new NoopSwipeClickListener(this));
                } else {
                    swipeItemLayout.setSwipeAble(false);
                }
            } else {
                // 第一位永远不能删除
                swipeItemLayout.setSwipeAble(false);
            }
        } else {
            swipeItemLayout.setSwipeAble(false);
        }

        // The title is set in every branch, after the swipe setup.
        holder.titleText.setText(getMember(position).getUsername());
    }


}
