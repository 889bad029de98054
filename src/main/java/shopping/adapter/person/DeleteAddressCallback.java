/*
 * Handles the response to an address delete request. It parses the JSON into the adapter's
 * deleteAddress field. On code "1" it shows the first server message and reloads the hosting
 * fragment's addresses. A request failure shows the library's message.
 */
package shopping.adapter.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.DeleteAddres;
import shopping.fragment.category.ChooseAdressFragment;
import shopping.fragment.person.AddressManagerFragment;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class DeleteAddressCallback extends RequestCallBack<String> {

    final DeleteAddressDialogListener listener;

    DeleteAddressCallback(DeleteAddressDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The result is stored on the adapter, which is reached through the dialog listener and
        // then the click listener.
        listener.listener.adapter.deleteAddress = GsonUtils.fromJson(responseInfo.result, DeleteAddres.class);

        // Any code other than "1" gets no toast and no reload.
        if (listener.listener.adapter.deleteAddress.getCode().equals("1")) {
            // 删除成功
            if (listener.listener.adapter.deleteAddress.getMessages().size() > 0) {
                // The toast appears only when the server sent at least one message; only the first
                // one is shown.
                ToastUtils.showToast(listener.listener.adapter.context,
                        listener.listener.adapter.deleteAddress.getMessages().get(0));
            }

            // 重新加载数据
            if (null != listener.listener.adapter.checkedPosition) {
                // checkedPosition tells which fragment hosts the adapter: 0 is the address manager
                // and 1 the choose-address screen. A null or any other value skips the reload.
                switch (listener.listener.adapter.checkedPosition) {
                    case 0:
                        ((AddressManagerFragment)
                                listener.listener.adapter.fragment).loadAddresses();
                        break;
                    case 1:
                        ((ChooseAdressFragment)
                                listener.listener.adapter.fragment).loadAddresses();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtils.showToast(listener.listener.adapter.context, msg);
    }
}
