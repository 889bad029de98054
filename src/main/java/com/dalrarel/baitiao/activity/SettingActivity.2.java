/*
 * Settings screen. loadData calls updateView, which copies the login flag, user name, nickname,
 * avatar and WeChat id from preferences into the page. It also switches the bind-account button
 * between its login and logout text and background. Taps on the nickname, WeChat account and
 * avatar rows open their editors. wxLogout posts the union id to the logout endpoint. On success,
 * callback clears the stored login data and opens LoginActivity; otherwise it toasts the server
 * message.
 */
package com.dalrarel.baitiao.activity;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity 
{
	public static final String AVATAR = "avatar";

	private boolean needsRefreshInfo;
	/**
	 * Static, so other screens can set it through setNeedsLoginRefresh without holding this
	 * activity.
	 */
	protected static boolean needsLoginRefresh = false;
	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;

    @OnClick({R.id.profile_img
            , R.id.nickname_layout
            , R.id.avatar_layout
            , R.id.weixin_account_layout
            , R.id.invite_friends_layout
            , R.id.bankcard_manage_layout
            , R.id.feedback_layout
            , R.id.about_layout})
    public void onClick(View v)
    {
        Intent intent = null;
        switch (v.getId())
        {
            case R.id.nickname_layout:
                intent = new Intent(this, NicknameSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.weixin_account_layout:
                intent = new Intent(this, WeixinAccountSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.avatar_layout:
                String avatar = PreferenceUtils.getString(SettingActivity.this, PreferenceUtils.USER_AVATAR);
                intent = new Intent(this, AvatarPreviewActivity.class);
                // The avatar preview receives the stored avatar under the AVATAR extra key.
                intent.putExtra(AVATAR, avatar);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_setting;
	}

	@Override
	protected void afterLoadResource(Bundle savedInstanceState) {

	}

	@Override
	public void loadData() {
		updateView();
	}

    public void updateView()
    {
        // logined drives both the exit row's visibility and the account button's text and
        // background, so the two always agree.
        final boolean logined = PreferenceUtils.hasLoggedIn(this);
        int loginStatus = logined ? View.VISIBLE : View.GONE;
        String username = PreferenceUtils.getString(this,
        PreferenceUtils.NAME);
        String nickname = PreferenceUtils.getString2(this,
        PreferenceUtils.USER_NICK_NAME);
        String avatar = PreferenceUtils.getString(this,
        PreferenceUtils.USER_AVATAR);
        String weixinId = PreferenceUtils.getString(this,
        PreferenceUtils.WEIXIN_ID);
        // 我的头像
        SimpleDraweeView profilePictrueView = (SimpleDraweeView) findViewById(R.id.profile_img);
        // The stored avatar string is parsed as a Uri for the Fresco image view.
        profilePictrueView.setImageURI(Uri.parse(avatar));
        // 用户名/我的电话
        TextView phoneNumberText = (TextView) findViewById(R.id.username_text);
        phoneNumberText.setText(username);
        // 昵称
        TextView nicknameText = (TextView) findViewById(R.id.nickname_text);
        nicknameText.setText(nickname);
        // 微信号
        TextView weixinIdText = (TextView) findViewById(R.id.weixin_id_text);
        weixinIdText.setText(weixinId);
        View exitRegion = findViewById(R.id.exit_layout);
        exitRegion.setVisibility(loginStatus);

        TextView textView = (TextView) findViewById(R.id.bind_account_text);

        // Logged in shows the logout text on the cancel-style background; logged out shows the
        // login text.
        if (logined)
        {
            textView.setText(R.string.title_button_text_weixin_logout);
            textView.setBackgroundResource(R.drawable.cancel_logout_button_selector);
        }
        else
        {
            textView.setText(R.string.title_button_text_weixin_login);
            textView.setBackgroundResource(R.drawable.weixin_logout_button_selector);
        }
    }

    /**
     * Stores the given value in the static flag; NowAddressSubmitCallback passes true after an
     * identity submit.
     */
    public static void setNeedsLoginRefresh(boolean hasLoggedIn)
    {
        needsLoginRefresh = hasLoggedIn;
    }

    void wxLogout(String unionId)
    {
        // The indicator opened here is closed first thing by both callback and errorCallback.
        showLoading("请稍等，正在处理...");
        String serviceUrl = ServiceUrls.SERVICE_HOST+"/wemall/openapi/union/logout";
        RequestParams params=new RequestParams();
        params.addBodyParameter("unionid", unionId);
        new HttpUtil().executeRemoteTask(this, serviceUrl, params, callback, errorCallback);
    }

    ResultCallback callback = new ResultCallback()
    {
        @Override
        public void displayResult(int type, String data)
        {
            dismissLoading();
            // The reply is JSON with "state" and "message"; only a state equal to
            // MessageUtil.SUCCESS logs the user out locally.
            JSONObject result = JSONObject.parseObject(data);
            String state = result.getString("state");
            String message = result.getString("message");
            if (MessageUtil.SUCCESS.equals(state))
            {
                // Local login data is removed only after the server confirms the logout, and
                // before LoginActivity is started.
                clearLoginPreference();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            else
            {
                ToastUtils.showToast(getApplicationContext(), message);
            }
        }
    };

    ErrorMessageCallback errorCallback = new ErrorMessageCallback()
    {
        @Override
        public void showError(String desc)
        {
            dismissLoading();
            PromptDialog dialog = new PromptDialog(SettingActivity.this, "提示");
            dialog.show();
            dialog.setContent(desc);
        }
    };

    /**
     * Removes the role, name, uid and USER_PREFERENCES entries, then has LoginActivity clear its
     * own login-dependent data.
     */
    void clearLoginPreference()
    {
        PreferenceUtils.removeValueByKey(this, PreferenceUtils.ROLE);// 角色
        PreferenceUtils.removeValueByKey(this, PreferenceUtils.NAME);
        PreferenceUtils.removeValueByKey(this, PreferenceUtils.UID);
        PreferenceUtils.removeValueByKey(this, PreferenceUtils.USER_PREFERENCES);
        LoginActivity.clearDataDepLoggined();
    }

}
