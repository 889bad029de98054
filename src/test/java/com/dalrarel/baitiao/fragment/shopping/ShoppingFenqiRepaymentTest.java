/*
 * Drives the mall instalment bills screen from the me tab through to payment. A user with a wallet
 * balance and a mall contract is added to the back end's wallet state, then the screen is opened
 * via ll_setting and payment_view. One test selects the current bill and pays it from the balance
 * with the trade password, then checks the paid period and the new balance. The other switches to
 * the overdue tab and pays by Alipay, which answers unpaid, so the period stays unpaid.
 */
package com.dalrarel.baitiao.fragment.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.activity.TradeInputPassActivity;
import com.dalrarel.baitiao.activity.WalletSteps;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.WalletState;

@RunWith(RobolectricTestRunner.class)
public class ShoppingFenqiRepaymentTest {

    /**
     * Milliseconds in one day, used to set a due date five days ahead or three days past.
     */
    private static final long DAY = 86400000L;
    private BackEnd backEnd;

    @Before
    public void start() {
        backEnd = BackEnd.start();
    }

    /** A user with mall instalments and a credit account; the "me" tab's 还款 row opens the bills. */
    private ShoppingFenqiRepayment open(State.User u) throws Exception {
        // The bills screen gets the customer key through preferences, built here from a fixed
        // prefix and the user's uid.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pkIndivcust", "8a8b00000000" + u.uid);
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.payment_view).performClick();
        final ShoppingFenqiRepayment bills = Screens.next(ShoppingFenqiRepayment.class);
        // The tests read totals and rows only after this wait, once both lists are visible.
        Screens.waitFor(() -> bills.rcvThis.getVisibility() == View.VISIBLE && bills.rcvBreak.getVisibility() == View.VISIBLE);
        return bills;
    }

    private static String text(ShoppingFenqiRepayment bills, int id) {
        return ((TextView) bills.findViewById(id)).getText().toString();
    }

    @Test
    public void theBilledInstalmentsPickedArePaidFromTheBalance() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900100001", "500.00");
        // A balance of 500.00 against three instalments of 99.50, the first due in five days.
        WalletState.Contract phone = WalletState.of(backEnd).addContract(u, "mall", "手机", "99.50", 3,
                System.currentTimeMillis() + 5 * DAY);
        ShoppingFenqiRepayment bills = open(u);
        // The current total is one instalment, 99.5, and tv_break_pay shows 199.0, which is 2 ×
        // 99.50.
        assertEquals(Arrays.asList("99.5", "199.0"), Arrays.asList(text(bills, R.id.tv_this_pay), text(bills, R.id.tv_break_pay)));
        assertTrue(Screens.texts(bills.rcvThis).containsAll(Arrays.asList("￥99.50", "手机", "第1期")));
        bills.findViewById(R.id.btn).performClick();
        // Paying with nothing selected only raises this toast; no payment screen opens yet.
        assertEquals("请选择还款商品！", ShadowToast.getTextOfLatestToast());
        bills.findViewById(R.id.cb_allselect_this).performClick();
        // Selecting all current bills sets the total to the single 99.50 instalment.
        assertEquals("￥99.50元", text(bills, R.id.tv_this_all_pay));
        shadowOf(Looper.getMainLooper()).idle(); // the button takes one tap a frame
        bills.findViewById(R.id.btn).performClick();

        PaymentActivity pay = Screens.next(PaymentActivity.class);
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("99.5", "还款金额(¥)")));
        // line3 is the payment row whose use draws on the wallet balance, as the final balance
        // check shows.
        pay.findViewById(R.id.line3).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        TradeInputPassActivity pad = Screens.next(TradeInputPassActivity.class);
        WalletSteps.enterPassword(pad, "123456");
        WalletSteps.waitForPrompt("还款成功");
        WalletSteps.prompt().findViewById(R.id.ok_btn).performClick();

        // Dismissing the success prompt finishes both the payment screen and the password screen.
        assertTrue(pay.isFinishing() && pad.isFinishing());
        assertTrue(phone.periods.get(0).paid);
        // 500.00 − 99.50 = 400.50, so only the selected instalment was charged.
        assertEquals("400.50", WalletState.of(backEnd).wallet(u).balance.toPlainString());
    }

    @Test
    public void theOverdueTabShowsTheDaysLateAndAnUnpaidAlipayRepaymentLeavesTheBill() throws Exception {
        State.User u = WalletSteps.userWithCard(backEnd, "13900100002", "0.00");
        // A zero balance and two instalments of 200.00, the first due three days ago, so it is
        // overdue.
        WalletState.Contract late = WalletState.of(backEnd).addContract(u, "mall", "电脑", "200.00", 2,
                System.currentTimeMillis() - 3 * DAY);
        ShoppingFenqiRepayment bills = open(u);
        bills.findViewById(R.id.rl_break_button).performClick();
        // Switching to the overdue tab hides the current-bill panel.
        assertEquals(View.INVISIBLE, bills.rlThis.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The overdue row shows ￥200.30 for a 200.00 instalment, together with the days late.
        assertTrue(Screens.texts(bills.rcvBreak).containsAll(Arrays.asList("￥200.30", "电脑", "逾期3天")));
        RecyclerView list = bills.rcvBreak;
        // Ticking the first row's checkbox sets the overdue total to that row's amount.
        list.getChildAt(0).findViewById(R.id.cb_select_this).performClick();
        assertEquals("￥200.30元", text(bills, R.id.tv_break_all_pay));
        bills.findViewById(R.id.btn_break).performClick();

        // paid through Alipay, whose stand-in answers unpaid: the bill stays due
        PaymentActivity pay = Screens.next(PaymentActivity.class);
        // line2 picks Alipay, unlike line3 in the balance test.
        pay.findViewById(R.id.line2).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay amount is sent as 200.3, without the trailing zero the screen shows.
        assertEquals("200.3", backEnd.last("pay-alipay-AliRefundSign").p("total_amount"));
        assertFalse(late.periods.get(0).paid);
    }
}
