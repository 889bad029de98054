/*
 * Checks the me tab's 白兔付 row for a non-member and then for a member. Each visit builds a new main
 * activity, selects tab_sixth and clicks ll_wb_pay. For the non-member it checks the getIntegral
 * request, the introduction URL, and that both the join button and an action=whiterabbitplay link
 * start the join screen. Adding a Rabbit entry for the user in the target state then makes the
 * same row open the plan screen.
 */
package com.dalrarel.baitiao.superwebview;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.activity.JoinWhiteRabbitPlayActivity;
import com.dalrarel.baitiao.activity.WhiteRabbitPlayActivity;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

import static org.robolectric.Shadows.shadowOf;

/** The me tab's 白兔付 row: a member opens the plan; anyone else gets the plan's introduction page, whose
 *  join button and join link open the join screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinWRPayWebViewTest {

    /**
     * The looper is drained after the tab click so ll_wb_pay exists when the caller clicks it. A
     * fresh activity each time means the row re-checks membership.
     */
    private static ShoppingMainActivity meTab() {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aNonMemberGetsTheIntroductionWhoseButtonAndLinkOpenTheJoinScreen() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        meTab().findViewById(R.id.ll_wb_pay).performClick();
        JoinWRPayWebView page = Screens.next(JoinWRPayWebView.class);
        // The getIntegral request carries the signed-in user's tour token.
        assertEquals(me.tourToken, backEnd.last("/member/getIntegral").p("tour_token"));
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://app.example/clienthtml-html-rabbitintroduce", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.btn_join).performClick();
        assertEquals(JoinWhiteRabbitPlayActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());
        // Any link whose action is whiterabbitplay goes to the join screen, the same as the
        // button.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/x?action=whiterabbitplay");
        assertEquals(JoinWhiteRabbitPlayActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());

        // A Rabbit entry under the user's uid makes them a member for the next visit.
        TargetState.of(backEnd).rabbits.put(me.uid, new TargetState.Rabbit());
        meTab().findViewById(R.id.ll_wb_pay).performClick();
        Screens.next(WhiteRabbitPlayActivity.class);
    }
}
