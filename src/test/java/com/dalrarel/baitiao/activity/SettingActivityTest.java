/*
 * Robolectric tests for the "me" tab of ShoppingMainActivity and its account rows. signedIn signs
 * a user in and adds the real name and credit customer key to preferences, which the tab shows and
 * sends with the balance request. started() takes the next started activity from Robolectric's
 * queue, so each call consumes one start and returns null when none is queued. The tests cover the
 * rows opening their screens, claiming coupons, a row that asks for login when signed out, and
 * logging out.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.CreditState;
import standin.OrderState;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = AccountSteps.start();
    }

    private State.User signedIn(String phone) {
        State.User user = Screens.signIn(backEnd, phone);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, "realname", "小明");
        // The customer key comes from the back end's credit state, so the balance request can be
        // matched against it.
        PreferenceUtils.putString(app, "pkIndivcust", CreditState.of(backEnd).customerOf(user.uid).pk);
        return user;
    }

    /** The class of the screen the last tap started, or null. */
    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aSignedInUserSeesNameAndCreditAndTheRowsOpenTheirScreens() throws Exception {
        signedIn("13900000451");
        ShoppingMainActivity main = AccountSteps.meTab();
        TextView limit = (TextView) main.findViewById(R.id.mf_maxbalance);
        // The limit fills in after the balance loads, so this waits for a two-decimal number such
        // as "1234.50".
        Screens.waitFor(() -> limit.getText().toString().matches("\\d+\\.\\d\\d"));
        assertEquals(backEnd.last("api-contracts-GetBalance").p("pkIndivcust"), PreferenceUtils.getString2(main, "pkIndivcust"));
        assertTrue(Screens.texts(main.findViewById(R.id.username_text)).contains("小明"));
        // A signed-in tab hides both the login and the register buttons.
        assertFalse(main.findViewById(R.id.btn_login).isShown() || main.findViewById(R.id.btn_register).isShown());

        // Parallel arrays: tapping rows[i] must start screens[i], so the two lists have to stay in
        // the same order.
        int[] rows = {R.id.wallet_view, R.id.my_order_view, R.id.shopping_setting, R.id.my_coupon_view,
                R.id.ll_coupon, R.id.tour_order, R.id.dlf_view, R.id.push_view, R.id.profile_view};
        Class<?>[] screens = {MyWalletActivity.class, ShoppingCacheActivity.class, SettingMoreActivity.class,
                GetCouponActivity.class, MyCouponActivity.class, TarOrderActivity.class, PromoteCreditActivity.class,
                MessageListActivity.class, ImproveInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }
        // A "0" count of unpaid contracts makes the payment row show a toast instead of opening a
        // screen.
        PreferenceUtils.putString(main, "PkContract_count", "0");
        main.findViewById(R.id.payment_view).performClick();
        assertEquals("没有未还款！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCouponsOnOfferAreClaimedOnceAndThePointsOpenTheRabbitPlan() throws Exception {
        State.User user = signedIn("13900000452");
        ShoppingMainActivity main = AccountSteps.meTab();
        main.findViewById(R.id.ll_get_coupon).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rcv);
        // The dialog's list is never laid out during the test, so it is measured and laid out by
        // hand so that its rows exist as child views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("新人礼券", "满199元可使用",
                "领取后0天生效+有效期为30天", "有效期至2099-12-31")));
        // Tapping the first offer claims it; the dialog then closes and the user's coupons grow to
        // two.
        list.getChildAt(0).performClick();
        Screens.waitFor(() -> "领取优惠券成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(2, OrderState.of(backEnd).coupons(user.uid).size());

        main.findViewById(R.id.ll_get_coupon).performClick();
        // Waits for a new dialog instance rather than reading the closed one.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv) != null);
        // A claimed coupon is offered only once, so the second list is empty.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcv)).getAdapter().getItemCount());

        main.findViewById(R.id.ll_white_rabbit_pay).performClick();
        Screens.next(WhiteRabbitPlayActivity.class);
        // The points screen sends the user's tour token to fetch the points.
        assertEquals(user.tourToken, backEnd.last("/member/getIntegral").p("tour_token"));
    }

    @Test
    public void aGatedRowAsksToLogInAndTheLoginReturnsToTheTab() throws Exception {
        // The user exists but is not signed in, so gated rows ask for a login first.
        backEnd.state.register("13900000453", "secret88");
        ShoppingMainActivity main = AccountSteps.meTab();
        // The signed-out layout shows the login/logout area.
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_logout).getVisibility());
        main.findViewById(R.id.wallet_view).performClick();
        assertTrue(AccountSteps.promptTexts().contains("您还未登录，去登录？"));
        AccountSteps.prompt().findViewById(R.id.ok_btn).performClick();
        LoginActivity login = Screens.next(LoginActivity.class);
        AccountSteps.type(login, R.id.username, "13900000453");
        AccountSteps.type(login, R.id.password, "secret88");
        login.findViewById(R.id.login_btn).performClick();
        Screens.waitFor(login::isFinishing);
        // Logging in makes a /riskService call.
        assertNotNull(backEnd.last("/riskService"));
        // After login no further screen is started; the flow returns to the tab rather than
        // opening the wallet.
        assertEquals(null, started());
        assertTrue(PreferenceUtils.getString2(main, "token").length() > 0);
    }

    @Test
    public void loggingOutFromTheTabClearsTheLoginButKeepsThePushId() throws Exception {
        signedIn("13900000454");
        // A push id is stored first, to check that logging out keeps it.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "cid", "push-1");
        ShoppingMainActivity main = AccountSteps.meTab();
        main.findViewById(R.id.loggout_btn).performClick();
        assertTrue(AccountSteps.promptTexts().contains("确定退出应用？"));
        AccountSteps.prompt().findViewById(R.id.ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        // Logging out empties the token but leaves cid, and the tab finishes once LoginActivity is
        // started.
        assertEquals("", PreferenceUtils.getString2(main, "token"));
        assertEquals("push-1", PreferenceUtils.getString2(main, "cid"));
        assertTrue(main.isFinishing());
    }
}
