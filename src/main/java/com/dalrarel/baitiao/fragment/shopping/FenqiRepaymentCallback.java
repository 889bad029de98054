/*
 * Handles the response listing overdue periods for ShoppingFenqiRepayment. A non-empty result is
 * parsed with fastjson, and the entity's data becomes breakPeriodList. With entries, the break
 * view, adapter and select listener are rebuilt and the list is shown. With none, the shown
 * periods are cleared, tvBreakPay reads "0" and the list is hidden. A parse failure shows the raw
 * result as a toast.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class FenqiRepaymentCallback implements ResultCallback {
    final ShoppingFenqiRepayment repayment;

    FenqiRepaymentCallback(ShoppingFenqiRepayment fenqiRepayment) {
        repayment = fenqiRepayment;
    }

    @Override
    public void displayResult(int code, String result) {
        AppLog.logInfoWithTag("商城逾期还款", result);

        // TextUtils.isEmpty covers both a null and an empty result.
        if (!TextUtils.isEmpty(result)) {
            // 清空老数据
            if (repayment.breakPeriodList.size() > 0) repayment.breakPeriodList.clear();

            // If parsing throws, breakPeriodList has already been cleared and breakEntity keeps
            // its previous value.
            try {
                // 将返回的json数据存入实体类中
                repayment.breakEntity = JSON.parseObject(result, ShoppingFenqiRepaymentEntity.DataEntity.class);
            } catch (Exception e) {
                ToastUtils2.showToast(result);
                e.printStackTrace();
                return;
            }
            // breakPeriodList now refers to the list returned by the new entity's getData.
            repayment.breakPeriodList = repayment.breakEntity.getData();
            // 判断数据,有就展示,没有就清空数据
            if (repayment.breakPeriodList.size() > 0) {
                repayment.refreshBreakView();
                repayment.setBreakAdapter();
                repayment.bindSelectListener(2);
                repayment.rcvBreak.setVisibility(View.VISIBLE);
            } else {
                if (repayment.breakPeriodShown.size() > 0) {
                    repayment.breakPeriodShown.clear();
                }
                repayment.tvBreakPay.setText("0");
                // INVISIBLE hides the list but keeps its layout space, unlike GONE.
                repayment.rcvBreak.setVisibility(View.INVISIBLE);
                // 逾期按钮处于选中状态
                if (repayment.tvBreakPay.isSelected()) {
                    // The no-data view is shown only while tvBreakPay is selected; otherwise its
                    // visibility is left as it was.
                    repayment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On a null or empty result, only the toast appears; the lists and views keep their
            // earlier state.
            ToastUtils2.showToast("没有数据");
        }
    }

}
