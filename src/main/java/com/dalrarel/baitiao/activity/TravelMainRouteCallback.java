/*
 * Receives the travel route list. It parses the reply as an array of route entries into allRoutes,
 * sets the popup flag and travel type 1, and then redraws the list.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.entity.TourRouteEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class TravelMainRouteCallback implements ResultCallback {
    final TravelMainActivity activity;

    TravelMainRouteCallback(TravelMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        this.activity.allRoutes = JSONArray.parseArray(resp, TourRouteEntity.DataEntity.class);
        // Fields are set before refreshList so the redraw sees the new routes and type.
        this.activity.popupAllowed = true;
        this.activity.travelType = 1;
        this.activity.refreshList();

    }
}
