/*
 * Buys product 102 with 立即购买 through buyNow and checks the OrderConfirmationFragment that follows.
 * The checks cover the address, points, coupons, the amount in tv_money_order_confirmation, and
 * the /order/confirm request and PaymentActivity intent that pay it. Each test signs in a new
 * member through MallSteps.signIn and seeds addresses, points and coupons through OrderRoutes and
 * OrderState before opening the page. The page loads these asynchronously, so each test first
 * waits for their texts. texts and money read only the activity's container, so dialog texts are
 * read through ShadowDialog instead.
 */
package shopping.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopping.MallSteps;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.OrderState;
import standin.State;

/** Confirming a purchase made with 立即购买 on the goods detail: address, points, coupon, payment choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderConfirmationFragmentTest {

    /**
     * The counter is incremented after each sign-in, so every test of this class signs in a phone
     * number no earlier test used.
     */
    private static long phone = 13900600900L;

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        user = MallSteps.signIn(backEnd, String.valueOf(phone++));
        // A 5000 balance lets the instalment order through, and the second test lowers it to 100
        // to see the order refused.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "mf_balance", "5000");
    }

    @Test
    public void theDownPaymentLessPointsAndCouponIsOrderedAndGoesToPayment() throws Exception {
        // The true argument stores this as the default address, so the page opens with it filled
        // in. The returned map's id is what /order/confirm must send as address_id.
        Map<String, Object> home = OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        OrderState.of(backEnd).points(user.uid)[0] = 50;
        Map<String, Object> coupon = OrderRoutes.redeemCoupon(backEnd, user, "SAVE20");
        ShoppingCacheActivity host = buyNow("102");
        // The address and the points come in separate answers, so the wait holds until both texts
        // are shown.
        Screens.waitFor(() -> texts(host).contains("张三") && texts(host).contains("50个白兔币"));
        assertTrue(texts(host).containsAll(Arrays.asList("13911112222", "广东省 深圳市  南山区科技园1号", "小米5 手机",
                "小米官方旗舰店", "可用1张", "310.52 X 6期", "(本次可抵扣50.0元)", "首付:", "￥199.90元")));

        host.findViewById(R.id.cb_score).performClick();
        // Checking cb_score spends the 50 points at one yuan each, so 199.90 − 50 = 149.9.
        assertEquals("￥149.9元", money(host));
        host.findViewById(R.id.ll_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.rcv);
        assertTrue(Screens.texts(list).contains("20元无门槛券"));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 20-yuan coupon takes it down further: 149.90 − 20 = 129.90.
        assertEquals("￥129.90元", money(host));
        assertTrue(texts(host).contains("20元无门槛券"));

        host.findViewById(R.id.tv_pay_order_confirmation).performClick();
        Screens.waitFor(() -> backEnd.last("/order/confirm") != null);
        Intent pay = next(host);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("129.90", pay.getStringExtra("amount"));
        // PaymentActivity receives the amount as a two-decimal string, along with type2 10.
        assertEquals(10, pay.getIntExtra("type2", 0));
        BackEnd.Call order = backEnd.last("/order/confirm");
        assertEquals(home.get("id"), order.p("address_id"));
        assertEquals("6", order.p("products[102][instalments]"));
        assertEquals("SAVE20", order.p("products[102][coupon_code]"));
        // The order_id passed to payment is the first order the BackEnd holds for the user.
        assertEquals(pay.getStringExtra("order_id"), OrderState.of(backEnd).orders(user.uid).get(0).get("order_id"));
        // After ordering, the coupon's status is 2 and the A points are spent down to 0.
        assertEquals(2, coupon.get("status"));
        assertEquals(0, OrderState.of(backEnd).points(user.uid)[0]);
    }

    @Test
    public void anAddressIsPickedForAFullPaymentAndAnInstalmentBeyondTheCreditIsRefused() throws Exception {
        OrderRoutes.fillAddress(backEnd, user, null, "李四", "13933334444", "330100", "西湖区文三路9号", false, null);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "mf_balance", "100");
        ShoppingCacheActivity host = buyNow("102");
        // This address is not the default, so the page shows 请添加收货地址 and paying is refused with a
        // toast.
        Screens.waitFor(() -> texts(host).contains("请添加收货地址") && texts(host).contains("￥199.90元"));
        host.findViewById(R.id.tv_pay_order_confirmation).performClick();
        assertEquals("请设置默认订单地址", ShadowToast.getTextOfLatestToast());

        host.findViewById(R.id.tv_empty_address).performClick();
        Screens.waitFor(() -> texts(host).contains("李四"));
        ListView addresses = host.findViewById(R.id.lv);
        // Picking the row returns to the confirmation page with that address filled in.
        addresses.performItemClick(addresses.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.waitFor(() -> texts(host).contains("浙江省 杭州市  西湖区文三路9号")
                && texts(host).contains("￥199.90元"));
        host.findViewById(R.id.tv_pay_order_confirmation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the balance at 100, paying the 199.90 down payment in instalments is refused with
        // this prompt dialog.
        assertEquals("请完善资料，提高授信额度！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        host.findViewById(R.id.cb_allpay_order_confirmation).performClick();
        // cb_allpay switches to full payment at the whole price of 1999.0, and the order is then
        // sent with instalments 0.
        assertEquals("￥1999.0元", money(host));
        host.findViewById(R.id.tv_pay_order_confirmation).performClick();
        Screens.waitFor(() -> backEnd.last("/order/confirm") != null);
        Intent pay = next(host);
        assertEquals("1999.00", pay.getStringExtra("amount"));
        assertEquals("0", backEnd.last("/order/confirm").p("products[102][instalments]"));
    }

    @Test
    public void aPercentCouponOnAFullPaymentTakesItsShareOfTheWholePrice() throws Exception {
        OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        OrderRoutes.redeemCoupon(backEnd, user, "SAVE20");
        OrderRoutes.redeemCoupon(backEnd, user, "OFF95");
        ShoppingCacheActivity host = buyNow("102");
        Screens.waitFor(() -> texts(host).contains("张三") && texts(host).contains("可用2张"));
        host.findViewById(R.id.cb_allpay_order_confirmation).performClick();
        // Coupons replace each other rather than stack. 20 off 1999 gives 1979.00, and switching
        // to 95折 gives 1999 × 0.95 = 1899.05, not 1979 × 0.95.
        assertEquals("￥1979.00元", pickCoupon(host, "20元无门槛券"));
        assertEquals("￥1899.05元", pickCoupon(host, "全场95折"));

        host.findViewById(R.id.tv_pay_order_confirmation).performClick();
        Screens.waitFor(() -> backEnd.last("/order/confirm") != null);
        assertEquals("1899.05", next(host).getStringExtra("amount"));
        assertEquals("OFF95", backEnd.last("/order/confirm").p("products[102][coupon_code]"));
    }

    /** The goods detail of the product, then 立即购买 with the dialog's first choice. */
    private static ShoppingCacheActivity buyNow(String productId) throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ShoppingCacheActivity.class);
        detail.putExtra("type", "1");
        detail.putExtra("product_id", productId);
        ShoppingCacheActivity host = Robolectric.buildActivity(ShoppingCacheActivity.class, detail).setup().get();
        // The purchase button is waited for because the detail only fills in after the product
        // answer arrives.
        Screens.waitFor(() -> host.findViewById(R.id.tv_purchase_now) != null && texts(host).contains("立即购买"));
        host.findViewById(R.id.tv_purchase_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_ok accepts the dialog's preselected choices, and the 300 ms idle lets the
        // confirmation fragment's transaction commit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return host;
    }

    /** Picks the coupon of that name and returns the amount to pay. */
    private static String pickCoupon(ShoppingCacheActivity host, String name) throws Exception {
        host.findViewById(R.id.ll_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv);
        // Clicks each row whose texts include the name. Only rows that have been laid out are
        // children of the list, so a coupon below the laid-out height cannot be picked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return money(host);
    }

    private static Intent next(ShoppingCacheActivity host) throws Exception {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals.
        Intent[] started = new Intent[1];
        Screens.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String money(ShoppingCacheActivity host) {
        return ((TextView) host.findViewById(R.id.tv_money_order_confirmation)).getText().toString();
    }

    private static List<String> texts(ShoppingCacheActivity host) {
        // Only the container view is read, so texts shown in a dialog are not included.
        View content = host.findViewById(R.id.container);
        return Screens.texts(content);
    }
}
