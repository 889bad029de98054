/*
 * Sets up two users linked to each other in TargetState.couples, one target with an investment
 * from each, and opens the detail screen on that target id. The other user's record is listed in
 * info_list_other and mine in info_list. Tapping a row's status button and confirming sends
 * api-wallet-redemption, which refuses the other user's record and accepts mine. The record
 * objects are then read back to see the status each ended with.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** Redeeming money put into a current-account product from a target's records: mine can be, my
 *  partner's cannot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TargetDetailInfoActivityTest {

    @Test
    public void myRecordIsRedeemedButNotMyPartners() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        State.User ta = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
        TargetState targets = TargetState.of(backEnd);
        // Both directions are put, so each uid is paired with the other.
        targets.couples.put(me.uid, ta.uid);
        targets.couples.put(ta.uid, me.uid);
        TargetState.Target trip = targets.addTarget(me.uid, "1", "去云南", "", 9000, "2027-09-01");
        TargetState.Record mine = targets.invest(me.uid, trip.id, "301", 1500, true);
        TargetState.Record his = targets.invest(ta.uid, trip.id, "301", 2500, true);
        TargetDetailInfoActivity detail = Robolectric.buildActivity(TargetDetailInfoActivity.class,
                new Intent().putExtra("target_id", trip.id)).setup().get();
        // Waits for the other user's amount, shown with two decimals, before any row is read.
        TargetSteps.waitForText(detail.getWindow().getDecorView(), "2500.00");

        ((ListView) detail.findViewById(R.id.info_list_other)).getChildAt(0).findViewById(R.id.status_btn).performClick();
        TargetSteps.tapDialog(R.id.ok_btn);
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("该笔投资不能赎回"));
        // The refused request still carries the other record's id, so the call was made and it was
        // the back end that said no.
        assertEquals(his.id, backEnd.last("api-wallet-redemption").p("record_id"));

        TextView myButton = (TextView) ((ListView) detail.findViewById(R.id.info_list)).getChildAt(0)
                .findViewById(R.id.status_btn);
        myButton.performClick();
        TargetSteps.tapDialog(R.id.ok_btn);
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("赎回申请已提交，1500.00元将退回余额"));
        TargetSteps.tapDialog(R.id.ok_btn);
        Screens.waitFor(() -> "待还款".equals(((TextView) ((ListView) detail.findViewById(R.id.info_list)).getChildAt(0)
                .findViewById(R.id.status_btn)).getText().toString()));
        // My redeemed record ends with status 0 and the refused one with status 2.
        assertEquals("0", mine.status);
        assertEquals("2", his.status);
    }
}
