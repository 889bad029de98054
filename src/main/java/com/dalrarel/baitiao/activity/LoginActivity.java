/*
 * Drives each sign-in as a chain of asynchronous steps: a button starts a request or a platform
 * SDK, and the callback and listener classes built with this activity receive the replies and
 * continue through the package-private methods here. State that spans the steps lives in fields:
 * the typed phone and password, loginType, the third-party params map and lastRequestTime. A
 * static instance and a static QQ client let other classes reach the live login screen and the QQ
 * session. Every request URL except the fraud check and the WeChat token URL is built from
 * AppConstants.BASE_URL at the moment it is sent.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.CustomEditText;
import com.igexin.sdk.PushManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's sign-in: phone and password, or QQ, WeChat or Weibo. A password login is followed
 * by the anti-fraud check before the main screen opens; a third-party login uploads the profile
 * the platform returned (loginType 1 QQ, 2 Weibo, 3 WeChat). With the "isOtherFrom" extra the
 * screen only closes when done, returning to where the login was asked for.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /** Production and dev servers the server check box switches between. */
    private static final String PRODUCTION_BASE_URL = "https://www.app-host.example/";
    private static final String DEV_BASE_URL = "http://dev.app-server.example/";
    private static final String FRAUD_CHECK_URL = "https://api.fraudcheck.example/riskService";
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "http://www.sina.com";
    private static final String WEIBO_SCOPE = "all";

    /**
     * Set in onCreate and read through getInstance; null once that screen is destroyed.
     */
    private static LoginActivity instance;
    /**
     * QQ client shared with the share screens.
     */
    public static Tencent tencent;

    View userLeftImage;
    View passLeftImage;
    private CustomEditText phoneEdit;
    private CustomEditText passwordEdit;

    Handler handler = new LoginMessageHandler(this);
    /**
     * Profile of a third-party login, filled by the platform's callback before it is uploaded.
     */
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Platform code sent as "type" in the profile upload; it has to be set before
     * uploadThirdPartyData runs.
     */
    String loginType;
    long startTime;
    /**
     * Stamped with the current time just before each password, third-party, profile upload or
     * anti-fraud request is sent.
     */
    long lastRequestTime;
    String phone;
    String password;
    /**
     * From the launching intent; false when the extra is absent.
     */
    boolean isOtherFrom;

    Oauth2AccessToken accessToken;
    UsersAPI usersApi;
    RequestListener weiboListener = new LoginWeiboRequestListener(this);
    private SsoHandler ssoHandler;
    private IWXAPI wxApi;
    /**
     * The same listener object serves tencent.login and handleLoginData in onActivityResult, so
     * both paths report to one place.
     */
    private IUiListener qqLoginListener = new LoginJsonHandler(this);

    public static LoginActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_login_activity);
        instance = this;
        Intent intent = getIntent();
        isOtherFrom = intent.getBooleanExtra("isOtherFrom", false);

        userLeftImage = findViewById(R.id.user_left_image);
        passLeftImage = findViewById(R.id.pass_left_image);
        phoneEdit = (CustomEditText) findViewById(R.id.username);
        passwordEdit = (CustomEditText) findViewById(R.id.password);
        phoneEdit.setShowDrawableListener(new LoginAccountDrawableListener(this));
        passwordEdit.setShowDrawableListener(new LoginPasswordDrawableListener(this));
        // A phone passed in the intent wins; otherwise the last saved username is shown.
        String lastPhone = intent.getStringExtra("phone");
        if (TextUtils.isEmpty(lastPhone)) {
            lastPhone = PreferenceUtils.getString2(this, "username");
        }
        phoneEdit.setText(lastPhone);

        CheckBox serverCheck = (CheckBox) findViewById(R.id.server_check);
        // Checked unless BASE_URL is exactly the dev address, so any other value shows as
        // production.
        serverCheck.setChecked(!DEV_BASE_URL.equals(AppConstants.BASE_URL));
        serverCheck.setOnCheckedChangeListener(new LoginRememberCheckListener(this));

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        findViewById(R.id.forget_pass_btn).setOnClickListener(this);
        findViewById(R.id.qq_login).setOnClickListener(this);
        findViewById(R.id.weixin_login).setOnClickListener(this);
        findViewById(R.id.weibo_login).setOnClickListener(this);

        // Recreated on each onCreate, replacing the shared static client.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.APP_ID);
    }

    @Override
    protected void onDestroy() {
        // A newer login screen may already have replaced instance; only this screen's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.register_btn:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_pass_btn:
                startActivity(new Intent(this, ResetPassActivity.class));
                break;
            case R.id.qq_login:
                lastRequestTime = System.currentTimeMillis();
                tencent.login(this, "all", qqLoginListener);
                break;
            case R.id.weixin_login:
                // Without the WeChat app no request is made; the break leaves the switch after the
                // toast.
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
                    break;
                }
                lastRequestTime = System.currentTimeMillis();
                SendAuth.Req req = new SendAuth.Req();
                // The userinfo scope asks WeChat for profile access; the "login" state is returned
                // with the reply.
                req.scope = "snsapi_userinfo";
                req.state = "login";
                wxApi.sendReq(req);
                break;
            case R.id.weibo_login:
                lastRequestTime = System.currentTimeMillis();
                // Kept in a field because the Weibo result comes back through onActivityResult.
                ssoHandler = new SsoHandler(this, new AuthInfo(this, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE));
                ssoHandler.authorize(new WeiboAuthCallback(this));
                break;
        }
    }

    /**
     * Password login; the reply is stored by LoginResponseCallback, which then starts the
     * anti-fraud check through the handler.
     */
    private void login() {
        // Both inputs are trimmed, so leading and trailing spaces are never sent.
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Built from BASE_URL at the moment of login, so the server chosen by the check box
        // applies.
        String loginUrl = String.format("%sapi-login-dorun", AppConstants.BASE_URL);
        Map<String, String> loginParams = new HashMap<String, String>();
        loginParams.put("username", phone);
        loginParams.put("password", password);
        putDeviceParams(loginParams);
        lastRequestTime = System.currentTimeMillis();
        JsonResponseHandler responseHandler = new JsonResponseHandler(this, new LoginErrorListener(this));
        responseHandler.post(new LoginResponseCallback(this), loginUrl, loginParams);
    }

    /**
     * Push client id (when Getui has one), device and app type, as every login sends them.
     */
    private void putDeviceParams(Map<String, String> target) {
        // The cached client id is used when present; otherwise the push SDK is started and asked,
        // and a non-null answer is saved for the next login.
        String cid = PreferenceUtils.getString2(this, "cid");
        if (TextUtils.isEmpty(cid)) {
            PushManager.getInstance().initialize(getApplicationContext());
            cid = PushManager.getInstance().getClientid(getApplicationContext());
            if (cid != null) {
                PreferenceUtils.putString(this, "cid", cid);
            }
        }
        // The id can still be null when the push SDK has none yet; then no cid is sent.
        if (cid != null) {
            target.put("cid", cid);
        }
        // Fixed device and app codes, added after the caller's own params.
        target.put("device_type", "1");
        target.put("app_type", "2");
    }

    /**
     * Sends the device fingerprint (pref blackBox) of this login to the anti-fraud service;
     * FraudCheckCallback then opens the main screen.
     */
    final void runAntiFraudCheck() {
        Map<String, String> checkParams = new HashMap<String, String>();
        checkParams.put("event_id", "login");
        // The account comes from the saved username preference, not the phone field.
        checkParams.put("account_login", PreferenceUtils.getString2(this, "username"));
        checkParams.put("black_box", PreferenceUtils.getString2(this, "blackBox"));
        lastRequestTime = System.currentTimeMillis();
        // The fraud service has its own fixed URL, independent of BASE_URL.
        JsonResponseHandler responseHandler = new JsonResponseHandler(this, false);
        responseHandler.post(new FraudCheckCallback(this), FRAUD_CHECK_URL, checkParams);
    }

    /**
     * Uploads a third-party profile under loginType; the reply logs the user in.
     */
    final void uploadThirdPartyData(Map<String, String> profile) {
        String uploadUrl = String.format("%sapi-login-thirdparty", AppConstants.BASE_URL);
        // A copy of the profile, so adding type and device params leaves the caller's map
        // untouched; type is put after the copy and replaces any type key the profile held.
        Map<String, String> uploadParams = new HashMap<String, String>(profile);
        uploadParams.put("type", loginType);
        putDeviceParams(uploadParams);
        lastRequestTime = System.currentTimeMillis();
        JsonResponseHandler responseHandler = new JsonResponseHandler(this, false);
        responseHandler.post(new LoginThirdPartyUploadCallback(this), uploadUrl, uploadParams);
    }

    /**
     * Keeps the QQ login token and open id on the shared client.
     */
    final void saveQqToken(JSONObject object) {
        try {
            // getString throws when a key is missing, and the catch below then skips the token
            // update entirely; with all keys present, the token and open id are set only when all
            // three values are non-empty.
            String token = object.getString("access_token");
            String expires = object.getString("expires_in");
            String openId = object.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks QQ for the profile of the signed-in user; QqLoginListener uploads it.
     */
    final void fetchQqUserInfo() {
        // Without a valid QQ session nothing is requested, so no profile upload follows.
        if (tencent != null && tencent.isSessionValid()) {
            UserInfo userInfo = new UserInfo(getApplicationContext(), tencent.getQQToken());
            userInfo.getUserInfo(new QqLoginListener(this));
        }
    }

    /**
     * Second step of the WeChat login, with the code WeChat hands back for the auth request:
     * exchanges it for the access token, after which the profile is read and uploaded.
     */
    public void requestWechatToken(String code) {
        String tokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + AppConstants.APP_ID
                + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        JsonResponseHandler requester = new JsonResponseHandler(this, false);
        requester.get(new LoginWechatTokenCallback(this, requester), tokenUrl);
    }

    final void useProductionServer() {
        // Changes the shared BASE_URL for every later request; URLs already built, such as
        // LicaiActivity's stored plan URL, keep the old host.
        AppConstants.BASE_URL = PRODUCTION_BASE_URL;
        AppLog.logInfo("BASE_URL:" + AppConstants.BASE_URL);
    }

    final void useDevServer() {
        AppConstants.BASE_URL = DEV_BASE_URL;
        AppLog.logInfo("BASE_URL:" + AppConstants.BASE_URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ssoHandler exists only after the Weibo button was pressed, so other results skip the
        // Weibo step.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // QQ登录的回调交给Tencent处理
        if (requestCode == 10100 && resultCode == 10101) {
            tencent.handleLoginData(data, qqLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
