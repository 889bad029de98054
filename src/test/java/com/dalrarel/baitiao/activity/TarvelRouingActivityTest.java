/*
 * Books a tour from its route page: openBooking signs a user in, taps the page's 立即预约 button and
 * returns the booking screen. A full booking picks tomorrow in the calendar web view, a departure
 * city from a list dialog, two travellers and an email, then checks the api-tour-booking request
 * and the order detail screen it leads to. The second test meets each check in the order the
 * screen makes them, then a server refusal after the login has gone stale.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.TourPages;
import com.dalrarel.baitiao.superwebview.WebPageModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class TarvelRouingActivityTest {

    private BackEnd backEnd;
    /**
     * Set by openBooking; the tests read its phone and pass it back to the back end's signIn.
     */
    private State.User user;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    private TarvelRouingActivity openBooking(String phone) throws Exception {
        user = Screens.signIn(backEnd, phone);
        WebPageModule page = TourPages.openFirstRoutePage();
        TourPages.tap((WebView) page.findViewById(R.id.webView), "立即预约");
        return Screens.next(TarvelRouingActivity.class);
    }

    /**
     * Adds 86400000 ms, one day, to the current time and formats it as yyyy-MM-dd; it is computed
     * on each call, so calls on either side of midnight differ.
     */
    static String tomorrow() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
    }

    /** Fills in the traveller screen the booking opens and brings its answer back. */
    static void chooseTravellers(TarvelRouingActivity booking, String id) throws Exception {
        booking.findViewById(R.id.tar_qinglv_linear).performClick();
        XuanzhechuxingrenActivity travellers = Screens.next(XuanzhechuxingrenActivity.class);
        ((EditText) travellers.findViewById(R.id.et_name)).setText("张三");
        ((EditText) travellers.findViewById(R.id.et_parent)).setText(id);
        ((EditText) travellers.findViewById(R.id.et_qi_name)).setText("李四");
        ((EditText) travellers.findViewById(R.id.et_qi_parent)).setText("110101199202022345");
        travellers.findViewById(R.id.tar_btn_ok).performClick();
        // The traveller screen finishes only when its checks pass, and then its result is handed
        // to the booking screen by hand, since Robolectric does not deliver activity results on
        // its own.
        if (travellers.isFinishing()) {
            shadowOf(booking).receiveResult(travellers.getIntent(), shadowOf(travellers).getResultCode(),
                    shadowOf(travellers).getResultIntent());
        }
    }

    @Test
    public void aBookingWithDayCityTravellersAndEmailOpensTheOrdersPayment() throws Exception {
        TarvelRouingActivity booking = openBooking("13800009011");
        TourPages.tap((WebView) booking.findViewById(R.id.tar_webView), tomorrow());
        booking.findViewById(R.id.ll_choice_place).performClick();
        // Item 1 of the city list is 北京.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("北京", ((TextView) booking.findViewById(R.id.tv_place)).getText().toString());
        chooseTravellers(booking, "110101199001011234");
        assertEquals("张三", ((TextView) booking.findViewById(R.id.tx_man)).getText().toString());
        assertEquals("李四", ((TextView) booking.findViewById(R.id.tx_girl)).getText().toString());
        ((EditText) booking.findViewById(R.id.tar_et_email)).setText("zhangsan@example.com");
        booking.findViewById(R.id.btn_xiayibu).performClick();

        final TravelDetailedListActivity detail = Screens.next(TravelDetailedListActivity.class);
        BackEnd.Call call = backEnd.last("api-tour-booking");
        assertEquals("701", call.p("tour_id"));
        assertEquals(tomorrow(), call.p("date"));
        assertEquals("北京", call.p("depcity"));
        // The contact mobile sent is the signed-in user's phone, which is not typed on this
        // screen.
        assertEquals(user.phone, call.p("lm_mobile"));
        // Travellers are sent as indexed form fields, with the first traveller at index 0 and the
        // second at index 1.
        assertEquals("110101199001011234", call.p("tourists[0][card_no]"));
        assertEquals("李四", call.p("tourists[1][realname]"));
        assertEquals("zhangsan@example.com", call.p("lm_email"));
        // Waits until some text on the detail screen contains 期 before the whole detail is
        // compared.
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).toString().contains("期"));
        // Turns tomorrow's yyyy-MM-dd into the detail's 出行时间：…年…月…日 form, keeping the digits as
        // they are, so leading zeros stay.
        String d = tomorrow().replaceFirst("(\\d+)-(\\d+)-(\\d+)", "出行时间：$1年$2月$3日");
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("三亚海岛旅拍5日游", d, "总价：￥5999")));
    }

    @Test
    public void theBookingAsksForDayTravellersAndAnEmailAndShowsTheServersRefusal() throws Exception {
        TarvelRouingActivity booking = openBooking("13800009012");
        booking.findViewById(R.id.btn_xiayibu).performClick();
        assertEquals("请选择出行日期", ShadowToast.getTextOfLatestToast());
        TourPages.tap((WebView) booking.findViewById(R.id.tar_webView), tomorrow());
        booking.findViewById(R.id.btn_xiayibu).performClick();
        assertEquals("请添加出行人", ShadowToast.getTextOfLatestToast());
        // A 17-digit id number is refused by the traveller screen with a toast.
        chooseTravellers(booking, "11010119900101123");
        assertEquals("请检查身份证号码是否为18位", ShadowToast.getTextOfLatestToast());
        chooseTravellers(booking, "110101199001011234");
        ((EditText) booking.findViewById(R.id.tar_et_email)).setText("zhangsan");
        booking.findViewById(R.id.btn_xiayibu).performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        // With the server-side login expired, a booking that passes every local check gets a 请先登录
        // dialog.
        backEnd.state.signIn(user); // the login has expired on the server
        ((EditText) booking.findViewById(R.id.tar_et_email)).setText("zhangsan@example.com");
        booking.findViewById(R.id.btn_xiayibu).performClick();
        TourPages.dialogSaying("请先登录");
    }
}
