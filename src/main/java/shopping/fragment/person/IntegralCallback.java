package shopping.fragment.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.Integral;
import shopping.util.GsonUtils;

class IntegralCallback extends RequestCallBack<String>
{
    final IntegralFragment integralFragment;

    IntegralCallback(IntegralFragment integralFragment)
    {
        this.integralFragment = integralFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        integralFragment.integral = GsonUtils.fromJson(responseInfo.result, Integral.class);
        // The first points value becomes the initial selection before it is shown. A failed
        // request leaves integral and the selection unchanged.
        integralFragment.selectedPoints = integralFragment.integral.getPoints1();
        integralFragment.showPoints(integralFragment.selectedPoints);
    }
}
