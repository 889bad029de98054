/*
 * Handles the result of the current-period repayment request for ShoppingFenqiRepayment. fastjson
 * parses the payload into a DataEntity held in thisEntity, and its data list replaces
 * thisPeriodList. A non-empty list refreshes the view, rebuilds the adapter, binds the select
 * listener and shows rcvThis. An empty list clears the shown entries, sets the pay text to "0" and
 * shows the empty view when tvThisPay is selected.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class RepaymentResultCallback implements ResultCallback {
    final ShoppingFenqiRepayment repayment;

    RepaymentResultCallback(ShoppingFenqiRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void displayResult(int totalPay, String thisPeriodData) {
        AppLog.logInfoWithTag("商城近期还款", thisPeriodData);
        // TextUtils.isEmpty also covers null. An empty or null payload only shows a toast and
        // leaves every list untouched.
        if (!TextUtils.isEmpty(thisPeriodData)) {
            // 如果当前有数据，再次清空
            if (repayment.thisPeriodList.size() > 0) {
                repayment.thisPeriodList.clear();
            }
            try {
                // If parsing fails, the raw payload is shown as a toast and nothing more is done.
                // By then thisPeriodList has already been cleared.
                repayment.thisEntity = JSON.parseObject(thisPeriodData, DataEntity.class);
            } catch (Exception e) {
                ToastUtils2.showToast(thisPeriodData);
                e.printStackTrace();
                return;
            }
            // nothing parsed yet, so there is no data to show
            if (repayment.thisEntity == null) {
                return;
            }
            // thisPeriodList is replaced by the entity's own list rather than filled. The clear
            // above only empties the previous list object.
            repayment.thisPeriodList = repayment.thisEntity.getData();

            if (repayment.thisPeriodList.size() > 0) {
                // rcvThis is made visible only after the view refresh, the new adapter and the
                // select listener, bound with argument 1, are set up.
                repayment.refreshThisView();
                repayment.setThisAdapter();
                repayment.bindSelectListener(1);
                repayment.rcvThis.setVisibility(View.VISIBLE);
            } else {
                if (repayment.thisPeriodShown.size() > 0) {
                    repayment.thisPeriodShown.clear();
                }
                // With no entries, rcvThis becomes INVISIBLE rather than GONE, so it keeps its
                // layout space while the pay text reads "0".
                repayment.tvThisPay.setText("0");
                repayment.rcvThis.setVisibility(View.INVISIBLE);
                if (repayment.tvThisPay.isSelected()) {
                    repayment.noDataView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            ToastUtils2.showToast("没有数据");
        }
    }
}
