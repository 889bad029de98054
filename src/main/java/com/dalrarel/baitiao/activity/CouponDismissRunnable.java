/*
 * Runnable that CouponResultCallback posts to the UI thread; it hides GetCouponActivity's loading
 * indicator through the callback's activity field.
 */
package com.dalrarel.baitiao.activity;

class CouponDismissRunnable implements Runnable {
    private final CouponResultCallback owner;

    CouponDismissRunnable(CouponResultCallback couponResultCallback) {
        owner = couponResultCallback;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
