/*
 * Parses the product detail and fills the title, amount, day and rate views. It then stores plan
 * as the progress target, shows the tabs and starts the progress animation.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.ProductDetailEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class ProductDetailCallback implements ResultCallback {
	final ProductInfoActivity activity;

	ProductDetailCallback(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int status, String data) {
		activity.detail = JSONObject.parseObject(
				data, ProductDetailEntity.class);
		activity.titleView.setText(activity.detail.getName());
		activity.descView.setText(activity.detail.getAmount());
		activity.timeView.setText(activity.detail.getDay());
		activity.rateView.setText(activity.detail.getRate());
		String plan = activity.detail.getPlan();
		// plan must be integer text, or parseInt throws before the tabs appear. It is set before
		// startProgressAnimation because ProductProgressThread stops once progress passes
		// progressTarget.
		activity.progressTarget = Integer.parseInt(plan);
		activity.showTabs();
		activity.startProgressAnimation();
	}
}
