/*
 * Relays a debounced click to MarrigeProveActivity.onClick with the tapped view, and the activity
 * branches on that view. DebouncingOnClickListener drops repeat taps that arrive too quickly.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MarriageClickListener4 extends DebouncingOnClickListener {
	final MarrigeProveActivity$$ViewBinder binder;
	final MarrigeProveActivity activity;

	MarriageClickListener4(MarrigeProveActivity$$ViewBinder marrigeProveActivity$$ViewBinder, MarrigeProveActivity marrigeProveActivity) {
		binder = marrigeProveActivity$$ViewBinder;
		activity = marrigeProveActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
