/*
 * Handles the reply to an evaluation submit: a failure shows an error toast, and a success shows a
 * toast and then closes the screen through PopBackStackRunnable. Both paths check getActivity()
 * first, so a reply that arrives after the fragment has detached shows nothing.
 */
package shopping.fragment.person;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.util.ToastUtils;

class EvaluateSubmitCallback extends RequestCallBack<String>
{
    final GoodsEvaluateFragment goodsEvaluateFragment;

    EvaluateSubmitCallback(GoodsEvaluateFragment goodsEvaluateFragment)
    {
        this.goodsEvaluateFragment = goodsEvaluateFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        if (goodsEvaluateFragment.getActivity() != null)
        {
            ToastUtils.showToast(goodsEvaluateFragment.getActivity().getApplicationContext(), "评价失败！");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        // Success is judged by a substring of the raw body; any other body closes nothing and
        // shows no message.
        if (responseInfo.result.contains("评价成功") && goodsEvaluateFragment.getActivity() != null)
        {
            ToastUtils.showToast(goodsEvaluateFragment.getActivity().getApplicationContext(), "评价成功！");
            Handler handler = new Handler();
            // Posting the pop, even with a 1 ms delay, makes it run after this callback has
            // returned rather than inside it.
            handler.postDelayed(new PopBackStackRunnable(this), 1);
        }
    }
}
