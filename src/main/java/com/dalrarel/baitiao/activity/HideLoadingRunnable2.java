/*
 * Posted to the UI thread by WhiteRabbitRequestCallback to dismiss the settings screen's loading
 * indicator through that callback's activity.
 */
package com.dalrarel.baitiao.activity;

class HideLoadingRunnable2 implements Runnable {
    final WhiteRabbitRequestCallback owner;

    HideLoadingRunnable2(WhiteRabbitRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissLoading();
    }
}
