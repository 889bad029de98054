/*
 * PromptListener whose OK opens SetPasswordActivity and whose cancel does nothing;
 * checkWalletStatusWithDialog uses it for wallet status "2" without is_set_pay_password "1".
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.SetPasswordActivity;
import com.dalrarel.baitiao.dialog.PromptListener;

final class GoToSetPasswordAction implements PromptListener {

	final Context	context;

	GoToSetPasswordAction(Context context) {
		this.context = context;
	}

	@Override
	public void positiveAction() {
		Intent intent = new Intent(context, SetPasswordActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void negativeAction() {

	}
}
