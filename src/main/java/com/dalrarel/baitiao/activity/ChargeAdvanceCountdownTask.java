/*
 * Self-rescheduling one-second tick for ChargeAdvanceActivity's countdown: while the counter is
 * positive it decrements it, refreshes the label and posts itself again on the handler, and at
 * zero it calls stopCountdown.
 */
package com.dalrarel.baitiao.activity;

class ChargeAdvanceCountdownTask implements Runnable {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceCountdownTask(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: from 3, three runs show 2, 1 and 0, and the fourth run, a second later, stops
        // the countdown.
        if (this.activity.countdown > 0) {
            ChargeAdvanceActivity chargeAdvanceActivity = this.activity;
            chargeAdvanceActivity.countdown = chargeAdvanceActivity.countdown - 1;
            this.activity.updateCountdownText();
            System.out.println("---------time--" + this.activity.countdown);
            this.activity.handler.postDelayed(this, 1000);
            return;
        }
        this.activity.stopCountdown();
    }
}
