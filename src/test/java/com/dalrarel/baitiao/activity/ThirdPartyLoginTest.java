/*
 * Signs in through QQ, Weibo and WeChat from LoginActivity, with each SDK's answer set up front
 * through static setters: Tencent.setAnswer, SsoHandler.setAnswer, and WXAPIFactory's installed
 * flag and auth code. A first sign-in uploads the profile to api-login-thirdparty, with type 1 for
 * QQ, 2 for Weibo and 3 for WeChat, and leads to ValidPhoneActivity to bind a phone. In the Weibo
 * test, a user whose account already has a mobile goes straight to ShoppingMainActivity. The
 * @After clears the setters, because static values would carry into the next test.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    @After
    public void cancelSignIns() {
        Tencent.setAnswer(null);
        SsoHandler.setAnswer(null);
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setAuthCode(null);
    }

    @Test
    public void aNewQqUserSignsInAndBindsAPhoneBeforeReachingTheMainScreen() throws Exception {
        // The QQ answer carries the token, the openid and the profile fields, and the test later
        // expects figureurl_qq_2 to become the avatar.
        JSONObject qq = new JSONObject().put("access_token", "qqtoken").put("expires_in", "7776000")
                .put("openid", "QQOPENID41").put("nickname", "小白").put("gender", "男").put("figureurl", "f0")
                .put("figureurl_1", "f1").put("figureurl_qq_1", "q1").put("figureurl_qq_2", "q2");
        Tencent.setAnswer(qq);
        LoginActivity login = LoginActivityTest.openFromMeTab();
        login.findViewById(R.id.qq_login).performClick();

        ValidPhoneActivity bind = Screens.next(ValidPhoneActivity.class);
        assertEquals("1", backEnd.last("api-login-thirdparty").p("type"));
        // The token stored after the QQ step already belongs to a server user, found through
        // byToken, before any phone is bound.
        State.User user = backEnd.state.byToken(PreferenceUtils.getString2(bind, "token"));
        assertEquals("小白", user.nickname);
        assertEquals("q2", user.avatar);
        assertTrue(Screens.texts(bind.getWindow().getDecorView()).contains("绑定手机号码"));

        AccountSteps.type(bind, R.id.phone, "13900000421");
        bind.findViewById(R.id.get_code).performClick();
        // Asking for a code first shows a prompt, and its ok_btn must be pressed before the code
        // is sent.
        Screens.waitFor(() -> AccountSteps.prompt() != null);
        AccountSteps.prompt().findViewById(R.id.ok_btn).performClick();
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000421"));
        // The code typed is read from the back end's smsCodes map for that phone.
        AccountSteps.type(bind, R.id.vaild_code, backEnd.state.smsCodes.get("13900000421"));
        bind.findViewById(R.id.register_submit_btn).performClick();

        Screens.next(ShoppingMainActivity.class);
        assertEquals("13900000421", PreferenceUtils.getString2(bind, "username"));
        assertEquals("1", PreferenceUtils.getString2(bind, "is_mobile"));
        // Binding files the same user under the bound phone, so the users entry keyed by
        // 13900000421 is the QQ user.
        assertEquals(user, backEnd.state.users.get("13900000421"));
    }

    @Test
    public void aWeiboUserWithABoundPhoneGoesStraightToTheMainScreen() throws Exception {
        Bundle weibo = new Bundle();
        weibo.putString("uid", "5500421");
        weibo.putString("access_token", "wbtoken");
        weibo.putString("expires_in", "3600");
        SsoHandler.setAnswer(weibo);
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.findViewById(R.id.weibo_login).performClick();
        Screens.next(ValidPhoneActivity.class);
        State.User user = backEnd.state.byToken(PreferenceUtils.getString2(first, "token"));
        // The new Weibo user is named 微博用户 followed by the uid from the answer.
        assertEquals("微博用户5500421", user.nickname);
        // Puts a mobile on the server user directly, so the second Weibo sign-in finds the phone
        // bound and skips ValidPhoneActivity.
        user.values.put("mobile", "13900000422");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.weibo_login).performClick();
        Screens.next(ShoppingMainActivity.class);
        // The second sign-in stores that same user's token.
        assertEquals(user.token, PreferenceUtils.getString2(again, "token"));
        assertEquals("2", backEnd.last("api-login-thirdparty").p("type"));
    }

    @Test
    public void aWechatSignInUploadsTheProfileWechatGives() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.weixin_login).performClick();
        // With the installed flag at its reset value of false, the WeChat sign-in stops at a
        // toast.
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setAuthCode("wxcode421");
        login.findViewById(R.id.weixin_login).performClick();
        Screens.next(WXEntryActivity.class);
        Screens.next(ValidPhoneActivity.class);
        // WeChat's code is exchanged at /sns/oauth2/access_token, and the openid from
        // /sns/userinfo is the one that gets uploaded.
        assertEquals("wxcode421", backEnd.last("/sns/oauth2/access_token").p("code"));
        BackEnd.Call upload = backEnd.last("api-login-thirdparty");
        assertEquals("3", upload.p("type"));
        assertEquals(backEnd.last("/sns/userinfo").p("openid"), upload.p("openid"));
        assertTrue(upload.p("nickname").startsWith("微信用户"));
    }

    @Test
    public void aUserWhoCancelsStaysOnTheLoginScreen() throws Exception {
        // Counts back-end calls before anything is tapped, because the cancelled QQ, Weibo and
        // WeChat sign-ins must add none.
        int calls = backEnd.calls.size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq_login).performClick();
        login.findViewById(R.id.weibo_login).performClick();
        Screens.waitFor(() -> "取消授权".equals(ShadowToast.getTextOfLatestToast()));
        WXAPIFactory.setWXAppInstalled(true);
        login.findViewById(R.id.weixin_login).performClick();
        // With WeChat installed but no auth code set, WXEntryActivity opens and is already
        // finishing.
        assertTrue(Screens.next(WXEntryActivity.class).isFinishing());
        assertEquals(calls, backEnd.calls.size());
        assertFalse(login.isFinishing());
    }
}
