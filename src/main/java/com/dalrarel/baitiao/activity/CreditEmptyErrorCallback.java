/*
 * ErrorMessageCallback for PromoteCreditActivity whose showError does nothing with the message, so
 * errors sent here reach neither the screen nor the log.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class CreditEmptyErrorCallback implements ErrorMessageCallback{
    final PromoteCreditActivity activity;
    CreditEmptyErrorCallback(PromoteCreditActivity activity){
        this.activity=activity;
    }
    public void showError(String message){

    }
};
