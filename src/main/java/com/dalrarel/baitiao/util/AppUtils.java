/*
 * Static helpers shared across the app: money rounding and installment math, unit conversion,
 * storage and device lookups, request URL and parameter building, and checks that gate screens on
 * saved preferences. Much of the state comes from PreferenceUtils keys such as token, uid,
 * wallet_status and is_set_pay_password, so results change once those values are saved.
 * signWithToken hashes an identifier plus the stored token through md5, and both buildCreditUrl
 * and addCommonParams sign with it. The wallet, login and phone checks either return true or open
 * a screen or PromptDialog, and the wallet checks return false whenever they redirect, so callers
 * continue only on true.
 */
package com.dalrarel.baitiao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.dalrarel.baitiao.activity.BindBankCardActivity;
import com.dalrarel.baitiao.activity.CertificationActivity;
import com.dalrarel.baitiao.activity.IdentityCertificationAcitvity;
import com.dalrarel.baitiao.activity.PersonInfoCertificationAcitvity;
import com.dalrarel.baitiao.activity.PromoteActivity;
import com.dalrarel.baitiao.activity.SetPasswordActivity;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.JsonResponseHandler;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * APP相关工具类
 */
public class AppUtils {

    /**
     * A money amount without trailing zeros: 30.00 -> "30", 12.50 -> "12.5".
     */
    public static String getSimpleStringCash(double cash) {
        // String.valueOf first gives the double's shortest decimal text, and toPlainString avoids
        // exponent notation: 100.0 strips to 1E+2 but prints as "100".
        return new BigDecimal(String.valueOf(cash)).stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds half-up to two decimals starting from the double's shortest decimal text, so 2.675
     * becomes 2.68 rather than the 2.67 its exact binary value would round to.
     */
    public static double roundToCents(double d){
        BigDecimal b = new BigDecimal(String.valueOf(d));
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Equal-installment payment for principal l at per-period rate levelRate over days periods,
     * l*r*(1+r)^n / ((1+r)^n - 1), or an even split l/n when the rate is zero, rounded half-up to
     * cents. Example: l=1000, r=0.01, n=2 gives 10.201/0.0201 = 507.5124, returned as 507.51;
     * l=1200, r=0, n=12 gives 100.0.
     */
    public static double monthlyRepayment(double l, double levelRate, int days) {
        double m = levelRate == 0 ? l / days : (l * levelRate * Math.pow(1 + levelRate, days)) / (Math.pow(1 + levelRate, days) - 1);
        BigDecimal b = new BigDecimal(m);
        double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println("月供本息和：" + f);
        return f;

    }

    /**
     * Uses the system-wide display density rather than a Context's, so no Context is needed; at
     * density 2.0, 16 dp gives 32 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * con must be an Activity, because the cast to reach its WindowManager throws
     * ClassCastException for any other Context; the result is the default display's width in
     * pixels.
     */
    public static int getScreenWidth(Context con) {
        DisplayMetrics metrics = new DisplayMetrics();

        ((Activity) con).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    /**
     * Divides by the font scaled density and adds 0.5 before truncating, which rounds positive
     * values to the nearest sp: 42 px at scale 3.0 gives 14.5, truncated to 14.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue  / scale + 0.5F);
    }

    /**
     * Returns the external storage directory when its state is MEDIA_MOUNTED; otherwise falls back
     * to the newline-separated list read from the mount command, which is an empty string if that
     * command fails.
     */
    public static String getStoragePath() {
        String storagePath="";
        Context c = QYApplication.getInstance();
        boolean isHasStorage = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        getVolumePath(c, false);

        if (isHasStorage) {// 有sd卡
            AppLog.logInfo("-----has sd card");
            storagePath = Environment.getExternalStorageDirectory().toString();
        } else {// 没有sd卡
            AppLog.logInfo("-----no sd card");
            storagePath = getMountedStoragePaths();
        }
        return storagePath.toString();
    }

    /**
     * Walks StorageManager's volume list and returns the path of the first volume whose
     * isRemovable flag equals mIsRemovable; returns null when none matches or any reflective step
     * fails.
     */
    private static String getVolumePath(Context context, boolean mIsRemovable) {
        String path = null;
        StorageManager sm = (StorageManager) context
                .getSystemService(Context.STORAGE_SERVICE);

        try {
            // StorageVolume, getVolumeList and the two volume getters are looked up by name at run
            // time, so a missing class or method lands in the catches below instead of failing to
            // compile.
            Class<?> storageVolumeClazz = Class
                    .forName("android.os.storage.StorageVolume");
            Method getVolumeList = sm.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(sm);
            final int length = Array.getLength(result);
            System.out.println("----length---" + length);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovable
                        .invoke(storageVolumeElement);
                if (mIsRemovable == removable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用户聚信力认证链接 Jxl-Jxl-
     */
    public static String buildCreditUrl(String method) {
        // Query values are appended without URL encoding: pkIndivcust and uid from preferences,
        // sign2 and sign1 as signWithToken of two fixed api-contracts endpoint URLs, and the
        // current time in milliseconds as timestamp. Both signatures fold in the stored token, so
        // they change whenever it changes.
        StringBuilder builder = new StringBuilder();
        builder.append(AppConstants.BASE_URL).append("Jxl").append("-").append("Jxl").append("-")
                .append(method).append("?").append("pkIndivcust").append("=").append(PreferenceUtils.getString2(QYApplication.getContext(), "pkIndivcust")).append("&").append("uid").append("=").append(PreferenceUtils.getString2(QYApplication.getContext(), "uid"))
                .append("&").append("sign2").append("=").append(signWithToken(new StringBuilder().append(AppConstants.BASE_URL).append("api").append("-").append("contracts").append("-").append("JuXinLiAdvance").toString()));
        builder.append("&").append("sign1").append("=").append(signWithToken(new StringBuilder().append(AppConstants.BASE_URL).append("api").append("-").append("contracts").append("-").append("CreditReportingModelCreate").toString()))
                .append("&").append("timestamp").append("=").append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * key and location are inserted exactly as given, without encoding, so they must already be
     * URL-safe; the other query parameters are fixed.
     */
    public static String buildRegeoUrl(String location, String key) {
        StringBuilder builder = new StringBuilder();
        builder.append("http://restapi.amap.com/v3/geocode/regeo?key=").append(key).append("&location=").append(location).append(
                "&poitype=&radius=&extensions=base&batch=false&roadlevel=1");

        return builder.toString();
    }

    /**
     * 添加公共参数 token,sign,timestamp
     */
    public static void addCommonParams(Map<String, String> params, String signPart) {
        // Puts the shared request fields into params, replacing any entries with the same names:
        // token, uid and tour_token from preferences, sign as signWithToken(signPart), timestamp
        // from the saved stamp preference rather than the clock, and three fixed flags. The sign
        // is computed again for the log on the next line; both calls read the same token and give
        // the same value.
        params.put("token", PreferenceUtils.getString2(QYApplication.getContext(), "token"));
        params.put("sign", signWithToken(signPart));
        Log.d("addCommonParamLog", "sign=" + signWithToken(signPart));
        params.put("timestamp", PreferenceUtils.getString2(QYApplication.getContext(), "stamp"));
        Log.d("addCommonParamLog", "timestamp=" + PreferenceUtils.getString2(QYApplication.getContext(), "stamp"));
        params.put("uid", PreferenceUtils.getString2(QYApplication.getContext(), "uid"));
        Log.d("addCommonParamLog", "uid=" + PreferenceUtils.getString2(QYApplication.getContext(), "uid"));
        params.put("ajax", "json");
        params.put("app_type", "2");
        params.put("is_baitiao", "1");
        params.put("tour_token", PreferenceUtils.getString2(QYApplication.getContext(), "tour_token"));
    }

    public static String getMountedStoragePaths() {
        String ss = "";
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec("mount");
            InputStream is = process.getInputStream();
            InputStreamReader in_s_r = new InputStreamReader(is);
            String stoString = new String();
            bufferedReader = new BufferedReader(in_s_r);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("secure"))
                    continue;
                if (line.contains("asec"))
                    continue;
                if (line.contains("fat")) {
                    String[] pars = line.split(" ");
                    if (pars != null) {
                        int length = pars.length;

                        if (length > 1) {
                            stoString = stoString.concat("*" + pars[1] + "\n");
                        }
                    }

                } else if (line.contains("fuse")) {
                    String[] pars = line.split(" ");
                    if (pars != null) {
                        int length = pars.length;

                        if (length > 1) {
                            stoString = stoString.concat(pars[1] + "\n");
                        }
                    }

                }
            }
            return stoString;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, closing the reader and destroying the mount
            // process so neither outlives the call.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return ss;
    }

    /**
     * Returns null when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Tells the user why a request of the given response type failed: the description, or nothing
     * when there is none.
     */
    public static void dealWithErrorResponse(Activity activity, int code, String desc, Class clazz) {
        // Logs every failure with the response class's simple name, but toasts only a description
        // that isValidValue accepts, and only while the activity is not finishing.
        AppLog.logError(clazz.getSimpleName() + " error " + code + ": " + desc);
        if (isValidValue(desc) && !activity.isFinishing()) {
            Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isValidValue(String value) {
        // Treats null, the empty string and the literal text "null" alike as missing; the login,
        // phone and wallet checks in this class rely on this.
        if (value == null || "".equals(value) || "null".equals(value)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断版本号是否  localVer < remoteVer
     *
     * @return boolean 更新版本      true：更新  false:当前版本
     */
    public static boolean isNewerVersion(String localVer, String remoteVer) {
        // Splits each version on literal dots (Pattern.quote, since split takes a regex) and
        // compares major, then minor, then patch; both strings need at least three numeric parts
        // or parsing throws. An empty remoteVer returns false. Example: local 1.2.9 against remote
        // 1.3.0 has equal majors and 3 > 2, so true; equal versions give false.
        boolean isNewer = false;
        if (!remoteVer.equals("")) {
            String[] local = localVer.split(Pattern.quote("."));
            String[] remote = remoteVer.split(Pattern.quote("."));
            int lFirst = Integer.parseInt(local[0]);
            int lSecond = Integer.parseInt(local[1]);
            int lThird = Integer.parseInt(local[2]);
            int rFirst = Integer.parseInt(remote[0]);
            int rSecond = Integer.parseInt(remote[1]);
            int rThird = Integer.parseInt(remote[2]);

            if (rFirst > lFirst) {
                return true;
            } else if (rFirst == lFirst && rSecond > lSecond) {
                return true;
            } else if (rFirst == lFirst && rSecond == lSecond && rThird > lThird) {
                return true;
            }
        }
        return isNewer;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when the connectivity service or an active network is absent, otherwise
        // whether that network reports itself connected.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Hex-encodes the MD5 digest of the string's default-charset bytes as 32 lowercase characters;
     * returns an empty string if MD5 is unavailable.
     */
    public static String md5(String cvalue) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(cvalue.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so negatives are shifted into 0..255 and values under 16 get a
                // leading zero: byte -1 becomes 255, written "ff", and byte 10 is written "0a".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();

            LogUtils.logError("result32: " + buf.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * sign = md5( 标识符 + token )
     *
     * @param extra:标识符
     */
    public static String signWithToken(String extra) {
        // The signature is md5 of extra immediately followed by the stored token, so the same
        // extra signs differently for each token.
        String token = PreferenceUtils.getString2(QYApplication.getInstance(), "token");
        return md5(String.format("%s%s", extra, token));
    }

    /**
     * 1.判断是否绑定or认证
     * 2.判断是否设置交易密码
     *
     * @return true 可以进入操作  false不可以进入操作
     */
    public static boolean checkWalletStatus(Context context) {
        // wallet_status "0" or a missing value opens CertificationActivity, "1" opens
        // BindBankCardActivity, and "2" returns true only when is_set_pay_password is "1",
        // otherwise it opens SetPasswordActivity. Any other status opens nothing and returns
        // false, as does every redirect.
        boolean isValid = false;
        String wallet_status = PreferenceUtils.getString2(context, "wallet_status");
        if (wallet_status.equals("0") || !isValidValue(wallet_status)) {
            context.startActivity(new Intent(context, CertificationActivity.class));
        } else if (wallet_status.equals("1")) {
            context.startActivity(new Intent(context, BindBankCardActivity.class));
        } else if (wallet_status.equals("2")) {
            String is_set_pay_password = PreferenceUtils.getString2(context,"is_set_pay_password");
            if(is_set_pay_password.equals("1")){
                isValid = true;
            }else{
                context.startActivity(new Intent(context, SetPasswordActivity.class));
            }
        }
        return isValid;
    }

    /**
     * Expects at least three dash-separated parts and joins them with the 年, 月 and 日 markers,
     * keeping each part as written so leading zeros stay; fewer parts throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String formatChineseDate(String date) {
        String[] d = date.split("-");
        return d[0] + "年" + d[1] + "月" + d[2] + "日";
    }

    /**
     * 1.未认证或未绑卡:
     * 请绑定银行卡后再进行操作
     * 取消 绑卡
     * <p/>
     * 2.已绑卡但未设置支付密码:
     * 银行卡已绑定，赶紧设置支付密码
     * 取消 设置密码
     *
     * @return true 可以进入操作  false不可以进入操作
     */
    public static boolean checkWalletStatusWithDialog(Context context) {
        // Same status rules as checkWalletStatus, but each redirect first asks through a
        // PromptDialog whose OK button runs the navigation and whose cancel runs the listener's
        // empty negativeAction. Status "0" or missing and status "1" show the same text yet lead
        // to CertificationActivity and BindBankCardActivity respectively. Returns true only for
        // status "2" with the pay password set.
        boolean isValid = false;
        String wallet_status = PreferenceUtils.getString2(context, "wallet_status");

        if (wallet_status.equals("0") || !isValidValue(wallet_status)) {
            PromptDialog dialog = new PromptDialog(context, "");
            dialog.show();
            dialog.setContent("请绑定银行卡后再进行操作");
            dialog.setCancelText("取消");
            dialog.setOkText("绑卡");
            dialog.setListener(new GoToCertificationAction(context));
        } else if (wallet_status.equals("1")) {
            PromptDialog dialog = new PromptDialog(context, "");
            dialog.show();
            dialog.setContent("请绑定银行卡后再进行操作");
            dialog.setCancelText("取消");
            dialog.setOkText("绑卡");
            dialog.setListener(new GoToBindBankCardAction(context));
        } else if (wallet_status.equals("2")) {
            String is_set_pay_password = PreferenceUtils.getString2(context,"is_set_pay_password");
            if(is_set_pay_password.equals("1")){
                isValid = true;
            }else{
                PromptDialog dialog = new PromptDialog(context, "");
                dialog.show();
                dialog.setContent("银行卡已绑定，赶紧设置支付密码");
                dialog.setCancelText("取消");
                dialog.setOkText("设置密码");
                dialog.setListener(new GoToSetPasswordAction(context));
            }
        }
        return isValid;
    }


    /**
     * Builds a JSON string holding mac, the Wi-Fi MAC address, and device_id, which is the
     * telephony device ID, or the MAC when that is empty, or ANDROID_ID when both are empty. Any
     * exception, such as a SecurityException from the telephony lookup without permission, makes
     * it return null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取IP地址
     */
    public static void fetchIp(final Context context) {
        // context must be an Activity because of the cast. Nothing is returned: IpInfoCallback
        // stores the address under the ip preference once the response is delivered, and
        // exceptions thrown while starting the request are only logged.
        try {
            new JsonResponseHandler((Activity) context, false)
                    .get(
                            new IpInfoCallback(context),
                            "http://ip.taobao.com/service/getIpInfo2.php?ip=myip"
                    );
        } catch (Exception e) {
            LogUtils.logErrorTagged("提示", new StringBuilder()
                    .append("获取IP地址时出现异常，异常信息是：")
                    .append(e.toString()).toString());
        }
    }

    /**
     * 判断用户是否登录
     * @return boolean:  true:登录
     *                   false：未登录
     */
    public static boolean isLoggedIn(Context context) {
        // Logged in means a stored token that passes isValidValue.
        String token = PreferenceUtils.getString2(context, "token");
        return isValidValue(token);
    }

    /**
     * 提醒用户尚未登录
     */
    public static void showLoginDialog(final Context context) {
        // Its OK action opens LoginActivity through GoToLoginAction.
        PromptDialog dialog = new PromptDialog(context, "提示");
        dialog.show();
        dialog.setContent("您还未登录，去登录？");
        dialog.setListener(new GoToLoginAction(context));
    }

    /**
     * 判断用户是否绑定手机
     */
    public static boolean hasUsername(Context context) {
        // A stored username that passes isValidValue counts as a bound phone.
        String username = PreferenceUtils.getString2(context, "username");
        return isValidValue(username);
    }

    /**
     * 提醒用户尚未绑定手机
     */
    public static void showBindPhoneDialog(final Context context) {
        // Its OK action opens ValidPhoneActivity through GoToValidPhoneAction.
        PromptDialog dialog = new PromptDialog(context, "提示");
        dialog.show();
        dialog.setContent("您还未绑定手机号码，去绑定？");
        dialog.setListener(new GoToValidPhoneAction(context));
    }

    /**
     * Checks shiming, then shengfeng, and opens the screen for the first one that is null or
     * empty; PromoteActivity opens only when both are set.
     */
    public static void  navigateCertification(Context context) {
        if (TextUtils.isEmpty(PreferenceUtils.getString2(context, "shiming"))) {
            context.startActivity(new Intent(context, PersonInfoCertificationAcitvity.class));
        } else if (TextUtils.isEmpty(PreferenceUtils.getString2(context, "shengfeng"))) {
            context.startActivity(new Intent(context, IdentityCertificationAcitvity.class));
        } else {
            context.startActivity(new Intent(context, PromoteActivity.class));
        }
    }
}
