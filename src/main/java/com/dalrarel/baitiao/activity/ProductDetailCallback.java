package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.ProductDetailEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class ProductDetailCallback implements ResultCallback {
	final ProductInfoActivity activity;

	ProductDetailCallback(ProductInfoActivity paramProductInfoActivity) {
		this.activity = paramProductInfoActivity;
	}

	@Override
	public void displayResult(int paramInt, String paramString) {
		activity.detail = JSONObject.parseObject(
				paramString, ProductDetailEntity.class);
		activity.titleView.setText(activity.detail.getName());
		activity.descView.setText(activity.detail.getAmount());
		activity.timeView.setText(activity.detail.getDay());
		activity.rateView.setText(activity.detail.getRate());
		paramString = activity.detail.getPlan();
		// plan must be a decimal integer string, or parseInt throws. progressTarget is set before
		// the animation starts.
		activity.progressTarget = Integer.parseInt(paramString);
		activity.showTabs();
		activity.startProgressAnimation();
	}
}
