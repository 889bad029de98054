/*
 * PromptListener whose OK action opens CertificationActivity from the stored context and whose
 * cancel does nothing; checkWalletStatusWithDialog uses it when wallet status is "0" or missing.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.CertificationActivity;
import com.dalrarel.baitiao.dialog.PromptListener;

final class GoToCertificationAction implements PromptListener {

	final Context	context;

	GoToCertificationAction(Context context) {
		this.context = context;
	}

	@Override
	public void positiveAction() {
		Intent intent = new Intent(context, CertificationActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void negativeAction() {

	}
}
