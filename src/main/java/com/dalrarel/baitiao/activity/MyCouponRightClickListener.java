/*
 * Opens GetCouponActivity when the coupon screen's title-bar right button is tapped, building the
 * intent from the application context.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.view.TitleLayout;

class MyCouponRightClickListener implements TitleLayout.RightOnClickListener {
	final MyCouponActivity activity;

	MyCouponRightClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick() {
		Intent intent = new Intent(activity.getApplicationContext(), GetCouponActivity.class);
		activity.startActivity(intent);
	}
}
