/*
 * Signs in a user who has a card and a balance of 10.00, opens ChangeWalletActivity from the
 * wallet tab's change button and checks the four figures it shows. It then taps the screen's two
 * buttons and expects ChargeActivity and WithdrawsCashActivity to be started.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class ChangeWalletActivityTest {

    @Test
    public void theFundOverviewShowsBalanceIncomeAndRateAndLeadsToTopUpAndWithdraw() throws Exception {
        WalletSteps.userWithCard(BackEnd.start(), "13900030001", "10.00");
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.change_btn).performClick();

        final ChangeWalletActivity fund = Screens.next(ChangeWalletActivity.class);
        // The figures are read only once 10.00 appears, so the assertion never sees the screen
        // before its texts are filled.
        Screens.waitFor(() -> Screens.texts(fund.getWindow().getDecorView()).contains("10.00"));
        // subList(1, 5) skips the first text in view order and takes the next four: the 10.00 set
        // up above, two zero figures and 1.0520.
        assertEquals(Arrays.asList("10.00", "0.00", "0.00", "1.0520"),
                Screens.texts(fund.getWindow().getDecorView()).subList(1, 5));
        // Both buttons are tapped on the same fund screen, and each tap is checked by the next
        // screen it starts.
        fund.findViewById(R.id.in_btn).performClick();
        Screens.next(ChargeActivity.class);
        fund.findViewById(R.id.out_btn).performClick();
        Screens.next(WithdrawsCashActivity.class);
    }
}
