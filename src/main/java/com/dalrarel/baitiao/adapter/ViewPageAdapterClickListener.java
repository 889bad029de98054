/*
 * Forwards every click on its view to startMainActivity of the ViewPageAdapter it was built with.
 */
package com.dalrarel.baitiao.adapter;

import android.view.View;

class ViewPageAdapterClickListener implements android.view.View.OnClickListener {
	final ViewPageAdapter adapter;

	ViewPageAdapterClickListener(ViewPageAdapter viewPageAdapter) {
		adapter = viewPageAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.startMainActivity();
	}
}
