/*
 * Debounced click listener built by the SignatureActivity view binder; each click goes to
 * SignatureActivity.onClick, and the binder field is not read.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignatureFourthClickListener extends DebouncingOnClickListener {
    final SignatureActivity$$ViewBinder binder;
    final SignatureActivity activity;

    SignatureFourthClickListener(SignatureActivity$$ViewBinder binder, SignatureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
