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
        if (integralFragment.getView() == null)
        {
            return;
        }
        // The first points value is shown, or the second when its tab was checked before the reply.
        // A failed request leaves integral and the selection unchanged.
        integralFragment.selectedPoints = integralFragment.rbBIntegral.isChecked()
                ? integralFragment.integral.getPoints2() : integralFragment.integral.getPoints1();
        integralFragment.showPoints(integralFragment.selectedPoints);
    }
}
