/*
 * Takes the HTTP response for the VIP fragment's topic list. It records the request duration and
 * parses the body with fastjson. Only when the code is 1 does it convert the data to ShoppingVip
 * items with Gson, replace or extend vipList depending on isRefreshing, and switch between the
 * list, loading and empty views. On failure, it only completes the refresh and hides the loading
 * indicator.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.ShoppingVip;
import com.dalrarel.baitiao.util.AppLog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.util.UiUtils;

class VipListCallback extends RequestCallBack<String> {
    final ShoppingVipFragment fragment;

    VipListCallback(ShoppingVipFragment vipFragment) {
        fragment = vipFragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Without the pull-to-refresh list there is nothing to complete or swap, so the failure is
        // dropped.
        if (fragment.prrcvSearchGoodsResult == null) {
            return;
        }
        fragment.prrcvSearchGoodsResult.onRefreshComplete();
        UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The log prints this time minus requestStartTime; for example, a start of 1000 and an end
        // of 1350 log 350 ms.
        fragment.lastRequestTime = System.currentTimeMillis();
        AppLog.logError("请求专题结束时间：" + (fragment.lastRequestTime - fragment.requestStartTime));

        if (fragment.prrcvSearchGoodsResult != null) {
            fragment.prrcvSearchGoodsResult.onRefreshComplete();
        }

        Gson gson = new Gson();
        // 添加到list中
        JSONObject object = JSONObject.parseObject(responseInfo.result);
        // Any code other than 1 leaves vipList, the adapter and the loading indicator as they
        // were.
        if (object.getInteger("code") == 1) {
            // fastjson gives the data value back as a JSON string, which Gson then parses into
            // ShoppingVip items through the type token.
            List<ShoppingVip> list = gson.fromJson(object.getString("data"),
                    new VipListTypeToken(this).getType());

            // 刷新
            if (fragment.isRefreshing) fragment.vipList.clear();
            fragment.vipList.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            // 改变loading控件
            UiUtils.setTwoWayVisibility(fragment.pb, fragment.prrcvSearchGoodsResult, false);
            // 有搜索结果就显示列表
            if (fragment.vipList.size() == 0) {
                // The empty view is chosen only when vipList as a whole is empty.
                UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, true);
            } else {
                UiUtils.setTwoWayVisibility(fragment.rlEmpty, fragment.prrcvSearchGoodsResult, false);
            }
        }
    }
}
