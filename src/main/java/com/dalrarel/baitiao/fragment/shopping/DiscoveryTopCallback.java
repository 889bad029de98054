/*
 * Parses the top-section response with fastjson into a TourTopEntity on the discovery fragment,
 * then signals the fragment's handler with message 0.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.TourTopEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class DiscoveryTopCallback implements ResultCallback {
    final ShoppingDiscoveryFragment fragment;

    DiscoveryTopCallback(ShoppingDiscoveryFragment discoveryFragment) {
        fragment = discoveryFragment;
    }

    @Override
    public void displayResult(int code, String result) {
        // 封装top数据
        fragment.tourTop = JSON.parseObject(result, TourTopEntity.class);
        // tourTop is assigned before the message is sent, so the handler can already read the
        // parsed entity when it runs.
        fragment.handler.sendEmptyMessage(0);
    }
}
