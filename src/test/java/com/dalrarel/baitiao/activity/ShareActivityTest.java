/*
 * Checks what each share target on ShareActivity does, reaching the panel as a user would: a
 * WebPageModule opened on a tour URL is handed a share link. Tencent.setAnswer decides how the QQ
 * side answers, and the @After resets it to null so one test's answer never carries into the next.
 * Each tap idles the main Looper so the toast and any finish have happened before the assertions.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.superwebview.WebPageModule;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;

/** The share panel, opened from a tour page's share link, through the QQ, WeChat and Weibo stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @After
    public void nobodyAnswers() {
        // The QQ test sets no answer and expects the cancel path, so it relies on this reset.
        Tencent.setAnswer(null);
    }

    /** A tour's page, its share link tapped: the panel it opens. */
    private static ShareActivity shareFromTourPage() throws Exception {
        BackEnd.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageModule.class)
                .putExtra("startUrl", "http://tour.travelapp.example?ismob=1&id=701&app_type=2")
                .putExtra("tarID", "701").putExtra("titleName", "三亚海岛旅拍5日游").putExtra("title", "三亚");
        WebPageModule page = Robolectric.buildActivity(WebPageModule.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // Hands the page's WebViewClient the share action URL directly, as a tap on the page's
        // share link would, and that is what starts ShareActivity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://tour.travelapp.example/mobile?action=share");
        return Screens.next(ShareActivity.class);
    }

    private static void tap(ShareActivity panel, int target) {
        panel.findViewById(target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharingToQQAsAUserWhoCancelsKeepsThePanel() throws Exception {
        ShareActivity panel = shareFromTourPage();
        // The share URL the panel receives is rebuilt from the start URL: id moves to the front
        // and ismob goes from 1 to 2, while app_type=2 stays.
        assertEquals("http://tour.travelapp.example?id=701&ismob=2&app_type=2", panel.getIntent().getStringExtra("shareUrl"));

        tap(panel, R.id.share_qq);

        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isFinishing());
    }

    @Test
    public void aFinishedQzoneShareClosesThePanel() throws Exception {
        // An empty JSON object as the answer makes the Qzone share complete, so the panel closes
        // after the success toast.
        Tencent.setAnswer(new JSONObject());
        ShareActivity panel = shareFromTourPage();

        tap(panel, R.id.share_qzone);

        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void weChatWithoutItsClientSaysSoAndWeiboSignInCancelledClosesThePanel() throws Exception {
        ShareActivity panel = shareFromTourPage();

        tap(panel, R.id.share_wx_timeline);
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isFinishing());

        // The WeChat tap leaves the panel open, so the same panel can take the Weibo tap, and the
        // cancelled sign-in there still finishes it.
        tap(panel, R.id.share_weibo);
        assertTrue(panel.isFinishing());
    }
}
