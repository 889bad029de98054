/*
 * Ticks the register screen's code countdown: each run lowers the count by one, refreshes the
 * label and reposts itself one second later, until the count reaches zero and the timer is
 * stopped.
 */
package com.dalrarel.baitiao.activity;

class CountdownTask implements Runnable {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.countdown = activity.countdown - 1;
            activity.updateCountdown();
            System.out.println("---------time--" + activity.countdown);
            activity.timerHandler.postDelayed(this, 1000);
        }
        else {
            activity.stopTimer();
        }

    }
}
