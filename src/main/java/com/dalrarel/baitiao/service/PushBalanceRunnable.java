/*
 * Runs PushReceiver.requestBalance with the stored context, so the receiver can start the balance
 * request from a new thread instead of from inside onReceive.
 */
package com.dalrarel.baitiao.service;

import android.content.Context;

class PushBalanceRunnable implements Runnable {

    final PushReceiver receiver;
    final Context context;
    PushBalanceRunnable(PushReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.requestBalance(context);
    }
}
