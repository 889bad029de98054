/*
 * Covers the tour-order list opened from the main screen's me tab: an unpaid order paid in full,
 * two instalment orders approved on the back end with and without a down payment, and the
 * signed-out and empty cases. Orders are created through TourPages.book, and approve edits the
 * stored order map in TravelState so the list shows an approved status when it loads. Rows appear
 * asynchronously, so the helpers wait for ListView children before reading them.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.TourPages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import standin.BackEnd;
import standin.State;
import standin.TravelState;

@RunWith(RobolectricTestRunner.class)
public class TarOrderActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /**
     * Builds the main screen afresh and switches to tab_sixth, idling the Looper so the tab's
     * content is in place before its buttons are clicked.
     */
    private ShoppingMainActivity meTab() {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Opens the tour orders from the main screen's "me" tab. */
    private TarOrderActivity openOrders() throws Exception {
        meTab().findViewById(R.id.tour_order).performClick();
        return Screens.next(TarOrderActivity.class);
    }

    /** The lender approves the order's instalment application, with the given down payment. */
    private void approve(String orderId, String firstPay) {
        // Changes the order map held by TravelState in place, so approve must run before
        // openOrders loads the list.
        Map<String, Object> o = TravelState.of(backEnd).order(orderId);
        o.put("approval_status", 2);
        o.put("first_pay", firstPay);
        // The loan application id is built from the order id; for example, order 88 gives LA88.
        o.put("pkLoanapply", "LA" + orderId);
    }

    private static View row(final TarOrderActivity orders) throws Exception {
        final ListView list = (ListView) orders.findViewById(R.id.list);
        // Waits until at least one row has been laid out, then returns only the first row.
        Screens.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void theMeTabListsTheUsersTourOrdersAndPaysOneInFull() throws Exception {
        State.User user = Screens.signIn(backEnd, "13800009021");
        String orderId = TourPages.book(user, "703", "2030-05-01");
        TarOrderActivity orders = openOrders();
        View row = row(orders);
        assertTrue(Screens.texts(row).containsAll(Arrays.asList("马尔代夫蜜月7日游", "¥15999", "2030-05-01出发",
                "订单号：" + orderId, "待支付", "全额支付", "申请分期")));
        row.findViewById(R.id.btn).performClick();
        PaymentActivity pay = Screens.next(PaymentActivity.class);
        // Paying in full is sent as switchpayment 1, while the instalment test below expects 2 for
        // a down payment.
        assertEquals("1", backEnd.last("api-tour-switchpayment").p("switchpayment"));
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("全额支付(¥)", "15999")));
    }

    @Test
    public void approvedInstalmentsPayTheDownPaymentOrNothingDown() throws Exception {
        State.User user = Screens.signIn(backEnd, "13800009022");
        String withDown = TourPages.book(user, "703", "2030-05-01");
        String zeroDown = TourPages.book(user, "701", "2030-06-01");
        approve(withDown, "4799.7");
        approve(zeroDown, "0");
        final TarOrderActivity orders = openOrders();
        View row = row(orders);
        // With both orders approved, the zero-down order is the first row and is shown as 零首付; its
        // instalment button then marks it 已支付 and 待出行 in place.
        assertTrue(Screens.texts(row).containsAll(Arrays.asList("订单号：" + zeroDown, "零首付")));
        row.findViewById(R.id.btn_fenqi).performClick();
        // Looks up the list's first row again on each check instead of reusing the row view held
        // earlier.
        Screens.waitFor(() -> Screens.texts(((ListView) orders.findViewById(R.id.list)).getChildAt(0)).contains("已支付"));
        assertTrue(Screens.texts(((ListView) orders.findViewById(R.id.list)).getChildAt(0)).contains("待出行"));

        View other = ((ListView) orders.findViewById(R.id.list)).getChildAt(1);
        assertTrue(Screens.texts(other).containsAll(Arrays.asList("订单号：" + withDown, "分期支付")));
        other.findViewById(R.id.btn_fenqi).performClick();
        PaymentActivity pay = Screens.next(PaymentActivity.class);
        assertEquals("2", backEnd.last("api-tour-switchpayment").p("switchpayment"));
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("分期首付(¥)", "4799.7")));
    }

    @Test
    public void theOrdersNeedASignInAndSayWhenThereAreNone() throws Exception {
        meTab().findViewById(R.id.tour_order).performClick();
        TourPages.dialogSaying("您还未登录，去登录？");

        Screens.signIn(backEnd, "13800009023");
        final TarOrderActivity orders = openOrders();
        // An empty order list is shown by hiding the list and making no_data_view visible, and
        // this is checked only after the api-tour-userOrder call has been made.
        Screens.waitFor(() -> backEnd.last("api-tour-userOrder") != null && orders.findViewById(R.id.list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.no_data_view).getVisibility());
    }
}
