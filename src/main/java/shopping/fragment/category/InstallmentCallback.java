/*
 * Receives the installment plan reply for OrderPayFragment and maps it to an InstallmentEntity.
 * Its insts list is kept as monthPayEntities, and the period views are rebuilt into periodView
 * through addPeriodViews.
 */
package shopping.fragment.category;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.InstallmentEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class InstallmentCallback implements ResultCallback {
    final OrderPayFragment orderPayFragment;

    InstallmentCallback(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void displayResult(int resultCode, String resultData) {
        this.orderPayFragment.installmentEntity = JSON.parseObject(resultData, InstallmentEntity.class);
        this.orderPayFragment.monthPayEntities = this.orderPayFragment.installmentEntity.getInsts();
        // Clearing first stops views from an earlier reply from staying in periodViews next to the
        // new ones.
        this.orderPayFragment.periodViews.clear();
        // Every plan in the insts list is shown. The int argument is
        // ignored.
        this.orderPayFragment.addPeriodViews(this.orderPayFragment.periodView, this.orderPayFragment.monthPayEntities, false);
    }
}
