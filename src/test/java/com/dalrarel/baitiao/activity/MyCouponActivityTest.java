/*
 * Tests redeeming coupon codes from the me tab's coupon row. next() takes the intent the previous
 * screen started and builds that screen through its full lifecycle. It returns the controller, so
 * the coupon list can later be paused and resumed. The test checks the toast for an empty code,
 * the error for an unknown code, and then a good code. After that, the unused count must go from 0
 * to 1 and the coupon's details must be shown.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopping.MallSteps;
import standin.BackEnd;

/** My mall coupons, opened from the "me" tab's 优惠券 row, and redeeming a coupon code. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Test
    public void aRedeemedCodeJoinsTheUnusedCoupons() throws Exception {
        BackEnd backEnd = BackEnd.start();
        MallSteps.signIn(backEnd, "13900600701");
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_coupon).performClick();
        ActivityController<MyCouponActivity> mine = next(main, MyCouponActivity.class);
        // The counts come from the back end, so the test waits for them instead of reading them at
        // once.
        Screens.waitFor(() -> texts(mine.get()).contains("未使用(0)"));

        mine.get().findViewById(R.id.tv_right).performClick();
        GetCouponActivity redeem = next(mine.get(), GetCouponActivity.class).get();
        redeem.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入优惠码！", ShadowToast.getTextOfLatestToast());
        // Pending looper work runs between attempts, so each submit starts after the previous one
        // has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) redeem.findViewById(R.id.et_code)).setText("NOPE");
        redeem.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> "错误：优惠码不存在".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) redeem.findViewById(R.id.et_code)).setText("NEW50");
        redeem.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> "恭喜您，优惠券领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(redeem.isFinishing());

        // The list is expected to pick up the new coupon on resume, so the same controller is
        // paused and resumed rather than a new screen being built.
        mine.pause().resume();
        Screens.waitFor(() -> texts(mine.get()).contains("未使用(1)"));
        assertTrue(texts(mine.get()).containsAll(Arrays.asList("已过期(0)", "已使用(0)", "新人满500减50", "满减券", "￥50", "全场通用")));
        // the unused page lists its coupon without the empty notice
        assertTrue(!mine.get().fragments.get(0).getView().findViewById(R.id.rl_empty).isShown());
    }

    /** The next screen the activity started, created as the system would. */
    private static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        // Each call takes the intent off Robolectric's queue of started activities, so call it
        // once for each screen started; if nothing was started the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the screen is ready to be clicked.
        return Robolectric.buildActivity(type, started).setup();
    }

    private static java.util.List<String> texts(android.app.Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }
}
