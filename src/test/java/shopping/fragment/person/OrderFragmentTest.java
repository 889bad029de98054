/*
 * Robolectric tests of the "my orders" screens reached from the main screen's sixth tab: the
 * list's status tabs, the row actions, order detail, logistics, review and pay. Each test signs in
 * a new user with a default address and places orders with OrderRoutes. The order helper then
 * overwrites pay and shipping status on the returned record map, which is the back end's own
 * record, so a test sets up any status without going through the app. Results are checked through
 * toasts, recorded request parameters and those same maps. The row helper, reused by other tests
 * through package access, finds an order row by its product name.
 */
package shopping.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import shopping.MallSteps;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.OrderState;
import standin.State;

/** My orders, opened from the "me" tab's 我的订单 row: the list by status and each order's actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Raised after each sign-in so tests that share this static value use distinct phone numbers.
     */
    private static long phone = 13900600100L;

    private BackEnd backEnd;
    private State.User user;
    private Map<String, Object> address;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        // Every order needs an address, so each user gets a default one using their own phone.
        user = Screens.signIn(backEnd, String.valueOf(phone++));
        address = OrderRoutes.fillAddress(backEnd, user, null, "张三", user.phone, "440300", "南山区科技园1号", true, null);
        // Written before any activity is built, so the flag is already set when screens read it.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstIn", false);
    }

    /**
     * Native graphics mode makes Robolectric measure real text, so getLineCount reflects actual
     * wrapping.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatusTabsFitOnOneLine() throws Exception {
        ShoppingCacheActivity host = openMyOrders();
        for (int id : new int[]{R.id.rb_all_order, R.id.rb_waiting_pay_order, R.id.rb_waiting_send_out_order,
                R.id.rb_waiting_receipt_order, R.id.rb_waiting_evaluate_order}) {
            // Each of the five status tabs must keep its label on a single line.
            assertEquals(1, ((android.widget.TextView) host.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void theTabsShowTheOrdersOfTheirStatus() throws Exception {
        // Statuses are pay then shipping: 105 is paid and shipped, while 102 is unpaid.
        Map<String, Object> sent = order("105", "1", "1");
        order("102", "0", "0");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");

        // The waiting-receipt tab shows only the shipped order.
        host.findViewById(R.id.rb_waiting_receipt_order).performClick();
        waitForRow(host, "联想 小新 笔记本");
        // This tab asks the list for type 3.
        assertEquals("3", backEnd.last("/order/list").p("type"));
        // Lists every text of the shipped order's row in order: number, status, product, quantity,
        // price, a second amount, and the logistics and confirm-receipt actions.
        assertEquals(Arrays.asList("订单编号：" + sent.get("order_id"), "待收货", "联想 小新 笔记本", "x1", "￥4999.0元",
                "￥0.00x0", "查看物流", "确认收货"), Screens.texts(host.findViewById(R.id.prrcv_goods_order)));
    }

    @Test
    public void anUnpaidOrderIsCancelledAndThenDeleted() throws Exception {
        Map<String, Object> o = order("102", "0", "0");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").findViewById(R.id.tv_cancel_order_order).performClick();
        MallSteps.confirmTv("是否取消订单？");
        Screens.waitFor(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the record's status to "-1".
        assertEquals("-1", o.get("status"));
        // After the list reloads, the cancelled order offers deletion.
        Screens.waitFor(() -> shown(host, "小米5 手机", R.id.tv_delete_order));

        row(host, "小米5 手机").findViewById(R.id.tv_delete_order).performClick();
        MallSteps.confirmTv("是否删除订单？");
        Screens.waitFor(() -> "删除订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Deletion removes the order from the store, and the emptied list shows its empty view.
        assertNull(OrderState.of(backEnd).order(user.uid, (String) o.get("order_id")));
        Screens.waitFor(() -> host.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void aDeleteTheServerRefusesShowsItsMessageAndTheDetailStays() throws Exception {
        Map<String, Object> o = order("102", "0", "0");
        // Status "-1" makes the detail offer deletion.
        o.put("status", "-1");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").performClick();
        Screens.waitFor(() -> Screens.texts(host.findViewById(R.id.container)).contains("订单名称：小米5 手机"));
        // Setting the status back to 0 after the detail has shown means the server refuses the
        // delete.
        o.put("status", "0");

        host.findViewById(R.id.tv_delete_order).performClick();
        MallSteps.confirmTv("是否删除订单？");
        // The server's refusal message is shown as a toast.
        Screens.waitFor(() -> "该订单不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves the detail open with its delete button.
        assertTrue(host.findViewById(R.id.tv_delete_order).isShown());
    }

    @Test
    public void anOrdersConfirmDialogStillClosesAfterTheScreenIsRecreated() throws Exception {
        order("102", "0", "0");
        // Borrows the started intent so a controller can be built over the same screen; only
        // through a controller can the test call recreate.
        Intent started = openMyOrders().getIntent();
        // A second activity of the same screen built from that intent; its controller is the one
        // recreated below.
        ActivityController<ShoppingCacheActivity> controller = Robolectric.buildActivity(ShoppingCacheActivity.class, started).setup();
        waitForRow(controller.get(), "小米5 手机");
        row(controller.get(), "小米5 手机").findViewById(R.id.tv_cancel_order_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys the activity and rebuilds it while the cancel prompt is showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt shown after recreation must still be the cancel question.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its OK button must still dismiss it, so its click handler works after the rebuild.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPaidOrderNotifiesTheSeller() throws Exception {
        Map<String, Object> o = order("102", "1", "0");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").findViewById(R.id.tv_notify_seller_send_out_order).performClick();
        // Only a paid order that is not yet shipped offers the notify-seller action.
        MallSteps.confirmTv("是否通知卖家发货？");
        Screens.waitFor(() -> "通知卖家发货成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The request names the order as orderid.
        assertEquals(o.get("order_id"), backEnd.last("/notify-seller").p("orderid"));
        // The back end flags the order as notified.
        assertEquals(1, o.get("notified"));
    }

    @Test
    public void aSentOrderShowsItsLogisticsAndItsReceiptIsConfirmed() throws Exception {
        // Shipping status "1" makes the row offer logistics and confirm receipt.
        Map<String, Object> o = order("102", "1", "1");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").findViewById(R.id.tv_logistics_order).performClick();
        Screens.waitFor(() -> Screens.texts(host.findViewById(R.id.container)).contains("卖家已发货，快件已由顺丰速运揽收"));
        assertTrue(Screens.texts(host.findViewById(R.id.container)).contains("状态：在途中,即货物处于运输过程中"));

        host.onBackPressed();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").findViewById(R.id.tv_confirmation_waiting_receipt_order).performClick();
        MallSteps.confirmTv("是否确认收货？");
        Screens.waitFor(() -> "确认收货成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves shipping status to "2".
        assertEquals("2", o.get("shipping_status"));
        // A received order then offers a review.
        Screens.waitFor(() -> shown(host, "小米5 手机", R.id.tv_goods_comments_order));
    }

    @Test
    public void aReceivedOrderIsReviewedWithStarsAndAComment() throws Exception {
        Map<String, Object> o = order("102", "1", "2");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").findViewById(R.id.tv_goods_comments_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each save checks one rating and stops at the first that is zero: description stars
        // first, then quality stars.
        host.findViewById(R.id.tv_finish_evaluate).performClick();
        assertEquals("商品描述不能为零颗星！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) host.findViewById(R.id.ratingBar_goods_detail)).setRating(5);
        host.findViewById(R.id.tv_finish_evaluate).performClick();
        assertEquals("商品质量不能为零颗星！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) host.findViewById(R.id.ratingBar_goods_quality)).setRating(4);
        ((EditText) host.findViewById(R.id.et_content)).setText("屏幕清晰，发货快");
        host.findViewById(R.id.tv_finish_evaluate).performClick();

        Screens.waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        BackEnd.Call rate = backEnd.last("/order/rate-product");
        // The ratings go out as whole-star strings.
        assertEquals("5", rate.p("product_rating"));
        assertEquals("4", rate.p("quality_rating"));
        assertEquals("屏幕清晰，发货快", rate.p("comment"));
        // The back end marks the order as rated.
        assertEquals(1, o.get("is_rated"));
        // Advances the main looper's clock by 10 ms so the delayed work after the review runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        // After the review, the order list is shown again.
        Screens.waitFor(() -> host.findViewById(R.id.prrcv_goods_order) != null
                && host.findViewById(R.id.prrcv_goods_order).isShown());
    }

    @Test
    public void aRowOpensTheOrderDetail() throws Exception {
        Map<String, String> instalments = new HashMap<String, String>();
        instalments.put("instalments", "6");
        instalments.put("shoufu", "199.90");
        // Two pieces in 6 instalments with a down payment of 199.90 each.
        Map<String, Object> o = OrderRoutes.placeOrder(backEnd, user, "102", 2, instalments, address);
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").performClick();
        Screens.waitFor(() -> Screens.texts(host.findViewById(R.id.container)).contains("订单名称：小米5 手机"));
        // The expected price is all instalments of both pieces plus both down payments (2 × 199.90
        // = 399.80). For example, a fenqi_per of "100.00" gives 2 × 6 × 100 + 399.80 = 1599.8.
        double total = 2 * 6 * Double.parseDouble((String) o.get("fenqi_per")) + 399.80;
        assertTrue(Screens.texts(host.findViewById(R.id.container)).containsAll(Arrays.asList(
                "订单数量：2", "订单价钱：￥" + Math.round(total * 100) / 100.0, "待付款")));
        // The detail loads the order by its id.
        assertEquals(o.get("order_id"), backEnd.last("/order").p("id"));
    }

    @Test
    public void anUnpaidOrdersDetailOpensItsPayPageWhichSignsItForAlipay() throws Exception {
        Map<String, Object> o = order("102", "0", "0");
        ShoppingCacheActivity host = openMyOrders();
        waitForRow(host, "小米5 手机");
        row(host, "小米5 手机").performClick();
        Screens.waitFor(() -> host.findViewById(R.id.tv_pay_order_detail).isShown());
        host.findViewById(R.id.tv_pay_order_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(host.findViewById(R.id.container)).containsAll(Arrays.asList("小米5 手机", "1")));
        Screens.waitFor(() -> Screens.texts(host.findViewById(R.id.container)).contains("17元 x 6期"));

        // Pays with Alipay and confirms.
        host.findViewById(R.id.rb_aliPay_order_pay).performClick();
        host.findViewById(R.id.tv_confirmation_pay_order_pay).performClick();
        // The payment ends with the 支付失败 toast after the order has been signed.
        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(o.get("order_id"), backEnd.last("/order/sign").p("orderid"));
        assertEquals("alipay", backEnd.last("/order/sign").p("paytype"));
        // After the failed payment the order is still unpaid.
        assertEquals("0", o.get("pay_status"));
    }

    /** An order of one piece of the product in the given pay and shipping status. */
    private Map<String, Object> order(String productId, String payStatus, String shippingStatus) {
        // Placed with no instalment options, then forced into the wanted status.
        Map<String, Object> o = OrderRoutes.placeOrder(backEnd, user, productId, 1, new HashMap<String, String>(), address);
        o.put("pay_status", payStatus);
        o.put("shipping_status", shippingStatus);
        // Receipt time in seconds since the epoch.
        o.put("received", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    /** Opens my orders as the "me" tab's row does. */
    static ShoppingCacheActivity openMyOrders() throws Exception {
        // Builds a fresh main screen each time, so the test does not depend on an earlier
        // activity.
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // Lets the "me" page attach before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_order_view).performClick();
        return Screens.next(ShoppingCacheActivity.class);
    }

    /**
     * Waits until the row for the product is laid out in the list.
     */
    private static void waitForRow(ShoppingCacheActivity host, String subject) throws Exception {
        Screens.waitFor(() -> row(host, subject) != null);
    }

    /** Whether the order row of the product shows the view. */
    private static boolean shown(ShoppingCacheActivity host, String subject, int id) {
        // Looks the row up on each call, since the list can rebind rows between checks.
        return row(host, subject) != null && row(host, subject).findViewById(id).isShown();
    }

    /** The shown order row of the product, or null. */
    static View row(ShoppingCacheActivity host, String subject) {
        // The order list is a pull-to-refresh wrapper; its inner RecyclerView holds the rows. Null
        // while the list screen is not in the activity.
        RecyclerView list = host.findViewById(R.id.prrcv_goods_order) == null ? null
                : ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) host.findViewById(R.id.prrcv_goods_order)).getRefreshableView();
        if (list == null || !list.isShown()) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches on the product name of laid-out rows only, so off-screen orders count as
            // absent.
            if (subject.equals(((TextView) row.findViewById(R.id.tv_goods_name_order)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
