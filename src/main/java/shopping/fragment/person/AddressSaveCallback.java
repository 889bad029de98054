/*
 * Handles the server's reply to saving an address and reports the outcome in a toast. The raw body
 * is matched by substring, in order. A body containing "error" is read as an error list, and one
 * with a code of -1 is read as a single error message. Anything else is read as the saved address,
 * which replaces the fragment's address before the screen is popped.
 */
package shopping.fragment.person;

import com.dalrarel.baitiao.entity.BackErrorMessage;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.Address;
import shopping.bean.Errors;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class AddressSaveCallback extends RequestCallBack<String> {
  final AddAddressFragment fragment;

  AddressSaveCallback(AddAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFailure(HttpException e, String msg) {
    AppLog.logError(msg);
    ToastUtils2.showToast("保存地址失败");
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    AppLog.logError(responseInfo.result);
    if (responseInfo.result.contains("error")) {
      Errors errors = (Errors) GsonUtils.fromJson(responseInfo.result, Errors.class);
      if (errors.getMessages().size() > 0) {
        ToastUtils.showToast(fragment.getActivity(), errors.getMessages().get(0));
      }
    } else if (responseInfo.result.contains("\"code\":-1")) {
      BackErrorMessage error =
          (BackErrorMessage) GsonUtils.fromJson(responseInfo.result, BackErrorMessage.class);
      ToastUtils2.showToast(error.getMessage());
    } else {
      // This must be read before the field is overwritten below, or a newly added address would be
      // reported as an edit.
      boolean editing = fragment.address != null;
      fragment.address =
          (Address) GsonUtils.fromJson(responseInfo.result, Address.class);
      if (editing) {
        ToastUtils.showToast(fragment.getActivity(), "编辑地址成功");
      } else {
        ToastUtils.showToast(fragment.getActivity(), "添加地址成功");
      }
      fragment.getFragmentManager().popBackStack();
    }
  }
}
