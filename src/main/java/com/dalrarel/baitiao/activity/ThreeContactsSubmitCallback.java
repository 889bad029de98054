/*
 * Success handler for the contacts submission. It sets SettingActivity's login-refresh flag, shows
 * a 提交成功 toast and logs the returned data; the status argument is never examined.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class ThreeContactsSubmitCallback
  implements ResultCallback
{
  final ThreeContactsActivity activity;

  ThreeContactsSubmitCallback(ThreeContactsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void displayResult(int status, String result)
  {
    SettingActivity.setNeedsLoginRefresh(true);
    ToastUtils2.showToast("提交成功");
    LogUtils.logError("提交成功");
    LogUtils.logError("data:" + result);
  }
}
