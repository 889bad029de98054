/*
 * Success callback for the CreditCardConfirm request: logs the status, toasts a
 * verification-success message and finishes the activity, returning to the previous screen.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;
import android.widget.Toast;

import com.dalrarel.baitiao.net.ResultCallback;

class CreditCardResultListener implements ResultCallback {
  final CreditCardConfirm activity;

  CreditCardResultListener(CreditCardConfirm activity) {
    this.activity = activity;
  }

  @Override public void displayResult(int statusCode, String responseString) {
    Log.d("yinhangka", "yinhangka" + ", status=" + statusCode + ",data=" + statusCode);
    Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
