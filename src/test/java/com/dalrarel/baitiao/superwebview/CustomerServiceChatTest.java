/*
 * Opens a tour web page for id 701 and hands its WebViewClient the consult URL with action=phone,
 * as if the page's link had been followed. Signed in, this goes through the chat LoginActivity to
 * ChatActivity, whose text names the tour. Signed out, a dialog asks the user to sign in.
 */
package com.dalrarel.baitiao.superwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import easemob.helpdeskdemo.ui.ChatActivity;
import easemob.helpdeskdemo.ui.LoginActivity;
import standin.BackEnd;

/** Customer service, from a tour page's consult link, through the chat stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {

    /**
     * tarID repeats the id in startUrl, so both carry tour 701.
     */
    private static void consultFromTourPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageModule.class)
                .putExtra("startUrl", "http://tour.travelapp.example?ismob=1&id=701&app_type=2").putExtra("tarID", "701");
        WebPageModule page = Robolectric.buildActivity(WebPageModule.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // Calling the client directly handles the URL without loading any page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://tour.travelapp.example/mobile?action=phone");
    }

    @Test
    public void theConsultLinkOpensTheChatAboutTheTour() throws Exception {
        Screens.signIn(BackEnd.start(), "13800011061");
        consultFromTourPage();
        // LoginActivity must start before ChatActivity, so they are awaited in that order.
        Screens.next(LoginActivity.class);
        ChatActivity chat = Screens.next(ChatActivity.class);

        // The whole text list is compared, so the chat shows this single line and nothing else.
        assertEquals("[我正在看： 旅游产品 ¥：***]", Screens.texts(chat.getWindow().getDecorView()).toString());
    }

    @Test
    public void theConsultLinkSignedOutAsksToSignIn() throws Exception {
        BackEnd.start();
        consultFromTourPage();

        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，去登录？"));
    }
}
