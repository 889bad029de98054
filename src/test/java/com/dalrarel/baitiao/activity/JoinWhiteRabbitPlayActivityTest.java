/*
 * Tests joining the white rabbit plan from the me tab on a 360 by 640 dp screen. Before each test
 * a new phone from TargetSteps is signed in, tab_sixth is opened, and the join row is clicked once
 * it appears. The tests pick a promotion way by its index in the tv_wb list dialog, then submit.
 * They check the toast and the Rabbit record that the back end keeps under the user's uid.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** Joining the white rabbit plan from the me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class JoinWhiteRabbitPlayActivityTest {

    private BackEnd backEnd;
    private State.User me;
    /**
     * Opened again before every test by openFromTheMeTab.
     */
    private JoinWhiteRabbitPlayActivity join;

    @Before
    public void openFromTheMeTab() throws Exception {
        backEnd = BackEnd.start();
        me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // The join row is looked up only after the tab has built it, so the click waits for it
        // rather than running at once.
        Screens.waitFor(() -> main.findViewById(R.id.ll_join) != null);
        main.findViewById(R.id.ll_join).performClick();
        join = Screens.next(JoinWhiteRabbitPlayActivity.class);
    }

    @Test
    public void aNonStudentPromotingOfflineJoins() throws Exception {
        join.findViewById(R.id.rb_other).performClick();
        TargetSteps.tap(join.findViewById(R.id.tv_wb));
        // Item 1 of the list is the offline way, as the label check on the next line confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(Screens.texts(join.getWindow().getDecorView()).contains("线下推广"));
        TargetSteps.tap(join.findViewById(R.id.btn_submit));

        Screens.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(join.isFinishing());
        TargetState.Rabbit rabbit = TargetState.of(backEnd).rabbits.get(me.uid);
        // For this choice, the back end stores 2 in both rabbitType and type.
        assertEquals(2, rabbit.rabbitType);
        assertEquals(2, rabbit.type);
    }

    @Test
    public void aWayToPromoteIsNeededAndAMemberCannotJoinTwice() throws Exception {
        // The toast is read at once, with no wait, so this refusal happens on the main thread.
        TargetSteps.tap(join.findViewById(R.id.btn_submit));
        assertEquals("请选择推广方式！", ShadowToast.getTextOfLatestToast());

        // A record under this uid makes the member count as joined already, so the second submit
        // is refused even with a way picked.
        TargetState.of(backEnd).rabbits.put(me.uid, new TargetState.Rabbit());
        TargetSteps.tap(join.findViewById(R.id.tv_wb));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TargetSteps.tap(join.findViewById(R.id.btn_submit));
        Screens.waitFor(() -> "您已加入白兔计划".equals(ShadowToast.getTextOfLatestToast()));
    }
}
