/*
 * Tests the order confirmation reached from the cart. Each test signs in a new phone number and
 * seeds BackEnd through OrderRoutes and OrderState with an address, cart lines, points or a funded
 * wallet. settleAll then goes from the "me" tab into the cart, checks every line and settles. The
 * tests assert the shown details and totals, the /order/confirm request, the orders it creates,
 * payment from the balance, and the refusal when there is no address.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopping.MallSteps;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.OrderState;
import standin.State;

/** The order confirmation of the cart's checked lines (CommodityListActivity), opened by the cart's 结算. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CommodityListActivityTest {

    /**
     * Static and post-incremented in signIn, so each test in a run gets its own number, counting
     * up from 13900600400.
     */
    private static long phone = 13900600400L;

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        user = MallSteps.signIn(backEnd, String.valueOf(phone++));
    }

    @Test
    public void theSettledLinesAreConfirmedWithPointsAndTheOrderGoesToPayment() throws Exception {
        Map<String, Object> home = OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        // points() hands back an array whose first slot is the user's point count; writing to it
        // gives the user 100 points directly.
        OrderState.of(backEnd).points(user.uid)[0] = 100;
        // The fourth argument is 6 for product 102 and 0 for product 105, and these values come
        // back as products[...][instalments] in the order request.
        OrderRoutes.addToCart(backEnd, user, "102", 1, "6", "199.90", "7");
        OrderRoutes.addToCart(backEnd, user, "105", 1, "0", "0", "0");
        CommodityListActivity confirm = settleAll();

        Screens.waitFor(() -> texts(confirm).contains("收货人：张三") && texts(confirm).contains("100个白兔币"));
        assertTrue(texts(confirm).containsAll(Arrays.asList("电话：13911112222", "地址：南山区科技园1号", "订单1",
                "小米5 手机", "订单2", "联想 小新 笔记本", "小计: 4999.0", "(本次可抵扣100元)")));
        // 5198.90 is the shown subtotal of 4999.0 plus the 199.90 passed with product 102.
        assertEquals("￥ 5198.90", money(confirm));

        confirm.findViewById(R.id.cb_score).performClick();
        // Checking cb_score takes off the 100 that the points may deduct: 5198.90 − 100 = 5098.90.
        assertEquals("￥ 5098.90", money(confirm));
        confirm.findViewById(R.id.tv_pay_order_confirmation).performClick();

        PaymentActivity pay = Screens.next(PaymentActivity.class);
        // The last /order/confirm call must carry the id of the address seeded above and each
        // product's instalments.
        BackEnd.Call order = backEnd.last("/order/confirm");
        assertEquals(home.get("id"), order.p("address_id"));
        assertEquals("6", order.p("products[102][instalments]"));
        assertEquals("0", order.p("products[105][instalments]"));
        // The payment screen shows the amount as 5098.9, without the trailing zero of the
        // confirmation's ￥ 5098.90.
        assertEquals("5098.9", ((TextView) pay.findViewById(R.id.amount)).getText().toString());
        List<Map<String, Object>> orders = OrderState.of(backEnd).orders(user.uid);
        // Two cart lines give two orders, the points drop from 100 to 0, and the cart is empty
        // afterwards.
        assertEquals(2, orders.size());
        assertEquals(0, OrderState.of(backEnd).points(user.uid)[0]);
        assertTrue(OrderState.of(backEnd).cart(user.uid).isEmpty());
    }

    @Test
    public void theCheckoutIsPaidFromTheBalance() throws Exception {
        OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        OrderRoutes.addToCart(backEnd, user, "102", 1, "6", "199.90", "7");
        OrderRoutes.addToCart(backEnd, user, "105", 1, "0", "0", "0");
        // The wallet is funded with 6000.00 before the cart is settled.
        standin.WalletState.Wallet wallet = PaymentActivityTest.fundWallet(backEnd, user, "6000.00");
        CommodityListActivity confirm = settleAll();
        Screens.waitFor(() -> texts(confirm).contains("收货人：张三") && texts(confirm).contains("小计: 4999.0"));
        confirm.findViewById(R.id.tv_pay_order_confirmation).performClick();

        assertEquals("购买成功", PaymentActivityTest.payFromBalance(Screens.next(PaymentActivity.class)));
        for (Map<String, Object> o : OrderState.of(backEnd).orders(user.uid)) {
            // Every order created by the checkout must be marked paid, with pay_status "1".
            assertEquals("1", o.get("pay_status"));
        }
        // No points are used here, so 6000.00 − 5198.90 = 801.10 remains.
        assertEquals("801.10", wallet.balance.toPlainString());
    }

    @Test
    public void withoutAnAddressTheOrderIsRefusedAndTheAddressesOpen() throws Exception {
        // fillAddress is not called, so the confirmation has no address to use.
        OrderRoutes.addToCart(backEnd, user, "102", 1, "0", "0", "0");
        CommodityListActivity confirm = settleAll();
        Screens.waitFor(() -> texts(confirm).contains("请添加收货地址") && texts(confirm).contains("小米5 手机"));
        confirm.findViewById(R.id.tv_pay_order_confirmation).performClick();
        // Submitting without an address is refused by a toast instead of going on to payment.
        assertEquals("请设置默认订单地址", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.tv_empty_address).performClick();
        // tv_empty_address starts ShoppingCacheActivity, the same class as the cart, here with
        // type "4".
        Intent addresses = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ShoppingCacheActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals("4", addresses.getStringExtra("type"));
    }

    /** Opens the cart from the "me" tab, checks every line and settles them. */
    private static CommodityListActivity settleAll() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // Idles the looper so the "me" tab's content exists before my_shoppingCart_view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_shoppingCart_view).performClick();
        ShoppingCacheActivity cart = Screens.next(ShoppingCacheActivity.class);
        // The cart fills its lines after it opens, so check-all is tapped only once a seeded line
        // is shown.
        Screens.waitFor(() -> texts(cart).contains("小米5 手机"));
        // Check-all marks every seeded line, so all of them go into the confirmation.
        cart.findViewById(R.id.ck_check_all_shopping_cart).performClick();
        cart.findViewById(R.id.tv_settle_shopping_cart).performClick();
        return Screens.next(CommodityListActivity.class);
    }

    private static String money(CommodityListActivity confirm) {
        return ((TextView) confirm.findViewById(R.id.tv_money_order_confirmation)).getText().toString();
    }

    private static List<String> texts(android.app.Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }
}
