/*
 * Exercises a tour route page in WebPageModule against the back end. A signed-in user's page URL
 * carries their tour token, and 立即预约 opens the booking screen for tour 701. The other links start
 * the chat login, the save-money screen with the price, and the share screen with its URL and
 * text, and 返回 finishes the page. Signed out, booking brings up a sign-in dialog.
 */
package com.dalrarel.baitiao.superwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.TourPages;
import com.dalrarel.baitiao.activity.SaveMoneyActivity;
import com.dalrarel.baitiao.activity.ShareActivity;
import com.dalrarel.baitiao.activity.TarvelRouingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class WebPageModuleTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /**
     * Takes the next started-activity intent off the application's queue, so each call returns the
     * one started by the latest tap.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aSignedInUserBooksFromTheRoutePage() throws Exception {
        State.User user = Screens.signIn(backEnd, "13800009001");
        WebPageModule page = TourPages.openFirstRoutePage();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The page URL gets the user's tour_token appended after the tour id.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("id=701&tour_token=" + user.tourToken));
        assertTrue(TourPages.page(web).contains("三亚海岛旅拍5日游"));

        TourPages.tap(web, "立即预约");
        TarvelRouingActivity booking = Screens.next(TarvelRouingActivity.class);
        // The booking screen gets tour id 701 and shows the tour's place from the back end.
        assertEquals("701", booking.getIntent().getStringExtra("tarID"));
        assertEquals("预约信息", ((TextView) booking.findViewById(R.id.tx_titleName)).getText().toString());
        assertEquals("上海", ((TextView) booking.findViewById(R.id.tv_place)).getText().toString());
    }

    @Test
    public void thePagesOtherLinksConsultShareSaveAndGoBack() throws Exception {
        Screens.signIn(backEnd, "13800009002");
        WebPageModule page = TourPages.openFirstRoutePage();
        WebView web = (WebView) page.findViewById(R.id.webView);

        TourPages.tap(web, "咨询客服");
        // The consult link starts the chat LoginActivity, the same as the direct consult URL.
        assertEquals(easemob.helpdeskdemo.ui.LoginActivity.class.getName(), started().getComponent().getClassName());
        TourPages.tap(web, "存钱去旅行");
        Intent save = started();
        assertEquals(SaveMoneyActivity.class.getName(), save.getComponent().getClassName());
        // The price extra passes the tour's 5999 to the save-money screen.
        assertEquals("5999", save.getStringExtra("price"));
        TourPages.tap(web, "分享");
        Intent share = started();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share URL carries ismob=2 together with the tour id and app type.
        assertEquals("http://tour.travelapp.example?id=701&ismob=2&app_type=2", share.getStringExtra("shareUrl"));
        assertEquals("你有没有空 想约你去三亚玩玩", share.getStringExtra("shareText"));
        TourPages.tap(web, "返回");
        // 返回 finishes the page itself rather than starting a screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void bookingWithoutSigningInAsksToSignIn() throws Exception {
        // No sign-in is done here, so the booking link meets a signed-out user.
        WebPageModule page = TourPages.openFirstRoutePage();
        TourPages.tap((WebView) page.findViewById(R.id.webView), "立即预约");
        TourPages.dialogSaying("您还未登录，去登录？");
    }
}
