/*
 * Handles the string response of a request made for GoodsDetailFragment. It logs the body and
 * shows an error toast if the body contains an HTML bold tag. Otherwise it parses the body as a
 * CommonBean and shows its messages when the code is "1".
 */
package shopping.fragment.category;

import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ResultCallback;

import shopping.bean.CommonBean;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class ActionResponseListener implements ResultCallback<String> {
    final GoodsDetailFragment fragment;

    ActionResponseListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestFlag, com.yanzhenjie.nohttp.rest.Response<String> param) {
        LogUtils.logDebug("actilog", "" + param.get());
        LogUtils.logDebug("actilog", "" + param.toString());
        // A body containing "<b>" is treated as not being JSON and never reaches the Gson parser.
        if (param.get().contains("<b>")) {
            ToastUtils.showToast(fragment.getActivity(), "数据返回有误");
            return;
        }
        CommonBean bean = GsonUtils.fromJson(param.get(), CommonBean.class);
        if (bean != null && bean.getCode().equals("1")) {
            ToastUtils.showToast(fragment.getActivity(), bean.getMessages());
        }
    }

    @Override
    public void onFailure(int requestFlag, com.yanzhenjie.nohttp.rest.Response<String> param) {
        LogUtils.logDebug("actilog", param.getException().getMessage() + "  " + requestFlag);
    }
}
