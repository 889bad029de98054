/*
 * Checks the wallet tab of the main screen. It loads the balance and yesterday's income from the
 * BackEnd and keeps the balance in preferences. Its withdraw, top-up and card buttons send a user
 * to the first wallet step he lacks, in the same order that AppUtils.checkWalletStatus checks.
 * WalletSteps builds the user and opens the tab.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.activity.WalletSteps;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class MyWalletFragmentTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    @Test
    public void theWalletTabShowsTheBalanceAndKeepsIt() throws Exception {
        // the fund pays 1.0520 a day on 10000 yuan
        State.User u = WalletSteps.userWithCard(backEnd, "13900010001", "20000.50");
        // Clearing the saved balance first means the "20000.50" read back later can only have been
        // written by the tab.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "balance", "");
        final ShoppingMainActivity main = WalletSteps.walletTab();
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("¥20000.50"));

        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        // At 1.0520 a day per 10000, 20000.50 / 10000 × 1.0520 = 2.10405, shown as 2.10 in both
        // the figure and the income line.
        assertTrue(texts.containsAll(Arrays.asList("¥2.10", "余额昨日收益:¥2.10", "分期")));
        assertEquals("20000.50", PreferenceUtils.getString2(main, "balance"));
        // The wallet request carries the uid of the user made with the card.
        assertEquals(u.uid, backEnd.last("api-wallet-index").p("uid"));
    }

    /** Withdraw, top up and the card open only for a user with a card and a trade password; the
     *  others are sent to the step they lack. */
    @Test
    public void theGatedButtonsSendAUserToTheStepHeLacks() throws Exception {
        // The fresh user has no card and no saved wallet_status, so each gated button is expected
        // to stop at a step.
        Screens.signIn(backEnd, "13900010002");
        Context app = RuntimeEnvironment.getApplication();
        final ShoppingMainActivity main = WalletSteps.walletTab();
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("余额不足100元，暂无收益"));

        main.findViewById(R.id.tixian).performClick();
        assertEquals("com.dalrarel.baitiao.activity.CertificationActivity", started());
        // Raising wallet_status between taps moves the gate one step: 1 leads to the card and 2 to
        // the pay password.
        PreferenceUtils.putString(app, "wallet_status", "1");
        main.findViewById(R.id.charge_btn).performClick();
        assertEquals("com.dalrarel.baitiao.activity.BindBankCardActivity", started());
        PreferenceUtils.putString(app, "wallet_status", "2");
        main.findViewById(R.id.card_btn).performClick();
        assertEquals("com.dalrarel.baitiao.activity.SetPasswordActivity", started());
    }

    /**
     * Pops the next intent recorded on the application's shadow, so each call consumes one started
     * screen.
     */
    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
