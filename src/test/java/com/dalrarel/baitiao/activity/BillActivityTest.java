/*
 * Robolectric tests of the wallet's bill history, opened with bill_btn on the wallet tab. With a
 * bound card and two recorded movements, the list shows the current month's row and then the
 * records, newest first, and the request asks for 30 per page. Without a card a prompt appears,
 * and its button opens the real-name form.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.entity.BillEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.BackEnd;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    @Test
    public void theHistoryShowsTheMonthAndItsRecordsNewestFirst() throws Exception {
        WalletState.Wallet w = WalletState.of(backEnd).wallet(WalletSteps.userWithCard(backEnd, "13900060001", "48.00"));
        w.record("充值", new BigDecimal("100.00"));
        w.record("提现", new BigDecimal("-50.00"));
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.bill_btn).performClick();

        final BillActivity bill = Screens.next(BillActivity.class);
        final ListView list = (ListView) bill.findViewById(R.id.bill_listview);
        // Three rows: one month header, then the two records.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        // Both records were made now, so the header is the current month formatted as "yyyy年MM月".
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), ((BillEntity) list.getAdapter().getItem(0)).getMonth());
        BillEntity newest = (BillEntity) list.getAdapter().getItem(1);
        // The withdrawal was recorded second, so it comes first; its amount keeps the minus sign,
        // while the top-up shows a plus.
        assertEquals("提现 -50.00", newest.getBehavior() + " " + newest.getAmount());
        assertEquals("+100.00", ((BillEntity) list.getAdapter().getItem(2)).getAmount());
        assertEquals("30", backEnd.last("api-wallet-queryaccountdetails").p("perpage"));
    }

    @Test
    public void withoutACardTheHistoryOffersToBindOne() throws Exception {
        // signIn alone gives a user with no card, unlike WalletSteps.userWithCard.
        Screens.signIn(backEnd, "13900060002");
        ShoppingMainActivity main = WalletSteps.walletTab();
        main.findViewById(R.id.bill_btn).performClick();
        Screens.next(BillActivity.class);

        WalletSteps.waitForPrompt("还未绑卡，无账户信息");
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();
        Screens.next(CertificationActivity.class);
    }
}
