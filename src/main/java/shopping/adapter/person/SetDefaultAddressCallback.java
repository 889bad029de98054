package shopping.adapter.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.fragment.category.ChooseAdressFragment;
import shopping.fragment.person.AddressManagerFragment;
import shopping.util.ToastUtils;

/**
 * Shows a success toast and reloads the list on any response. A failure shows an error toast and
 * also reloads the list, so the checked state follows what the server saved.
 */
class SetDefaultAddressCallback extends RequestCallBack<String> {

    final SaveDefaultAddressClickListener listener;

    SetDefaultAddressCallback(SaveDefaultAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ToastUtils.showToast(listener.adapter.context, "设置默认地址成功");
        // 重新加载数据
        reloadAddresses();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtils.showToast(listener.adapter.context, "设置默认地址失败");
        // 重新加载数据，恢复服务器上的默认地址
        reloadAddresses();
    }

    private void reloadAddresses() {
        if (null != listener.adapter.checkedPosition) {
            // checkedPosition names the host fragment: 0 is AddressManagerFragment, 1 is
            // ChooseAdressFragment. Null or other values skip the reload.
            switch (listener.adapter.checkedPosition) {
                case 0:
                    ((AddressManagerFragment) listener.adapter.fragment).loadAddresses();
                    break;
                case 1:
                    ((ChooseAdressFragment) listener.adapter.fragment).loadAddresses();
                    break;
                default:
                    break;
            }
        }
    }
}
