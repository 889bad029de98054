/*
 * PromptListener used by showLoginDialog: OK opens LoginActivity with the isOtherFrom extra set to
 * true, and cancel does nothing.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.Intent;

import com.dalrarel.baitiao.activity.LoginActivity;
import com.dalrarel.baitiao.dialog.PromptListener;

final class GoToLoginAction implements PromptListener {

    final Context context;

    GoToLoginAction(Context context) {
        this.context = context;
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isOtherFrom", true);
        context.startActivity(intent);
    }

    @Override
    public void negativeAction() {
    }
}
