/*
 * Takes the reply to the fragment's target refresh and hands the new lists to its pager.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.MyTargetEntity;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Fresh target lists for the target tabs.
 */
class SlidingTabTargetCallback implements ResultCallback {
    final SlidingTabAddFragment fragment;

    SlidingTabTargetCallback(SlidingTabAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayResult(int code, String data) {
        fragment.targetEntity = JSON.parseObject(data, MyTargetEntity.class);
        // This must come after the assignment: the adapter rebuilds every page from targetEntity,
        // so only then do the new lists show.
        fragment.reloadPages();
    }
}
