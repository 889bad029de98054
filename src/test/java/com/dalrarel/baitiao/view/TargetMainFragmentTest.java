/*
 * Checks the targets tab and the screens it opens, on a BackEnd whose target data is seeded
 * through TargetState. couples links two uids both ways, and addTarget creates a target for an
 * owner with type, title, text, amount and date. invest records money put into a target under a
 * plan id. The @Before method signs in me. Each test seeds targets, opens the tab through
 * TargetSteps and waits for a title, then follows rows, long presses and buttons into the detail,
 * list, purchase and start screens or the delete dialog.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.activity.PublishStoryActivity;
import com.dalrarel.baitiao.activity.PurchaseActivity;
import com.dalrarel.baitiao.activity.StartUpFragement;
import com.dalrarel.baitiao.activity.TargetDetailInfoActivity;
import com.dalrarel.baitiao.activity.TargetInfoActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** The targets tab: my targets by state, a target's detail with both partners' records, deleting a
 *  target and adding money to one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TargetMainFragmentTest {

    private BackEnd backEnd;
    private TargetState targets;
    private State.User me;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        targets = TargetState.of(backEnd);
        // me is the signed-in user whose targets the tab lists.
        me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
    }

    @Test
    public void tabShowsTargetsByStateAndARowOpensItsRecords() throws Exception {
        State.User ta = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
        targets.couples.put(me.uid, ta.uid);
        targets.couples.put(ta.uid, me.uid);
        TargetState.Target wedding = targets.addTarget(me.uid, "5", "我们的婚礼", "一起攒钱", 20000, "2027-05-20");
        // 3000 from me and 2000 from the partner make 5000 of 20000, which the row shows as 25%
        // with 15000.00 left.
        targets.invest(me.uid, wedding.id, "302", 3000, false);
        targets.invest(ta.uid, wedding.id, "301", 2000, true);
        targets.addTarget(me.uid, "1", "去海边", "一起去旅行", 5000, "2027-08-01");

        View tab = TargetSteps.openTargetsTab();
        TargetSteps.waitForText(tab, "我们的婚礼");
        List<String> texts = Screens.texts(tab);
        // The three state headings appear with both targets listed, and type 5 is shown by its
        // type name.
        assertTrue(texts.containsAll(Arrays.asList("进行中", "已完成", "待支付", "去海边", "15000.00", "25%", "结婚")));

        TargetSteps.row(tab, "我们的婚礼").performClick();
        TargetDetailInfoActivity detail = Screens.next(TargetDetailInfoActivity.class);
        View screen = detail.getWindow().getDecorView();
        TargetSteps.waitForText(screen, "20000.00");
        TargetSteps.waitForText(screen, "稳盈90天");
        // The detail lists both partners' records, each with its plan name and amount, along with
        // the redeem text.
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("5000.00", "稳盈90天", "3000.00", "活期宝",
                "2000.00", "申请赎回")));
        // The detail request names the tapped target.
        assertEquals(wedding.id, backEnd.last("api-target-detail").p("target_id"));
    }

    @Test
    public void startOpensTheChoiceOfANewAgreementOrALoveStory() throws Exception {
        View tab = TargetSteps.openTargetsTab();
        tab.findViewById(R.id.start_btn).performClick();
        // StartUpFragement is started here as an activity and offers the two choices.
        StartUpFragement start = Screens.next(StartUpFragement.class);
        start.findViewById(R.id.agreement_btn).performClick();
        Screens.next(TargetInfoActivity.class);
        start.findViewById(R.id.love_btn).performClick();
        Screens.next(PublishStoryActivity.class);
    }

    @Test
    public void theTargetListsShowMyTargetsAndMyPartnersAndCreateANewOne() throws Exception {
        State.User ta = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
        targets.couples.put(me.uid, ta.uid);
        targets.couples.put(ta.uid, me.uid);
        targets.addTarget(me.uid, "1", "去海边", "一起去旅行", 5000, "2027-08-01");
        targets.addTarget(ta.uid, "17", "学画画", "报个班", 3000, "2027-09-01");
        TargetSteps.openTargetsTab().findViewById(R.id.all_targets_view).performClick();
        // The list screen is hosted by ShoppingCacheActivity; page 0 of its ViewPager holds my
        // targets and page 1 the partner's.
        android.app.Activity host = Screens.next(com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity.class);
        android.support.v4.view.ViewPager lists = (android.support.v4.view.ViewPager) host.findViewById(R.id.viewpager);
        TargetSteps.waitForText(lists.getChildAt(0), "去海边");
        TargetSteps.waitForText(lists.getChildAt(1), "学画画");
        // The partner's list is requested with my uid, not the partner's.
        assertEquals(me.uid, backEnd.last("api-target-ta").p("uid"));

        // is_mobile is saved as 1 before the tap, the state in which the start button is expected
        // to open TargetInfoActivity.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "is_mobile", "1");
        host.findViewById(R.id.start_target_btn).performClick();
        Screens.next(TargetInfoActivity.class);
    }

    @Test
    public void longPressDeletesATargetNothingWasPutInto() throws Exception {
        TargetState.Target trip = targets.addTarget(me.uid, "1", "看极光", "冬天去", 8000, "2027-12-01");
        TargetState.Target car = targets.addTarget(me.uid, "15", "买辆车", "代步", 90000, "2028-01-01");
        // Only the car has money put in, so it alone is refused on delete.
        targets.invest(me.uid, car.id, "304", 10000, false);
        View tab = TargetSteps.openTargetsTab();
        TargetSteps.waitForText(tab, "看极光");

        TargetSteps.row(tab, "买辆车").performLongClick();
        assertTrue(TargetSteps.dialogTexts().contains("确认删除此约定么？"));
        TargetSteps.tapDialog(R.id.ok_btn);
        // The refusal arrives as a toast after confirming, and the car stays.
        Screens.waitFor(() -> "约定已有投资，不能删除".equals(ShadowToast.getTextOfLatestToast()));

        TargetSteps.row(tab, "看极光").performLongClick();
        // The second long press brings the same confirm dialog, so only ok is tapped.
        TargetSteps.tapDialog(R.id.ok_btn);
        Screens.waitFor(() -> "约定已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TargetSteps.find(tab, "看极光"));
        // The target is gone both from the list and from the BackEnd.
        assertNull(targets.target(trip.id));
    }

    @Test
    public void addMoneyOpensThePurchaseOfTheTargetsPlans() throws Exception {
        TargetState.Target school = targets.addTarget(me.uid, "17", "学英语", "报个班", 6000, "2027-03-01");
        View tab = TargetSteps.openTargetsTab();
        TargetSteps.waitForText(tab, "学英语");

        ((View) TargetSteps.row(tab, "学英语").getParent()).findViewById(R.id.add_money).performClick();
        PurchaseActivity purchase = Screens.next(PurchaseActivity.class);
        // The purchase screen gets the target's type 17 as fid, while the target id travels
        // through the saved target_id preference.
        assertEquals("17", purchase.getIntent().getStringExtra("fid"));
        assertEquals(school.id, PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), "target_id"));
        // The plan line shows name, rate and term separated by two spaces.
        TargetSteps.waitForText(purchase.getWindow().getDecorView(), "稳盈90天  6.80%  90天");
    }
}
