/*
 * Animates the wallet progress bar by stepping the activity's shared progress field up to
 * maxProgress inclusive, pushing each value to circleBar and pausing between steps.
 */
package com.dalrarel.baitiao.activity;

class ChangeWalletProgressThread extends Thread {
    final ChangeWalletActivity activity;

    ChangeWalletProgressThread(ChangeWalletActivity changeWalletActivity) {
        this.activity = changeWalletActivity;
    }

    @Override
    public void run() {
        super.run();
        // The bound is inclusive: from 0 to a maximum of 100 it makes 101 updates and leaves
        // progress at 101.
        while (this.activity.progress <= this.activity.maxProgress) {
            this.activity.circleBar.setProgress(this.activity.progress);
            this.activity.progress++;
            this.activity.sleepBriefly();
        }
    }
}
