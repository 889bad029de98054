/*
 * Fills the logistics screen from the tracking reply. The body is parsed into OrderLogis, and its
 * data entries replace the fragment's logisticsList. The adapter is then given the order state and
 * the fragment's orderId before it is told to redraw. A failed request does nothing, so any
 * earlier entries stay on screen.
 */
package shopping.fragment.person;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.OrderLogis;
import shopping.util.GsonUtils;

class LogisticsCallback extends RequestCallBack<String>
{
    final LogisticsFragment logisticsFragment;

    LogisticsCallback(LogisticsFragment logisticsFragment)
    {
        this.logisticsFragment = logisticsFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        Log.d("wuliulog", "物流=" + responseInfo.result);
        OrderLogis orderLogis = GsonUtils.fromJson(responseInfo.result, OrderLogis.class);
        List<OrderLogis.DataEntity> data = orderLogis.getData();
        logisticsFragment.logisticsList.clear();
        logisticsFragment.logisticsList.addAll(data);
        // State and order number are set before notifyDataSetChanged, so the redraw already uses
        // them.
        logisticsFragment.adapter.setOrderState(orderLogis.getState());
        logisticsFragment.adapter.setOrderNumber(logisticsFragment.orderId);
        logisticsFragment.adapter.notifyDataSetChanged();
    }
}
