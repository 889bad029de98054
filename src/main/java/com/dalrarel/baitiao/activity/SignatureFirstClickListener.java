/*
 * Debounced click listener from the SignatureActivity view binder that passes the clicked view to
 * SignatureActivity.onClick; the binder is stored but unused.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignatureFirstClickListener extends DebouncingOnClickListener {
    final SignatureActivity$$ViewBinder binder;
    final SignatureActivity activity;

    SignatureFirstClickListener(SignatureActivity$$ViewBinder binder, SignatureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
