/*
 * Tests cash withdrawal from the wallet tab. Each test gives a user a bound card, trade password
 * and balance through WalletSteps.userWithCard and opens 提现. The withdraw helper types an amount,
 * passes the 2.00 fee notice and reaches the password pad. The first test withdraws 50 from 100.00
 * and checks success and the 48.00 left on both sides. The second is refused over the balance,
 * then for a wrong password, then because 51.00 covers 50 but not the fee.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class WithdrawsCashActivityTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    /** Wallet tab, 提现, the amount, then the fee notice's 我要提现: the trade password pad. */
    private static TradeInputPassActivity withdraw(WithdrawsCashActivity cash, String amount) throws Exception {
        // The fee notice must show before the pad. Its cancel_btn is the button that goes on to
        // the pad.
        WalletSteps.type(cash, R.id.withdraws_cash_amount, amount);
        cash.findViewById(R.id.withdraws_btn).performClick();
        assertEquals("亲，每笔提现第三方支付公司需从余额中扣取2.00元的手续费！", WalletSteps.promptText());
        WalletSteps.prompt().findViewById(R.id.cancel_btn).performClick();
        return Screens.next(TradeInputPassActivity.class);
    }

    private static WithdrawsCashActivity open() throws Exception {
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.tixian).performClick();
        return Screens.next(WithdrawsCashActivity.class);
    }

    @Test
    public void aWithdrawalWithTheTradePasswordTakesTheAmountAndTheFee() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900050001", "100.00");
        WithdrawsCashActivity cash = open();
        // The hint shows the balance userWithCard stored.
        assertEquals("可提现额度100.00元", ((EditText) cash.findViewById(R.id.withdraws_cash_amount)).getHint().toString());
        TradeInputPassActivity pad = withdraw(cash, "50");
        assertTrue(Screens.texts(pad.getWindow().getDecorView()).contains("¥50"));
        WalletSteps.enterPassword(pad, "123456");

        final WithdrawsSuccessActivity done = Screens.next(WithdrawsSuccessActivity.class);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("¥50", "招商银行(尾号6789)")));
        // Success finishes both the amount screen and the pad.
        assertTrue(cash.isFinishing() && pad.isFinishing());
        // 100.00 − 50 − 2.00 fee = 48.00 on the BackEnd. The stored preference follows later,
        // hence the wait below.
        assertEquals("48.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
        Screens.waitFor(() -> "48.00".equals(PreferenceUtils.getString2(done, "balance")));
    }

    @Test
    public void aWithdrawalOverTheBalanceOrWithAWrongPasswordIsRefused() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900050002", "51.00");
        WithdrawsCashActivity cash = open();
        // 60 exceeds the 51.00 balance, so it is refused before any fee notice.
        WalletSteps.type(cash, R.id.withdraws_cash_amount, "60");
        cash.findViewById(R.id.withdraws_btn).performClick();
        assertEquals("提现金额大于余额", WalletSteps.promptText());

        TradeInputPassActivity pad = withdraw(cash, "50");
        WalletSteps.enterPassword(pad, "111111");
        WalletSteps.waitForPrompt("支付密码错误，请重试");
        // Closing the error prompt leaves the pad open for another try.
        WalletSteps.prompt().findViewById(R.id.cancel_btn).performClick();
        Thread.sleep(1100); // the pad takes one password a second
        WalletSteps.enterPassword(pad, "123456");
        // the balance covers the amount but not the fee as well
        WalletSteps.waitForPrompt("余额不足，每笔提现需从余额中扣取2.00元手续费");
        // ok_btn closes the pad. The balance stays 51.00, since 50 + 2.00 = 52.00 is more than it
        // holds.
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();
        assertTrue(pad.isFinishing());
        assertEquals("51.00", WalletState.of(backEnd).wallet(u).balance.toPlainString());
    }
}
