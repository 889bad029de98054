package com.dalrarel.baitiao.superwebview;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.JoinWhiteRabbitPlayActivity;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The white rabbit plan's introduction page: its join button and its join link open the join
 *  screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinWRPayWebViewTest {

    @Test
    public void joinButtonAndJoinLinkOpenTheJoinScreen() throws Exception {
        JoinWRPayWebView page = Robolectric.buildActivity(JoinWRPayWebView.class).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://app.example/clienthtml-html-rabbitintroduce", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.btn_join).performClick();
        assertEquals(JoinWhiteRabbitPlayActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/x?action=whiterabbitplay");
        assertEquals(JoinWhiteRabbitPlayActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());
    }
}
