/*
 * Handles the reply to a trade submission, branching on the reply's state field. On success it
 * logs a stats event, sets refresh flags, and shows a one-button dialog whose text and saved
 * preferences depend on the activity's payType, then attaches OrderNavigationCallback. Otherwise
 * it shows the reply's message with 重试 and 忘记密码 buttons and hands the error code to
 * ResetPassDialogCallback.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.MainActivity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetMainFragment;
import com.stats.agent.StatsAgent;

class TradeInputPassResultCallback
  implements ResultCallback
{
  final TradeInputPassActivity activity;

  TradeInputPassResultCallback(TradeInputPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void displayResult(int status, String result)
  {
    // Set before the reply is parsed, so it happens whether the trade succeeded or failed.
    SettingActivity.setNeedsLoginRefresh(true);
    AppLog.logInfoNamed("这条数据很重要", result);
    JSONObject response = JSONObject.parseObject(result);
    // Only the exact string success counts. A different or missing state falls through to the
    // error dialog.
    if ("success".equals(response.getString("state")))
    {
      StatsAgent.onEvent(this.activity, "purchaseSuccess");
      TargetMainFragment.updateFlag = true;
      MainActivity.showTargetOnResume = true;
      PromptDialog dialog = new PromptDialog(this.activity, "");
      dialog.show();
      // styleOkOnly leaves a single OK button, which is then labelled 确定.
      dialog.styleOkOnly();
      dialog.setOkText("确定");
      // The payType mapping is: 3 or 5 gives 还款成功; 2 gives 首付成功 and saves PkContract_status as 1;
      // 4 gives 购买成功 and may save balances. Anything else, including null, gives 购买成功.
      if (("3".equals(this.activity.payType)) || ("5".equals(this.activity.payType)))
        dialog.setContent("还款成功");
      else if ("2".equals(this.activity.payType))
      {
        dialog.setContent("首付成功");
        PreferenceUtils.putString(this.activity, "PkContract_status", "1");
      }
      else if ("4".equals(this.activity.payType))
      {
        dialog.setContent("购买成功");
        // Only when shoppingAllPay is false are mf_maxbalance, mf_balance and balance copied from
        // the reply's data object into preferences.
        if (!this.activity.shoppingAllPay)
        {
          JSONObject data = response.getJSONObject("data");
          PreferenceUtils.putString(this.activity, "mf_maxbalance", data.getString("mf_maxbalance"));
          AppLog.logError(data.getString("mf_maxbalance"));
          PreferenceUtils.putString(this.activity, "mf_balance", data.getString("mf_balance"));
          AppLog.logError(data.getString("mf_balance"));
          PreferenceUtils.putString(this.activity, "balance", data.getString("balance"));
          AppLog.logError(data.getString("balance"));
        }
      }
      else
        dialog.setContent("购买成功");
      TargetMainFragment.updateFlag = true;
      dialog.setListener(new OrderNavigationCallback(this));
      // Returning here keeps the failure dialog below from also being shown.
      return;
    }
    String errorCode = response.getString("code");
    String message = response.getString("message");
    PromptDialog promptDialog = new PromptDialog(this.activity, "");
    promptDialog.show();
    // The defaults are 重试 and 忘记密码. For code -8 the dialog is cut down to a single 确定 button.
    promptDialog.setCancelText("重试");
    promptDialog.setOkText("忘记密码");
    promptDialog.setContent(message);
    if ("-8".equals(errorCode))
    {
      promptDialog.styleOkOnly();
      promptDialog.setOkText("确定");
    }
    // The error code goes to the dialog callback along with this handler.
    promptDialog.setListener(new ResetPassDialogCallback(this, errorCode));
  }
}
