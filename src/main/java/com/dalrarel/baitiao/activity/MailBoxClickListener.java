/*
 * Forwards a debounced click to MailBoxActivity.onClick. That method takes no argument, so the
 * tapped view is not passed on.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MailBoxClickListener extends DebouncingOnClickListener {
	final MailBoxActivity$$ViewBinder binder;
	final MailBoxActivity activity;

	MailBoxClickListener(MailBoxActivity$$ViewBinder mailBoxActivity$$ViewBinder, MailBoxActivity mailBoxActivity) {
		binder = mailBoxActivity$$ViewBinder;
		activity = mailBoxActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick();
	}
}
