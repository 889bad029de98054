/*
 * Runnable that hides IdentityCertificationAcitvity's loading indicator; wrapping the call lets it
 * be handed to runOnUiThread or a handler.
 */
package com.dalrarel.baitiao.activity;

class IdentityDismissRunnable implements Runnable {
    private final IdentityCertificationAcitvity activity;

    IdentityDismissRunnable(IdentityCertificationAcitvity identityCertificationAcitvity) {
        this.activity = identityCertificationAcitvity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }
}
