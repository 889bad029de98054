/*
 * Wires the order number, order state, tracking text and tracking time views into
 * LogisticsAdapter$ViewHolder, and nulls them on unbind.
 */
package shopping.adapter.person;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 *  查看物流列表
 */
public class LogisticsAdapter$ViewHolder$$ViewBinder<T extends LogisticsAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each lookup is optional. An id absent from the inflated layout leaves its field null
        // instead of throwing, so one holder class can wrap layouts that contain only some of
        // these ids. A view that exists but has another type still fails in castView.
        target.tvOrderNumberLogistics = finder.castView(
                finder.findOptionalView(source, R.id.tv_order_number_logistics, null),
                R.id.tv_order_number_logistics, "field 'tvOrderNumberLogistics'");
        target.tvOrderStateLogistics = finder.castView(
                finder.findOptionalView(source, R.id.tv_order_state_logistics, null),
                R.id.tv_order_state_logistics, "field 'tvOrderStateLogistics'");
        target.tvLogisticsInfo = finder.castView(
                finder.findOptionalView(source, R.id.tv_logistics_info, null),
                R.id.tv_logistics_info, "field 'tvLogisticsInfo'");
        target.tvLogisticsTime = finder.castView(
                finder.findOptionalView(source, R.id.tv_logistics_time, null),
                R.id.tv_logistics_time, "field 'tvLogisticsTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvOrderNumberLogistics = null;
        target.tvOrderStateLogistics = null;
        target.tvLogisticsInfo = null;
        target.tvLogisticsTime = null;
    }
}
