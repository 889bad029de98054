/*
 * Gives a user a card and an 88.00 balance, opens the wallet from the main screen's settings row,
 * and checks that the balance and the low-balance notice are shown.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void theMeTabsWalletRowShowsTheBalance() throws Exception {
        WalletSteps.userWithCard(BackEnd.start(), "13900020001", "88.00");
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting).performClick();
        // Lets the settings click finish before the wallet row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.wallet_view).performClick();

        final MyWalletActivity wallet = Screens.next(MyWalletActivity.class);
        // The balance arrives from the back end, so the test waits for it before reading the other
        // texts.
        Screens.waitFor(() -> Screens.texts(wallet.getWindow().getDecorView()).contains("¥88.00"));
        assertTrue(Screens.texts(wallet.getWindow().getDecorView()).containsAll(
                Arrays.asList("钱包", "余额不足100元，暂无收益")));
    }
}
