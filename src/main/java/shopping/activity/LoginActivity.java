/*
 * Login screen. On the login button it either skips straight to MainActivity when a session
 * already exists, or checks the input and sends a GET to /member/login. LoginCallback, and
 * ThirdPartyRegisterCallback for third-party registration, hand the response back to
 * handleLoginResponse. That method parses it into a User, stores the session and profile in
 * preferences and in BaseActivity's static fields, and opens MainActivity. For QQ,
 * onActivityResult passes the result to the Tencent client. QqLoginListener then sets the token
 * through handleQqToken and asks for the user profile.
 */
package shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import shopping.bean.User;
import shopping.util.GsonUtils;
import shopping.util.NetworkUtils;
import shopping.util.Prefs;
import shopping.util.RequestUrls;
import shopping.util.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    User currentUser;
    String tempText="";
    String tempBuffer="";

    /**
     * Set to the most recently created instance in onCreate.
     */
    private static LoginActivity instance;
    private boolean loginFlag = false;
    /**
     * Created in onCreate with a 3000 ms timeout; both the login GET and the third-party
     * registration POST use it, so neither may run before onCreate.
     */
    private HttpUtils httpClient = null;
    private String userNameText = null;
    private String passwordText = null;
    /**
     * Holds the first server message from the last parsed response, or "" when there was none.
     */
    private String errorMessage = "";


    @Bind(R.id.et_user_name_login)
    EditText etUserNameLogin;
    @Bind(R.id.et_user_pwd_login)
    EditText etUserPwdLogin;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @Bind(R.id.tv_forget_the_password_login)
    TextView tvForgetThePasswordLogin;
    @Bind(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @Bind(R.id.ll_weixin_login)
    LinearLayout llWeixinLogin;
    @Bind(R.id.ll_sina_login)
    LinearLayout llSinaLogin;
    /**
     * Activity results go to this handler first in onActivityResult, but only while it is
     * non-null.
     */
    private SsoHandler weiboSsoHandler;

    private void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Relies on bindViews having run; every listener points to this activity's onClick, where only
     * the login button has its own branch.
     */
    private void setClickListeners() {

        tvLogin.setOnClickListener(this);
        tvRegisterLogin.setOnClickListener(this);
        tvForgetThePasswordLogin.setOnClickListener(this);
        llQqLogin.setOnClickListener(this);
        llWeixinLogin.setOnClickListener(this);
        llSinaLogin.setOnClickListener(this);
    }

    /**
     * Writes each value to preferences under the same keys BaseActivity.onCreate reads, then
     * mirrors them into the static fields so the running process sees them without another
     * onCreate. Requires currentUser and its userinfo to be non-null.
     */
    private void saveUserInfo(){
        Prefs.putPref("ssid", currentUser.getUserinfo().getSsid(), getApplicationContext());
        // the session the mall's requests send (RequestUrls reads it as tour_token)
        PreferenceUtils.putString(getApplicationContext(), "tour_token", currentUser.getUserinfo().getSsid());
        Prefs.putPref("mobile",currentUser.getUserinfo().getMobile(),getApplicationContext());
        Prefs.putPref("nicename", currentUser.getUserinfo().getNickname(), getApplicationContext());
        Prefs.putPref("logom", currentUser.getUserinfo().getLogom(), getApplicationContext());
        Prefs.putPref("dname", currentUser.getUserinfo().getDname(), getApplicationContext());
        Prefs.putPref("userId", currentUser.getUserinfo().getUser_id(), getApplicationContext());
        sessionId=currentUser.getUserinfo().getSsid();
        mobile=currentUser.getUserinfo().getMobile();
        nickName=currentUser.getUserinfo().getNickname();
        logoUrl=currentUser.getUserinfo().getLogom();
        displayName=currentUser.getUserinfo().getDname();
        userId=currentUser.getUserinfo().getUser_id();
    }

    @Override
    public void onClick(View v) {
        // Any id other than the login button falls to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_login: //登陆
                // loginFlag is reset on every login click.
                loginFlag=false;
                // A saved session skips validation and the network entirely, opens MainActivity
                // and finishes this screen.
                if (!TextUtils.isEmpty(sessionId)){
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                }
                // Without a network nothing happens and no message is shown.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    // Input is trimmed first, so a field holding only spaces is rejected as empty
                    // below.
                    userNameText = etUserNameLogin.getText().toString().trim();
                    passwordText = etUserPwdLogin.getText().toString().trim();
                    if (TextUtils.isEmpty(userNameText)) {
                        ToastUtils.showToast(getApplicationContext(), "用户名不能为空!");
                        return;
                    }
                    if (TextUtils.isEmpty(passwordText)) {
                        ToastUtils.showToast(getApplicationContext(), "密码不能为空!");
                        return;
                    }
                    HashMap<String, String> queryParams = new HashMap<>();
                    queryParams.put("username", userNameText);
                    queryParams.put("password", passwordText);
                    // Username and password travel as query parameters of the GET URL that
                    // RequestUrls.buildUrl builds.
                    String requestUrl =
                            RequestUrls.buildUrl("/member/login",
                                    queryParams);
                    // Asynchronous; the result comes back through LoginCallback to
                    // handleLoginResponse.
                    httpClient.send(HttpRequest.HttpMethod.GET, requestUrl,
                            new LoginCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: BaseActivity loads sessionId there, and onClick checks it for the
        // existing-session shortcut.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        if (httpClient == null)
            httpClient = new HttpUtils();
        // Timeout of 3000 ms for this client's requests.
        httpClient.configTimeout(3000);
        bindViews();
        setClickListeners();
    }

    /**
     * Used without a null check in handleQqToken and in the 10100 branch of onActivityResult, so
     * it must be assigned before a QQ login result arrives.
     */
    public static Tencent tencentClient;
    public static int typeFirst = 0;
    public static int typeSecond = 1;
    public static int typeThird = 2;
    public static int typeFourth = 3;
    public static boolean loginFlagFirst = false;
    public static boolean loginFlagSecond = false;
    public static boolean requestAuth = false;
    /**
     * Static so AccountCreateTask can read them when it runs; they must hold the credentials
     * before that task starts.
     */
    public static String pendingUsername = "";
    public static String pendingPassword = "";
    /**
     * Listener handed to the Tencent client in onActivityResult; it leads on to handleQqToken and
     * fetchQqUserInfo.
     */
    IUiListener qqLoginListener = new QqLoginListener(this);

    /**
     * If Gson cannot produce a User, nothing happens at all. A code above 0 counts as success: for
     * example, code 1 with messages ["welcome"] saves the user, toasts "welcome" and opens
     * MainActivity, without finishing this screen. Code 0 with an empty message list toasts and
     * logs the fixed failure text. getMessages() must not be null.
     */
    private void handleLoginResponse(ResponseInfo<String> loginResponse) {
        currentUser = (User) GsonUtils.fromJson(loginResponse.result, User.class);
        if (currentUser != null) {
            errorMessage = "";
            if (currentUser.getMessages().size() > 0) {
                errorMessage = currentUser.getMessages().get(0).toString().trim();
            }
            if (currentUser.getCode() > 0) {
                sessionId = currentUser.getUserinfo().getSsid();
                saveUserInfo();
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showToast(getApplicationContext(), errorMessage);
                }
                startActivity(new Intent(this, MainActivity.class));
            } else if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.showToast(getApplicationContext(), errorMessage);
                AppLog.logInfoTagged("LoginActivity", errorMessage);
            } else {
                ToastUtils.showToast(getApplicationContext(), "登录失败");
                AppLog.logInfoTagged("LoginActivity", "登录失败");
            }
        }
    }

    /**
     * Static bridge that lets the callback classes reach the private handler; LoginCallback and
     * ThirdPartyRegisterCallback both route their responses through it.
     */
    static void deliverLoginResponse(LoginActivity activity, ResponseInfo<String> loginResponse) {
        activity.handleLoginResponse(loginResponse);
    }

    /**
     * Same kind of bridge for QqLoginListener to reach the private handleQqToken.
     */
    static void deliverQqToken(LoginActivity activity, JSONObject qqLoginJson) {
        activity.handleQqToken(qqLoginJson);
    }

    // 用于第三方账号的注册
    public void registerThirdParty(String type, String openid, String attrs) {
        // Builds a form body for the POST; RequestUrls.buildRequestUrl also receives the params
        // when it builds the URL.
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("type", type);
        postParams.addBodyParameter("openid", openid);
        postParams.addBodyParameter("attrs", attrs);
        // Math.random()*9999 rounded to an int lies in 0..9999; for example 0.5 gives 4999.5,
        // which rounds to 5000.
        postParams.addBodyParameter("randstr", (int) Math.round(Math.random() * 9999) + "");
        postParams.addBodyParameter("sign", "YOUR_SIGN_KEY");
        String requestUrl =
                RequestUrls.buildRequestUrl(getApplicationContext(),
                        "/thirdparty/register", postParams);
        // The reply goes through handleLoginResponse just like a normal login, so it must parse as
        // a User.
        httpClient.send(HttpRequest.HttpMethod.POST, requestUrl, postParams,
                new ThirdPartyRegisterCallback(this));
    }

    private RequestListener weiboRequestListener = new WeiboLoginListener(this);

    /**
     * Does nothing unless the Tencent client exists and its session is valid; this is why
     * QqLoginListener sets the token first.
     */
    final void fetchQqUserInfo() {
        if (tencentClient != null && tencentClient.isSessionValid()) {
            QqLoginListener2 qqLoginListener2 = new QqLoginListener2(this);
            UserInfo qqUserInfo = new UserInfo(getApplicationContext(),
                    tencentClient.getQQToken());
            qqUserInfo.getUserInfo(qqLoginListener2);
        }
    }

    /**
     * getString throws JSONException when any of the three keys is missing; the exception is only
     * printed and the client is left unchanged. The token is applied only when all three values
     * are non-empty.
     */
    private void handleQqToken(JSONObject qqLoginJson) {
        try {
            String accessToken = qqLoginJson.getString("access_token");
            String expiresIn = qqLoginJson.getString("expires_in");
            String openId = qqLoginJson.getString("openid");
            if ((!TextUtils.isEmpty(accessToken)) &&
                    (!TextUtils.isEmpty(expiresIn)) &&
                    (!TextUtils.isEmpty(openId))) {
                tencentClient.setAccessToken(accessToken, expiresIn);
                tencentClient.setOpenId(openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // QQ登录的回调交给Tencent处理
        if (requestCode == 10100) {
            if (resultCode == 10101) {
                tencentClient.handleLoginData(data, qqLoginListener);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
