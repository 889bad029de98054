/*
 * Login error callback for PromoteCreditActivity that only writes the error text to the debug log,
 * under the same tag the success path uses.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class CreditLoginErrorCallback implements ErrorMessageCallback{
    final PromoteCreditActivity activity;
    CreditLoginErrorCallback(PromoteCreditActivity activity){
        this.activity=activity;
    }
    public void showError(String error){
        Log.d("addCommonParamLog", "error=" + error);
    }
}
