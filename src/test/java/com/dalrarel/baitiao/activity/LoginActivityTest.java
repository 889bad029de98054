/*
 * Covers logging in with a phone and password. openFromMeTab opens the logged-out me tab and
 * presses its login button. The success test registers a user whose two certifications are marked
 * done, logs in, and checks the stored token, user name and credit limits, along with the calls
 * made to the login and risk services. The failure test checks the toast for each empty field,
 * then the prompt for a wrong password, with no token stored and no screen started.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    /** The main screen's "me" tab, logged out, and its login button pressed. */
    static LoginActivity openFromMeTab() throws Exception {
        AccountSteps.meTab().findViewById(R.id.btn_login).performClick();
        return Screens.next(LoginActivity.class);
    }

    @Test
    public void aRegisteredUserLogsInWithPhoneAndPasswordAndReachesTheMainScreen() throws Exception {
        State.User user = backEnd.state.register("13900000401", "secret88");
        standin.CreditState.Customer customer = standin.CreditState.of(backEnd).customerOf(user.uid);
        // Both certifications are marked done before login; the credit limits asserted below are
        // the ones worked out for this customer.
        customer.certified.put("实名认证", 1);
        customer.certified.put("身份认证", 1);
        LoginActivity login = openFromMeTab();
        AccountSteps.type(login, R.id.username, "13900000401");
        AccountSteps.type(login, R.id.password, "secret88");
        login.findViewById(R.id.login_btn).performClick();

        // Login succeeds only if the main screen starts and the login screen finishes.
        Screens.next(ShoppingMainActivity.class);
        assertTrue(login.isFinishing());
        // The token saved must be the one the back end issued when the user registered.
        assertEquals(user.token, PreferenceUtils.getString2(login, "token"));
        assertEquals("13900000401", PreferenceUtils.getString2(login, "username"));
        // the credit limits the lender works out for the customer, which the tour instalments check
        assertEquals("2000.00", PreferenceUtils.getString2(login, "mf_maxbalance"));
        assertEquals("2000.00", PreferenceUtils.getString2(login, "mf_balance"));
        BackEnd.Call call = backEnd.last("api-login-dorun");
        assertEquals("secret88", call.p("password"));
        // the password goes to the production server only over https
        assertTrue(call.tls);
        assertEquals("13900000401", backEnd.last("/riskService").p("account_login"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefusedWithItsMessage() throws Exception {
        backEnd.state.register("13900000402", "secret88");
        // Built directly rather than from the me tab, so no main screen exists that could count as
        // a started activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the phone check comes first; once the phone is filled, the
        // password message follows.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(login, R.id.username, "13900000402");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        AccountSteps.type(login, R.id.password, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        Screens.waitFor(() -> AccountSteps.prompt() != null);
        assertTrue(Screens.texts(AccountSteps.prompt().getWindow().getDecorView()).contains("用户名或密码错误"));
        // A refused login leaves the token preference as "".
        assertEquals("", PreferenceUtils.getString2(login, "token"));
        // Nothing may have been started on the application, so the user stays on the login screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
