/*
 * Exercises the top-up flow. The main screen's fifth tab and its charge button open
 * ChargeActivity, an amount leads on to ChargeAdvanceActivity, and there get_code must come back
 * with a ticket before a code is entered. One test follows the correct code through to the wallet
 * in BackEnd, the stored preference and the main screen's balance. The other checks the refusals
 * for a missing amount, a code typed before one was requested and a wrong code.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    private static ChargeActivity openTopUp(ShoppingMainActivity main) throws Exception {
        main.findViewById(R.id.tab_fifth).performClick();
        // Idles the main looper so the work posted by the tab switch runs before charge_btn is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.charge_btn).performClick();
        return Screens.next(ChargeActivity.class);
    }

    @Test
    public void aTopUpConfirmedWithTheSmsCodeRaisesTheBalance() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900040001", "0.00");
        // The controller is kept, not just the activity, so the test can later pause and resume
        // the main screen to make it show the new balance.
        ActivityController<ShoppingMainActivity> main = Robolectric.buildActivity(ShoppingMainActivity.class).setup();
        ChargeActivity charge = openTopUp(main.get());
        assertTrue(Screens.texts(charge.getWindow().getDecorView()).containsAll(Arrays.asList("招商银行(尾号6789)", "0.00")));
        WalletSteps.type(charge, R.id.charge_amount, "100");
        charge.findViewById(R.id.charge_btn).performClick();

        final ChargeAdvanceActivity confirm = Screens.next(ChargeAdvanceActivity.class);
        // The confirm screen shows the signed-in phone 13900040001 with its middle digits masked,
        // as 139****0001.
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("139****0001"));
        confirm.findViewById(R.id.get_code).performClick();
        // Waiting for the ticket makes sure the code request has been answered before the recorded
        // deposit call and the sent code are read.
        Screens.waitFor(() -> confirm.ticket != null);
        assertEquals("100", backEnd.last("api-wallet-deposit").p("amount"));
        // The code is taken from the codes BackEnd sent, looked up by phone number, so the test
        // types what the user would receive.
        WalletSteps.type(confirm, R.id.vaild_edittext, backEnd.state.smsCodes.get("13900040001"));
        confirm.findViewById(R.id.next_btn).performClick();
        WalletSteps.waitForPrompt("充值成功");
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();

        // Success closes both screens of the flow, the confirm screen and the amount screen.
        assertTrue(confirm.isFinishing() && charge.isFinishing());
        assertEquals("100.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
        // The app also stores the new balance in preferences under "balance", with the same two
        // decimals as the wallet.
        assertEquals("100.00", PreferenceUtils.getString2(confirm, "balance"));
        // Pausing and resuming the main screen makes it show the new balance as ¥100.00.
        main.pause().resume();
        Screens.waitFor(() -> Screens.texts(main.get().getWindow().getDecorView()).contains("¥100.00"));
    }

    @Test
    public void aTopUpNeedsAnAmountAndTheCodeThatWasSent() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900040002", "0.00");
        ChargeActivity charge = openTopUp(Robolectric.buildActivity(ShoppingMainActivity.class).setup().get());
        charge.findViewById(R.id.charge_btn).performClick();
        // An empty amount is refused by a toast, before any screen is started.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        WalletSteps.type(charge, R.id.charge_amount, "50");
        charge.findViewById(R.id.charge_btn).performClick();

        final ChargeAdvanceActivity confirm = Screens.next(ChargeAdvanceActivity.class);
        WalletSteps.type(confirm, R.id.vaild_edittext, "123456");
        confirm.findViewById(R.id.next_btn).performClick();
        // A code typed before get_code was tapped is refused, whatever its digits.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.get_code).performClick();
        Screens.waitFor(() -> confirm.ticket != null);
        // Picks whichever of the two codes differs from the one actually sent, so the wrong-code
        // path is taken whatever code BackEnd chose.
        String wrong = "123456".equals(backEnd.state.smsCodes.get("13900040002")) ? "654321" : "123456";
        WalletSteps.type(confirm, R.id.vaild_edittext, wrong);
        confirm.findViewById(R.id.next_btn).performClick();
        WalletSteps.waitForPrompt("验证码错误");
        // A rejected code leaves the wallet at its starting 0.00.
        assertEquals("0.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
    }
}
