/*
 * Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay), which no registry serves.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** Every field of the order must be given. */
    @Override
    public boolean checkArgs() {
        return isSet(appId) && isSet(partnerId) && isSet(prepayId) && isSet(nonceStr)
                && isSet(timeStamp) && isSet(packageValue) && isSet(sign);
    }

    private static boolean isSet(String value) {
        return value != null && value.length() > 0;
    }
}
