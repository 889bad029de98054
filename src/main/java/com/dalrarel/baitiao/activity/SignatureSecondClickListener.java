/*
 * Debounced listener created by the SignatureActivity view binder; it forwards each click to
 * SignatureActivity.onClick and never reads its binder field.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignatureSecondClickListener extends DebouncingOnClickListener {
    final SignatureActivity$$ViewBinder binder;
    final SignatureActivity activity;

    SignatureSecondClickListener(SignatureActivity$$ViewBinder binder, SignatureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
