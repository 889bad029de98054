/*
 * Robolectric tests for resetting a forgotten login password. ResetPassActivity takes the phone
 * and the new password. ValidPhoneActivity then sends an SMS code of type "2" and submits it, and
 * success returns to LoginActivity with the phone number filled in. Failures from the back end,
 * such as an unknown number or a wrong code, appear as a prompt carrying the server's text. A
 * failed reset leaves the stored password unchanged.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class ResetPassActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheLoginOffersTheNumber() throws Exception {
        // The user is kept so its password field can be read after the reset.
        State.User user = backEnd.state.register("13900000431", "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pass_btn).performClick();
        ResetPassActivity reset = Screens.next(ResetPassActivity.class);
        AccountSteps.type(reset, R.id.phone, "13900000431");
        AccountSteps.type(reset, R.id.password, "newpass2");
        reset.findViewById(R.id.next_btn).performClick();

        ValidPhoneActivity check = Screens.next(ValidPhoneActivity.class);
        Screens.waitFor(() -> backEnd.state.smsCodes.containsKey("13900000431"));
        assertEquals("2", backEnd.last("api-sms-send").p("type"));
        AccountSteps.type(check, R.id.vaild_code, backEnd.state.smsCodes.get("13900000431"));
        check.findViewById(R.id.register_submit_btn).performClick();

        LoginActivity again = Screens.next(LoginActivity.class);
        assertEquals("13900000431", ((EditText) again.findViewById(R.id.username)).getText().toString());
        // The reset screen is finished so that going back does not land on it again.
        assertTrue(reset.isFinishing());
        assertEquals("newpass2", user.password);
    }

    @Test
    public void anUnknownNumberOrAWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        AccountSteps.type(reset, R.id.phone, "13900000432");
        reset.findViewById(R.id.next_btn).performClick();
        // A phone number alone is refused; the new password is checked before the flow moves on.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(reset, R.id.password, "newpass2");
        reset.findViewById(R.id.next_btn).performClick();
        // An unknown number still reaches the code screen; the refusal arrives there as a dialog
        // with the server's message.
        Screens.next(ValidPhoneActivity.class);
        Screens.waitFor(() -> AccountSteps.prompt() != null);
        assertTrue(Screens.texts(AccountSteps.prompt().getWindow().getDecorView()).contains("该号码未注册"));

        State.User user = backEnd.state.register("13900000433", "oldpass1");
        // Issues a real code for this number, so the later refusal can only come from the wrong
        // code typed.
        backEnd.state.sendSms("13900000433");
        // Starts the code screen directly with the phone and new password as extras, skipping the
        // reset screen.
        android.content.Intent intent = new android.content.Intent()
                .putExtra("phone", "13900000433").putExtra("pass", "newpass2");
        ValidPhoneActivity check = Robolectric.buildActivity(ValidPhoneActivity.class, intent).setup().get();
        check.findViewById(R.id.register_submit_btn).performClick();
        // Runs the pending main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        AccountSteps.type(check, R.id.vaild_code, "000000");
        check.findViewById(R.id.register_submit_btn).performClick();
        Screens.waitFor(() -> AccountSteps.prompt() != null
                && Screens.texts(AccountSteps.prompt().getWindow().getDecorView()).contains("验证码错误"));
        // The wrong code must leave the old password in place.
        assertEquals("oldpass1", user.password);
    }
}
