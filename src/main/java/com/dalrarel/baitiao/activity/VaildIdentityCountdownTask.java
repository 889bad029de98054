/*
 * Counts the identity-validation screen's countdown down once per second and refreshes its text.
 * It reposts itself on that activity's handler while the count is above zero. At zero or below it
 * calls stopCountdown instead and does not repost.
 */
package com.dalrarel.baitiao.activity;

class VaildIdentityCountdownTask implements Runnable {
    final VaildIdentityActivity activity;

    VaildIdentityCountdownTask(VaildIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdown > 0) {
            this.activity.countdown = this.activity.countdown - 1;
            this.activity.updateCountdownText();
            System.out.println("---------time--" + this.activity.countdown);
            this.activity.handler.postDelayed(this, 1000);
        } else {
            this.activity.stopCountdown();
        }
    }
}
