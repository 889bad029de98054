/*
 * Toggles the remote block of PromoteCreditActivity, using llRemote's selected state as the only
 * record of whether the block is open.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

/**
 * 展开或收起 llRemoteBlock
 */
class RemoteToggleClickListener implements View.OnClickListener{
    final PromoteCreditActivity activity;
    RemoteToggleClickListener(PromoteCreditActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        // Selected means the block is visible, so each click flips both together; GONE also
        // removes the block's layout space.
        if (activity.llRemote.isSelected()) {
            activity.llRemote.setSelected(false);
            activity.llRemoteBlock.setVisibility(View.GONE);
        } else {
            activity.llRemote.setSelected(true);
            activity.llRemoteBlock.setVisibility(View.VISIBLE);
        }
    }
};
