/*
 * Prompt listener that requests the contacts-read permission when the user accepts; declining does
 * nothing.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.dalrarel.baitiao.dialog.PromptListener;

class ContactsPermissionCallback implements PromptListener {
	final PersonInfoCertificationAcitvity activity;

	ContactsPermissionCallback(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void negativeAction() {
	}

	@Override
	public void positiveAction() {
		// The outcome reaches the activity's permission result callback under request code 10082.
		ActivityCompat.requestPermissions(this.activity, new String[] { Manifest.permission.READ_CONTACTS }, 10082);
	}
}
