/*
 * Keeps the signature screen's signed flag in step with the pad. onSigned sets it, onClear resets
 * it, and starting a stroke changes nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.view.signaturepad.views.SignaturePad;

class SignaturePadListener implements SignaturePad.OnSignedListener {
    final SignatureActivity activity;

    SignaturePadListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartSigning() {
    }

    @Override
    public void onClear() {
        activity.signed = false;
    }

    @Override
    public void onSigned() {
        activity.signed = true;
    }
}
