package shopping.fragment.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.DeleteAddres;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class OrderActionResponseCallback extends RequestCallBack<String>
{
    final OrderActionRequestRunnable requestRunnable;

    OrderActionResponseCallback(OrderActionRequestRunnable requestRunnable)
    {

        this.requestRunnable = requestRunnable;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        ToastUtils.showToast(requestRunnable.actionCallback.orderDetailFragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        // Only code "1" shows the caller's message and pops the back stack. Any other answer shows
        // the server's message and the screen stays; a failure shows its error text. A reply after
        // the screen was left is dropped.
        if (requestRunnable.actionCallback.orderDetailFragment.getActivity() == null)
        {
            return;
        }
        DeleteAddres result = GsonUtils.fromJson(responseInfo.result, DeleteAddres.class);
        if (result == null || !"1".equals(result.getCode()))
        {
            if (result != null && result.getMessages() != null && result.getMessages().size() > 0)
            {
                ToastUtils.showToast(requestRunnable.actionCallback.orderDetailFragment.getActivity(), result.getMessages().get(0));
            }
            return;
        }
        ToastUtils.showToast(requestRunnable.actionCallback.orderDetailFragment.getActivity(), requestRunnable.actionCallback.message);
        // The pop goes through the activity's manager rather than the fragment's own.
        requestRunnable.actionCallback.orderDetailFragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
