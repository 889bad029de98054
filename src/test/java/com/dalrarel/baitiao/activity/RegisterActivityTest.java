/*
 * Robolectric tests for signing up with a phone number, a password and an SMS code, run against
 * the back end that AccountSteps.start() gives each test. askCode types the number and taps "get
 * code". A confirm dialog appears, and only after its OK does the back end hold a code in
 * smsCodes, which the tests read back as a user would read the SMS. A successful sign-up leads on
 * to ImproveInfoActivity and stores the token and stamp in preferences. Each refusal is shown as a
 * toast, and a refused sign-up creates no user.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    /** Types the number, asks for a code and confirms the number in the dialog. */
    private Dialog askCode(RegisterActivity register, String phone) throws Exception {
        AccountSteps.type(register, R.id.phone, phone);
        register.findViewById(R.id.get_code).performClick();
        // The dialog appears only after the number has been checked, so this waits instead of
        // reading it at once.
        Screens.waitFor(() -> AccountSteps.prompt() != null);
        return AccountSteps.prompt();
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndGoesOnToTheProfile() throws Exception {
        AccountSteps.meTab().findViewById(R.id.btn_register).performClick();
        RegisterActivity register = Screens.next(RegisterActivity.class);

        Dialog dialog = askCode(register, "13900000411");
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("我们将发送验证码到:13900000411"));
        dialog.findViewById(R.id.ok_btn).performClick();
        // The code is issued only after the dialog's OK sends the request, so the test waits for
        // it to show up in smsCodes.
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000411"));
        Button getCode = (Button) register.findViewById(R.id.get_code);
        // Once the code is sent, the button is disabled and starts a countdown at 60s.
        assertFalse(getCode.isEnabled());
        assertEquals("验证:60s", getCode.getText().toString());

        AccountSteps.type(register, R.id.password, "secret88");
        AccountSteps.type(register, R.id.vaild_code, backEnd.state.smsCodes.get("13900000411"));
        register.findViewById(R.id.register_submit_btn).performClick();
        Screens.next(ImproveInfoActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The token kept in preferences must be the one the back end issued for this number.
        assertEquals(backEnd.state.users.get("13900000411").token, PreferenceUtils.getString2(register, "token"));
        assertTrue(PreferenceUtils.getString2(register, "stamp").length() > 0);
        assertEquals("secret88", backEnd.state.users.get("13900000411").password);
    }

    @Test
    public void aTakenNumberAWrongCodeAndEmptyFieldsAreRefused() throws Exception {
        // Registers the number beforehand so the availability check refuses it.
        backEnd.state.register("13900000412", "secret88");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.get_code).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits, which is too short to pass the phone format check.
        AccountSteps.type(register, R.id.phone, "1390000");
        register.findViewById(R.id.get_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(register, R.id.phone, "13900000412");
        register.findViewById(R.id.get_code).performClick();
        // The empty and malformed checks are answered at once, but a taken number needs the back
        // end, hence the wait.
        Screens.waitFor(() -> "该号码已被注册".equals(ShadowToast.getTextOfLatestToast()));

        askCode(register, "13900000413").findViewById(R.id.ok_btn).performClick();
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000413"));
        // The submit checks run in a fixed order: password first, then code, and only then the
        // back end's code check.
        register.findViewById(R.id.register_submit_btn).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(register, R.id.password, "secret88");
        register.findViewById(R.id.register_submit_btn).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The back end rejects this code, so the attempt must leave no user behind.
        AccountSteps.type(register, R.id.vaild_code, "000000");
        register.findViewById(R.id.register_submit_btn).performClick();
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backEnd.state.users.containsKey("13900000413"));
    }
}
