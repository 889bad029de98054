/*
 * Handles the string response of an HTTP request made for the graphic details fragment and reports
 * the result as toasts on that fragment's activity.
 */
package shopping.fragment.category;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.CommonBean;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class GraphicDetailsCallBack extends RequestCallBack<String> {
    final GraphicDetailsFragment fragment;

    GraphicDetailsCallBack(GraphicDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The failure message from xUtils is shown unchanged.
        ToastUtils.showToast(fragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String res = responseInfo.result; // JSON 数据
        CommonBean bean = (CommonBean) GsonUtils.fromJson(res, CommonBean.class);
        // A null parse result or any code other than "1" ends without a message; only code "1"
        // shows the server's messages.
        if (bean != null && bean.getCode().equals("1")) {
            ToastUtils.showToast(fragment.getActivity(), bean.getMessages());
        }
    }
}
