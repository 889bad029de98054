/*
 * Tests paying for a booked tour from the me tab's tour orders. openOrder signs in, books tour
 * 703, follows the first order's button to the payment detail and waits for its period buttons.
 * One test pays in full, first with a failing Alipay result and then with success. One chooses 3
 * periods with enough credit and checks the loan application. One chooses 12 periods, first
 * uncertified and then with too low a limit. PayTask's result status is set statically, so the
 * After method puts it back to "6001" for the next test.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.TourPages;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.After;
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

@RunWith(RobolectricTestRunner.class)
public class TravelDetailedListActivityTest {

    private BackEnd backEnd;
    /**
     * Set by openOrder and compared with the ids the requests carry.
     */
    private String orderId;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    @After
    public void leaveAlipayUnpaid() {
        // The first test relies on this failing status until it sets "9000" itself.
        PayTask.setResultStatus("6001");
    }

    /** Books a tour and opens its payment from the "me" tab's tour orders. */
    private TravelDetailedListActivity openOrder(String phone) throws Exception {
        State.User user = Screens.signIn(backEnd, phone);
        orderId = TourPages.book(user, "703", "2030-05-01");
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // Idling the main looper lets the me tab finish showing before tour_order is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tour_order).performClick();
        TarOrderActivity orders = Screens.next(TarOrderActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.list);
        // The order list fills asynchronously, so row 0 exists only after this wait.
        Screens.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_fenqi).performClick();
        final TravelDetailedListActivity detail = Screens.next(TravelDetailedListActivity.class);
        // The detail screen counts as ready once a period button ending in "x 3期" exists.
        Screens.waitFor(() -> period(detail, "x 3期") != null);
        return detail;
    }

    /** The period button whose text ends with the given text. */
    static View period(View root, String end) {
        // This is a depth-first search in child order that includes root itself. It returns the
        // first TextView whose text ends with end, and null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().endsWith(end)) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once
        // without being cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = period(((ViewGroup) root).getChildAt(i), end);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static View period(TravelDetailedListActivity detail, String end) {
        // The search is limited to priod_view, so other text on the screen with the same ending is
        // never matched.
        return period(detail.findViewById(R.id.priod_view), end);
    }

    @Test
    public void fullPaymentGoesThroughAlipayAndAPaidTourReturnsToTheOrders() throws Exception {
        TravelDetailedListActivity detail = openOrder("13800009031");
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("马尔代夫蜜月7日游",
                "出行时间：2030年05月01日", "总价：￥15999", "（首付4799.7元）")));
        detail.findViewById(R.id.ibt_sumit).performClick();
        PaymentActivity pay = Screens.next(PaymentActivity.class);
        // Submitting the full payment finishes the detail screen as the payment screen starts.
        assertTrue(detail.isFinishing());
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("全额支付(¥)", "15999")));

        // line2 selects the option this test pays through, which goes to Alipay.
        pay.findViewById(R.id.line2).performClick();
        ((CheckBox) pay.findViewById(R.id.check_protocol)).setChecked(true);
        pay.findViewById(R.id.pay_btn).performClick();
        // With status 6001 left from the After method, the payment fails, and the sign request
        // carries the booked order id as tid.
        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orderId, backEnd.last("/order/sign").p("tid"));
        // the app tells the server of the unpaid attempt, and its answer opens the orders
        final Application app = RuntimeEnvironment.getApplication();
        // The unpaid notice is sent with pay_status 0, and its answer starts another activity.
        // That activity is taken off the queue here so Screens.next further down sees only the
        // activity started by the successful payment.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("0", backEnd.last("api-cyp-WeiXinPayNotice").p("pay_status"));
        shadowOf(app).getNextStartedActivity();

        // With status 9000 the payment succeeds, opens the orders and finishes the payment screen.
        PayTask.setResultStatus("9000");
        pay.findViewById(R.id.pay_btn).performClick();
        Screens.next(TarOrderActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aChosenPeriodSendsAnInstalmentApplicationThatTheOrdersShowAsUnderReview() throws Exception {
        TravelDetailedListActivity detail = openOrder("13800009032");
        // A customer id and a 20000 limit are enough for the 3-period plan, so the tap below is
        // accepted.
        PreferenceUtils.putString(detail, "pkIndivcust", "C9032"); // certified, with a credit limit
        PreferenceUtils.putString(detail, "mf_balance", "20000");
        period(detail, "x 3期").performClick();
        assertTrue(period(detail, "x 3期").isSelected());
        // Choosing a period switches the price label from the total to the first payment.
        assertEquals("首付：¥4799.7", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        detail.findViewById(R.id.ibt_sumit).performClick();

        final TarOrderActivity orders = Screens.next(TarOrderActivity.class);
        String application = backEnd.last("api-contracts-loanapplys").p("json_str");
        // The application JSON must carry the 3-period term, the first payment and the booked
        // order id.
        assertTrue(application, application.contains("\"loanterm\":\"3\"") && application.contains("\"first_pay\":\"4799.7\"")
                && application.contains("\"order_id\":\"" + orderId + "\""));
        final ListView list = (ListView) orders.findViewById(R.id.list);
        Screens.waitFor(() -> list.getChildCount() > 0);
        // Once the application is sent, the order's row reads 分期审核中.
        assertTrue(Screens.texts(list.getChildAt(0)).contains("分期审核中"));
    }

    @Test
    public void aPeriodAsksForCertificationOrAHigherLimitFirst() throws Exception {
        TravelDetailedListActivity detail = openOrder("13800009033");
        // Without pkIndivcust the period is refused with a dialog, and the full-payment box stays
        // checked.
        period(detail, "x 12期").performClick();
        TourPages.dialogSaying("您尚未开通分期功能，请提交审核资料，通过后才能使用。");
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_payall)).isChecked());

        // With a customer id but a limit of 100, the 12-period plan is refused for credit and the
        // label keeps the total.
        PreferenceUtils.putString(detail, "pkIndivcust", "C9033");
        PreferenceUtils.putString(detail, "mf_balance", "100");
        period(detail, "x 12期").performClick();
        TourPages.dialogSaying("您的信用额度不够，请继续完善资料，审核通过后即可使用。");
        assertEquals("总价：¥15999", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }
}
