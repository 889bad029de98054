/*
 * Handles a successful topic request. It logs the raw data, parses it as a JSON array of
 * TopicEntity, appends the entries to the fragment's topics and refreshes topicAdapter.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.TopicEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

class ShoppingTopicCallback implements ResultCallback {
    final ShoppingDiscoveryFragment fragment;

    ShoppingTopicCallback(ShoppingDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayResult(int errNo, String data) {
        AppLog.logError("data:" + data);
        // Appends instead of replacing, so each response adds to the entries already held.
        this.fragment.topics.addAll(JSON.parseArray(data, TopicEntity.class));
        this.fragment.topicAdapter.notifyDataSetChanged();
    }
}
