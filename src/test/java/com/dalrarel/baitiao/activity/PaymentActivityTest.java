/*
 * Tests paying a mall order from its row in my orders. Before each test, a new phone is signed in,
 * a home address is filled and one order for goods 102 is placed. openPayment then goes from the
 * me tab to my orders and presses the row's pay button. The PayTask result status is static: tests
 * set it before paying, and @After puts back 6001 so one result does not reach the next test.
 * fundWallet and payFromBalance seed a wallet and pay from it with the trade password.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import shopping.MallSteps;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.State;
import standin.WalletState;

/** Paying an order, from the pay button of its row in my orders: Alipay, WeChat pay or the wallet balance. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Static and incremented for each test, so every test in a run registers a different phone.
     */
    private static long phone = 13900600500L;

    private BackEnd backEnd;
    private State.User user;
    private Map<String, Object> order;

    @Before
    public void placeAnOrder() {
        backEnd = BackEnd.start();
        // Post-increment: the first test gets 13900600500 and the next gets 13900600501.
        user = MallSteps.signIn(backEnd, String.valueOf(phone++));
        Map<String, Object> home = OrderRoutes.fillAddress(backEnd, user, null, "张三", user.phone, "440300", "南山区科技园1号", true, null);
        // One of goods 102 with no options, sent to the home address. The map is read again after
        // paying, so it reflects the back end's updates to the order.
        order = OrderRoutes.placeOrder(backEnd, user, "102", 1, new HashMap<String, String>(), home);
    }

    @After
    public void unpaidAgain() {
        // Resets the shared status after every test; a test that needs a paid result sets 9000
        // before opening the screen.
        PayTask.setResultStatus("6001");
    }

    @Test
    public void anAlipayPaymentLeftUnpaidFailsAndShowsTheOrders() throws Exception {
        PaymentActivity pay = openPayment();
        assertEquals("全额支付(¥)", text(pay, R.id.tv_type));
        assertEquals("1999.00", text(pay, R.id.amount));
        // line2 selects Alipay, as the paytype sent to /order/sign confirms.
        pay.findViewById(R.id.line2).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();

        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        BackEnd.Call sign = backEnd.last("/order/sign");
        assertEquals(order.get("order_id"), sign.p("oid"));
        assertEquals("alipay", sign.p("paytype"));
        // The notice call is made after the toast, so it is waited for separately.
        Screens.waitFor(() -> backEnd.last("/api-cyp-WeiXinPayNotice") != null);
        assertEquals("0", backEnd.last("/api-cyp-WeiXinPayNotice").p("pay_status"));
        ShoppingCacheActivity orders = Screens.next(ShoppingCacheActivity.class);
        assertEquals("3", orders.getIntent().getStringExtra("type"));
        // The back end's order stays unpaid.
        assertEquals("0", order.get("pay_status"));
    }

    @Test
    public void aPaidAlipayPaymentShowsTheOrders() throws Exception {
        PayTask.setResultStatus("9000");
        PaymentActivity pay = openPayment();
        pay.findViewById(R.id.line2).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();

        Screens.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(ShoppingCacheActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payingNeedsTheAgreementAndWeChatPayNeedsItsApp() throws Exception {
        PaymentActivity pay = openPayment();
        // Without the protocol box the pay button stops at a toast. With no pay line clicked, the
        // way sent is wxpay.
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("请同意购买协议", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        Screens.waitFor(() -> "请安装微信客户端最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wxpay", backEnd.last("/order/sign").p("paytype"));
    }

    @Test
    public void theBalancePaysTheOrderWithTheTradePassword() throws Exception {
        WalletState.Wallet wallet = fundWallet(backEnd, user, "3000.00");
        PaymentActivity pay = openPayment();
        assertEquals("可支付金额3000.00元", text(pay, R.id.payment_banlance));
        assertEquals("购买成功", payFromBalance(pay));
        assertEquals(order.get("order_id"), backEnd.last("api-cyp-AllPay").p("order_id"));
        assertEquals("1", order.get("pay_status"));
        // 3000.00 minus 1999.00 is 1001.00, so the wallet is charged exactly the order amount. The
        // BigDecimal built from a string keeps two decimals, so the text matches.
        assertEquals("1001.00", wallet.balance.toPlainString());
    }

    /** The user's wallet holds the balance and trade password 123456, as the app has them stored. */
    static WalletState.Wallet fundWallet(BackEnd backEnd, State.User user, String balance) {
        WalletState.Wallet wallet = WalletState.of(backEnd).wallet(user);
        wallet.balance = new java.math.BigDecimal(balance);
        // The back end holds the trade password as AppUtils.md5 of 123456.
        user.values.put(WalletState.PAY_PASSWORD, AppUtils.md5("123456"));
        // The back-end wallet above and the app's preferences here are set to agree.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "balance", balance);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "wallet_status", "2");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "is_set_pay_password", "1");
        return wallet;
    }

    /** Pays from the balance with the trade password; the message the app answers with. */
    static String payFromBalance(PaymentActivity pay) throws Exception {
        pay.findViewById(R.id.line3).performClick();
        pay.findViewById(R.id.check_protocol).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        TradeInputPassActivity password = Screens.next(TradeInputPassActivity.class);
        // Taps the six inputs in order; the payment depends on these taps giving the password that
        // fundWallet set.
        for (int id : new int[]{R.id.input1, R.id.input2, R.id.input3, R.id.input4, R.id.input5, R.id.input6}) {
            password.findViewById(id).performClick();
        }
        // The dialog with a content view appears only after the payment is answered, so the test
        // waits for it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    /** My orders from the "me" tab, then the pay button of the order's row. */
    private static PaymentActivity openPayment() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_order_view).performClick();
        ShoppingCacheActivity orders = Screens.next(ShoppingCacheActivity.class);
        // getRefreshableView gives the RecyclerView inside the pull-to-refresh wrapper.
        RecyclerView list = ((PullToRefreshRecyclerView) orders.findViewById(R.id.prrcv_goods_order)).getRefreshableView();
        // Exactly one row is expected, the order placed before the test.
        Screens.waitFor(() -> list.getChildCount() == 1);
        View payButton = list.getChildAt(0).findViewById(R.id.tv_pay_order);
        assertEquals("全额支付", ((TextView) payButton).getText().toString());
        payButton.performClick();
        return Screens.next(PaymentActivity.class);
    }

    private static String text(PaymentActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }
}
