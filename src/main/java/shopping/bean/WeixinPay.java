package shopping.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters returned in the data of /order/sign for paytype "wxpay". The JSON key
 * "package" is a Java keyword, so its field is packageX.
 */
public class WeixinPay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "WeixinPay{appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid
                + ", noncestr=" + noncestr + ", timestamp=" + timestamp + ", package=" + packageX
                + ", sign=" + sign + "}";
    }
}
