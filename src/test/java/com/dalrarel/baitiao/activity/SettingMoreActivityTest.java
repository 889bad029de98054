/*
 * Drives the settings screen: a signed-in user opens it from the me tab, visits the about and
 * feedback screens and logs out, and a second test builds it with nobody signed in. Each test
 * starts with a fresh BackEnd from AccountSteps.start, and that back end's AccountState holds the
 * feedback that was sent. Clicks go through tap, which drains the main looper so that the screen
 * or dialog a click opens exists before the next check.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountState;
import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class SettingMoreActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    /**
     * Idles the main Looper after the click so that posted work, such as starting the next
     * activity or showing a dialog, has run before tap returns.
     */
    private static void tap(SettingMoreActivity more, int id) {
        more.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackAndAboutOpenAndLoggingOutClearsTheLogin() throws Exception {
        State.User user = Screens.signIn(backEnd, "13900000461");
        com.dalrarel.baitiao.ShoppingMainActivity main = AccountSteps.meTab();
        main.findViewById(R.id.shopping_setting).performClick();
        SettingMoreActivity more = Screens.next(SettingMoreActivity.class);

        tap(more, R.id.ll_about);
        AboutDarlingThePurse about = Screens.next(AboutDarlingThePurse.class);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).get(0).length() > 0);

        tap(more, R.id.ll_feedback);
        SuggestActivity suggest = Screens.next(SuggestActivity.class);
        // Submitting while the content is still empty must be refused with a toast.
        suggest.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(suggest, R.id.suggest_content, "希望增加夜间模式");
        suggest.findViewById(R.id.submit_btn).performClick();
        Screens.waitFor(suggest::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Stored feedback is the sender's uid, a colon and a space, then the text.
        assertTrue(AccountState.of(backEnd).feedback.contains(user.uid + ": 希望增加夜间模式"));

        tap(more, R.id.loggout_btn);
        assertTrue(AccountSteps.promptTexts().contains("确定退出应用？"));
        AccountSteps.prompt().findViewById(R.id.ok_btn).performClick();
        Screens.next(LoginActivity.class);
        assertEquals("", PreferenceUtils.getString2(more, "token"));
        // isFirstIn is read with a default of true, so reading false shows that logout wrote it.
        assertFalse(PreferenceUtils.getBooleanWithDefault(more, "isFirstIn", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoggedOutUserHasNoLogoutAndIsAskedToLogInForFeedback() throws Exception {
        // Built without signIn, so there is no token: the logout button is invisible and feedback
        // shows a login prompt instead of starting any activity.
        SettingMoreActivity more = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        assertEquals(View.INVISIBLE, more.findViewById(R.id.loggout_btn).getVisibility());
        tap(more, R.id.ll_feedback);
        assertTrue(AccountSteps.promptTexts().contains("您还未登录，去登录？"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
