package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class FenqiActivityTest {

    /**
     * Milliseconds in one day, used to set due dates a number of days before or after now.
     */
    private static final long DAY = 86400000L;
    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    /** Wallet tab, the instalment button. The test destroys the screen, as the user's back key does. */
    private static ActivityController<FenqiActivity> open() throws Exception {
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.setting_btn).performClick();
        return WalletSteps.nextController(FenqiActivity.class);
    }

    @Test
    public void theInstalmentDueIsRepaidFromTheBalance() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900090001", "500.00");
        long due = System.currentTimeMillis() + 5 * DAY;
        // A 150.00 instalment over 3 periods: the screen is expected to show 150.00 due now and 3
        // × 150.00 = 450.00 in all, with the due date as month and day.
        WalletState.of(backEnd).addContract(u, "tour", "三亚五日游", "150.00", 3, due);
        ActivityController<FenqiActivity> screen = open();
        final FenqiActivity fenqi = screen.get();
        Screens.waitFor(() -> Screens.texts(fenqi.getWindow().getDecorView()).containsAll(
                Arrays.asList("150.00", "450.00", new SimpleDateFormat("MM月dd日").format(due))));
        fenqi.findViewById(R.id.btn).performClick();

        PaymentActivity pay = Screens.next(PaymentActivity.class);
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("150.00", "还款金额(¥)")));
        pay.findViewById(R.id.line3).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        TradeInputPassActivity pad = Screens.next(TradeInputPassActivity.class);
        // Enters the six-digit trade password on the pad that the pay button opened.
        WalletSteps.enterPassword(pad, "123456");
        WalletSteps.waitForPrompt("还款成功");
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();

        // Repaying 150.00 from a 500.00 balance leaves 350.00, and the outstanding total drops
        // from 450.00 to 300.00.
        assertEquals("350.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
        Screens.waitFor(() -> Screens.texts(fenqi.getWindow().getDecorView()).contains("300.00"));
        assertTrue(pay.isFinishing() && pad.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void noDebtAndAnOverdueInstalmentShowTheirOwnLines() throws Exception {
        // This user is signed in with no contract, so the screen shows its no-debt lines.
        Screens.signIn(backEnd, "13900090002");
        ActivityController<FenqiActivity> screen = open();
        final FenqiActivity clear = screen.get();
        Screens.waitFor(() -> Screens.texts(clear.getWindow().getDecorView()).containsAll(
                Arrays.asList("无债一身轻", "已完成本月还款计划")));
        screen.pause().stop().destroy();

        State.User late = WalletSteps.userWithCard(backEnd, "13900090003", "0.00");
        // Due three days ago, with 100.00 per period over 2 periods.
        WalletState.of(backEnd).addContract(late, "tour", "丽江四日游", "100.00", 2, System.currentTimeMillis() - 3 * DAY);
        screen = open();
        final FenqiActivity overdue = screen.get();
        // The 0.15 penalty is added to the 100.00 instalment, which gives the 100.15 checked next.
        Screens.waitFor(() -> Screens.texts(overdue.getWindow().getDecorView()).contains("逾期还款罚息0.15元"));
        assertTrue(Screens.texts(overdue.getWindow().getDecorView()).contains("100.15"));
        screen.pause().stop().destroy();
    }
}
