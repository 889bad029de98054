/*
 * Debounced click listener held with a view binder. Each click it lets through goes to
 * NowAddressActivity.onClick, which acts on the view id.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NowAddressClickListenerOne extends DebouncingOnClickListener {
	final NowAddressActivity$$ViewBinder binder;
	final NowAddressActivity activity;

	NowAddressClickListenerOne(NowAddressActivity$$ViewBinder binder, NowAddressActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
