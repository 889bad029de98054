/*
 * A new user invests 3000 in product 301, and two invited friends are registered with rabbit types
 * 1 and 2. The test opens the white rabbit plan from the me tab and checks points, buyers and
 * reward. It waits for the invite QR code and a share link carrying the user's uid, opens the QR
 * panel and checks that a QQ share reports it was cancelled.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** The white rabbit plan, opened from the me tab: points, the buyers the user brought, the invite QR
 *  code and link, and sharing them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WhiteRabbitPlayActivityTest {

    @Test
    public void meTabOpensThePlanWithPointsBuyersQrCodeAndLink() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        TargetState targets = TargetState.of(backEnd);
        // addTarget creates a target for the user, and its id is what the 3000 investment in
        // product 301 is made under.
        targets.invest(me.uid, targets.addTarget(me.uid, "8", "体验", "", 5000, "").id, "301", 3000, true);
        for (int type = 1; type <= 2; type++) {
            State.User friend = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
            // The inviter value links each friend to this user. Of the two types, only one shows
            // as a buyer, as the 1人 check expects.
            friend.values.put("inviter", me.uid);
            targets.rabbits.put(friend.uid, new TargetState.Rabbit());
            targets.rabbits.get(friend.uid).type = type;
        }
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // The me tab's content appears asynchronously, so the plan entry is clicked only once it
        // exists.
        Screens.waitFor(() -> main.findViewById(R.id.ll_white_rabbit_pay) != null);
        main.findViewById(R.id.ll_white_rabbit_pay).performClick();

        WhiteRabbitPlayActivity plan = Screens.next(WhiteRabbitPlayActivity.class);
        View screen = plan.getWindow().getDecorView();
        // The points figure 30个 appearing means the plan data has loaded.
        TargetSteps.waitForText(screen, "30个");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("白兔计划", "1人", "￥20.00")));
        // The QR code and share link are built after the data loads, so they are awaited
        // separately.
        Screens.waitFor(() -> plan.inviteZxing != null && plan.shareUrl.contains(me.uid));
        TargetSteps.tap(plan.findViewById(R.id.tv_code));
        // Tapping tv_code shows the QR code panel.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rl_sdv).getVisibility());
        TargetSteps.tap(plan.findViewById(R.id.tv_qq));
        // Sharing to QQ ends with the cancelled toast here.
        assertEquals("已取消分享!", ShadowToast.getTextOfLatestToast());
    }
}
