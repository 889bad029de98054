/*
 * Handles the coupon list response. It first queues closing the loading indicator on the UI
 * thread, then parses the body as CouponEntity. With code "1", the coupons are split into three
 * lists and the fragments and tab titles are rebuilt; otherwise the server message is toasted. Any
 * exception while parsing or rebuilding ends in a generic toast and a log line.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.dalrarel.baitiao.fragment.shopping.MyCouponFragment;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class MyCouponResultCallback implements ResultCallback {
	final MyCouponActivity activity;

	MyCouponResultCallback(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		activity.runOnUiThread(new MyCouponRefreshTask(this));
		AppLog.logError("请求优惠券数据：" + data);
		try{
			CouponEntity response = JSONObject.parseObject(data, CouponEntity.class);
			if(response.getCode().equals("1")){
				activity.classifyCoupons(response.getData());
				activity.fragments.clear();
				// The second argument given to each fragment matches the status of its list as
				// classifyCoupons sorts them: 1 for available, 3 for expired, 2 for used.
				activity.fragments.add(MyCouponFragment.newInstance(activity.availableCoupons, 1));
				activity.fragments.add(MyCouponFragment.newInstance(activity.expiredCoupons, 3));
				activity.fragments.add(MyCouponFragment.newInstance(activity.usedCoupons, 2));
				activity.titles.clear();
				// Titles carry the counts; for example, 4 available coupons give "未使用(4)".
				activity.titles.add(String.format("未使用(%s)", activity.availableCoupons.size()));
				activity.titles.add(String.format("已过期(%s)", activity.expiredCoupons.size()));
				activity.titles.add(String.format("已使用(%s)", activity.usedCoupons.size()));
				activity.stl.setViewPager(activity.vp);
				activity.pagerAdapter.notifyDataSetChanged();
			}else{
				ToastUtils2.showToast("错误："+response.getMessage());
			}
		}catch(Exception e){
			ToastUtils2.showToast("没有查询到相关优惠券信息");
			AppLog.logError(e.toString());
		}
    }
}
