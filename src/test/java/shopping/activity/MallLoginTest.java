/*
 * Tests the mall's own LoginActivity as the person tab of its MainActivity opens it, and what that
 * tab opens once a member is known. Guests are registered straight into backEnd.state and log in
 * through the form. Signed-in members come from MallSteps.signIn, which writes the ssid and userId
 * preferences directly. Points are seeded by writing into the per-user array that OrderState
 * keeps, index 0 for A points and index 1 for B points, before the 积分 row is tapped. Login answers
 * arrive asynchronously, so every check on them polls the latest toast with Screens.waitFor.
 */
package shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopping.MallSteps;
import shopping.util.Prefs;
import standin.BackEnd;
import standin.OrderState;
import standin.State;

/** The mall's own login, opened from its person tab, and what the person tab then opens. */
@RunWith(RobolectricTestRunner.class)
public class MallLoginTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    @Test
    public void aGuestLogsInFromThePersonTab() throws Exception {
        // This registers the account on the BackEnd only. The app holds no session yet, so the
        // person tab shows 登录 as the name.
        State.User user = backEnd.state.register("13900600601", "pass1234");
        user.nickname = "小白";
        user.avatar = "http://img.mallservice.example/u/601.png";
        MainActivity guest = MallSteps.personTab();
        assertEquals("登录", ((TextView) guest.findViewById(R.id.tv_name_person)).getText().toString());
        guest.findViewById(R.id.sdv_head_person).performClick();
        // Robolectric records started intents without launching them, so the test builds
        // LoginActivity itself from the recorded intent.
        Intent open = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        // The default passed here is true, so the check only passes when the extra is present and
        // false.
        assertFalse(open.getBooleanExtra("isLocal", true));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();

        login.findViewById(R.id.tv_login).performClick();
        // An empty user name is refused at once with a toast and needs no request, so there is no
        // wait.
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_user_name_login)).setText("13900600601");
        ((EditText) login.findViewById(R.id.et_user_pwd_login)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password stores no ssid and opens no screen.
        assertTrue(android.text.TextUtils.isEmpty(Prefs.getPref("ssid", login)));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_user_pwd_login)).setText("pass1234");
        login.findViewById(R.id.tv_login).performClick();
        Screens.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ssid saved for the mall session is the tourToken the BackEnd holds for the user, and
        // userId is the user's uid.
        assertEquals(user.tourToken, Prefs.getPref("ssid", login));
        assertEquals(user.uid, Prefs.getPref("userId", login));
        // After a successful login the next started screen is the mall's MainActivity. Its person
        // tab is tapped again there to show the nickname set above.
        MainActivity main = Screens.next(MainActivity.class);
        main.findViewById(R.id.ll_person_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小白", ((TextView) main.findViewById(R.id.tv_name_person)).getText().toString());
        // The points are seeded after login but before the 积分 row is tapped, and the page still
        // shows 120, so they are fetched when the row opens.
        OrderState.of(backEnd).points(user.uid)[0] = 120;
        main.findViewById(R.id.ll_integral_person).performClick();
        Screens.waitFor(() -> Screens.texts(main.findViewById(R.id.container)).contains("当前积分：120"));
    }

    @Test
    public void thePersonTabShowsThePointsOfBothKinds() throws Exception {
        MainActivity main = openPoints("13900600602");
        Screens.waitFor(() -> Screens.texts(main.findViewById(R.id.container)).contains("当前积分：120"));

        main.findViewById(R.id.rb_b_integral).performClick();
        assertTrue(Screens.texts(main.findViewById(R.id.container)).containsAll(Arrays.asList(
                "当前积分：35", "B积分可用于兑换优惠券")));
        main.findViewById(R.id.rb_a_integral).performClick();
        assertTrue(Screens.texts(main.findViewById(R.id.container)).containsAll(Arrays.asList(
                "当前积分：120", "A积分可在商城购物时抵扣现金")));
    }

    @Test
    public void aTabCheckedBeforeThePointsArriveShowsItsOwnPoints() throws Exception {
        MainActivity main = openPoints("13900600604");
        // Running the pending fragment transaction makes the points page's radio buttons exist. B
        // is then checked before the points answer arrives, and the wait shows that the B figure
        // 35 still appears once the answer comes.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.rb_b_integral).performClick();
        Screens.waitFor(() -> Screens.texts(main.findViewById(R.id.container)).contains("当前积分：35"));
    }

    @Test
    public void aGuestsOrderShortcutOpensTheOrdersOnceLoggedIn() throws Exception {
        backEnd.state.register("13900600605", "pass1234");
        MainActivity guest = MallSteps.personTab();
        // For a guest this shortcut opens LoginActivity instead of the orders, and the intent it
        // records is used to build the login screen.
        guest.findViewById(R.id.rb_waiting_receipt_person).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(guest).getNextStartedActivity())
                .setup().get();
        ((EditText) login.findViewById(R.id.et_user_name_login)).setText("13900600605");
        ((EditText) login.findViewById(R.id.et_user_pwd_login)).setText("pass1234");
        login.findViewById(R.id.tv_login).performClick();
        Screens.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // The same guest screen is reused after login. The session that the login saved now lets
        // the shortcut switch to the orders with rb_waiting_receipt_order checked.
        guest.findViewById(R.id.rb_waiting_receipt_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) guest.findViewById(R.id.rb_waiting_receipt_order)).isChecked());
    }

    @Test
    public void theOrderShortcutsOpenTheOrdersOfTheirStatus() throws Exception {
        MallSteps.signIn(backEnd, "13900600603");
        MainActivity main = MallSteps.personTab();
        main.findViewById(R.id.rb_waiting_receipt_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_waiting_receipt_order)).isChecked());
        Screens.waitFor(() -> backEnd.last("/order/list") != null);
        // The waiting-receipt shortcut asks /order/list for type 3.
        assertEquals("3", backEnd.last("/order/list").p("type"));
    }

    /** A member with 120 A and 35 B points, tapping the person tab's 积分 row. */
    private MainActivity openPoints(String phone) {
        State.User user = MallSteps.signIn(backEnd, phone);
        // Index 0 holds the A points and index 1 the B points, matching the figures the two radio
        // tabs show above.
        OrderState.of(backEnd).points(user.uid)[0] = 120;
        OrderState.of(backEnd).points(user.uid)[1] = 35;
        MainActivity main = MallSteps.personTab();
        main.findViewById(R.id.ll_integral_person).performClick();
        return main;
    }
}
