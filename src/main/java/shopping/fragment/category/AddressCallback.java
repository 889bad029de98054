/*
 * Handles the reply to an address request for OrderConfirmationFragment. The body is parsed into
 * an Address and stored on the fragment. The fragment's hasAddress flag and the visibility of
 * tvEmptyAddress and its two address layouts are set from whether that address has text. When an
 * address is present, showAddress is called last, after the layouts are switched. Request failures
 * are only logged.
 */
package shopping.fragment.category;

import android.text.TextUtils;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.Address;
import shopping.util.GsonUtils;
import shopping.util.UiUtils;

class AddressCallback extends RequestCallBack<String> {
    final OrderConfirmationFragment orderConfirmFragment;

    AddressCallback(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        AppLog.logError("HttpException:" + httpException + ";" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError(responseInfo.result);
        // A body containing a closing bold tag is treated as a server error page rather than JSON,
        // and the fragment's address fields are left as they were.
        if (responseInfo.result.contains("</b>")) {
            ToastUtils2.showToast("服务器连接失败");
            return;
        }
        LogUtils.logDebug("maddress", "" + responseInfo.result);
        // Bodies of ten characters or fewer, such as the two-character {}, count as no address and
        // clear the field instead of being parsed.
        if (responseInfo.result.toString().length() > 10) {
            this.orderConfirmFragment.address = (Address) GsonUtils.fromJson(responseInfo.result, Address.class);
        } else {
            this.orderConfirmFragment.address = null;
        }
        // An Address whose address text is empty counts as missing, just like null, so hasAddress
        // becomes false and tvEmptyAddress is passed first in place of the person layout.
        if (this.orderConfirmFragment.address == null || TextUtils.isEmpty(this.orderConfirmFragment.address.getAddress())) {
            LogUtils.logDebug("maddress", "11111");
            this.orderConfirmFragment.hasAddress = false;
            UiUtils.setThreeWayVisibility(this.orderConfirmFragment.tvEmptyAddress, this.orderConfirmFragment.llConsigneeAddressOrderConfirmation, this.orderConfirmFragment.llPersonAddressOrderConfirmation, true);
            return;
        }
        LogUtils.logDebug("maddress", "2222");
        this.orderConfirmFragment.hasAddress = true;
        UiUtils.setThreeWayVisibility(this.orderConfirmFragment.llPersonAddressOrderConfirmation, this.orderConfirmFragment.llConsigneeAddressOrderConfirmation, this.orderConfirmFragment.tvEmptyAddress, true);
        this.orderConfirmFragment.showAddress(this.orderConfirmFragment.address);
    }
}
