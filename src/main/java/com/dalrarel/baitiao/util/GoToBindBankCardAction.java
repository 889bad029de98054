/*
 * PromptListener whose OK action opens BindBankCardActivity from the stored context and whose
 * cancel does nothing; checkWalletStatusWithDialog attaches it for wallet status "1".
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.BindBankCardActivity;
import com.dalrarel.baitiao.dialog.PromptListener;

final class GoToBindBankCardAction implements PromptListener {

	final Context	context;

	GoToBindBankCardAction(Context context) {
		this.context = context;
	}

	@Override
	public void positiveAction() {
		Intent intent = new Intent(context, BindBankCardActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void negativeAction() {

	}
}
