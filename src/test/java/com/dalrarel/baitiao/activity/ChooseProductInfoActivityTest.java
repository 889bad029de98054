/*
 * Seeds a target of 50000 with 12000 already invested, then goes from the main screen's fourth tab
 * through add_money and PurchaseActivity's plan button into ChooseProductInfoActivity. It checks
 * the proposed amount, the refusal of an empty amount, and that completing the plan starts
 * TouziXQActivity with a financing id.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** The financing plan of the target, opened from putting money into it: the amount still to save, which
 *  must not be left empty, and the chosen product's investment page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseProductInfoActivityTest {

    @Test
    public void planProposesTheAmountStillToSave() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        TargetState targets = TargetState.of(backEnd);
        TargetState.Target car = targets.addTarget(me.uid, "15", "买车", "", 50000, "2028-01-01");
        // 12000 invested against the target of 50000 leaves 50000 − 12000 = 38000, the value the
        // amount field is expected to fill in.
        targets.invest(me.uid, car.id, "304", 12000, false);
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        // add_money exists only once the tab's content has loaded, so the test waits for that view
        // rather than idling once.
        Screens.waitFor(() -> main.findViewById(R.id.add_money) != null);
        main.findViewById(R.id.add_money).performClick();
        Screens.next(PurchaseActivity.class).findViewById(R.id.plan_btn).performClick();
        ChooseProductInfoActivity plan = Screens.next(ChooseProductInfoActivity.class);
        EditText amount = (EditText) plan.findViewById(R.id.amount);
        // The proposal arrives after the screen opens, so the test waits until the field holds
        // 38000.
        Screens.waitFor(() -> "38000".equals(amount.getText().toString()));

        amount.setText("");
        plan.findViewById(R.id.complete_btn).performClick();
        assertEquals("请输入要投资金额", ShadowToast.getTextOfLatestToast());
        amount.setText("38000");
        // After left is tapped, completing starts TouziXQActivity with financing_id 301, while the
        // seeded investment used 304.
        plan.findViewById(R.id.left).performClick();
        plan.findViewById(R.id.complete_btn).performClick();
        TouziXQActivity invest = Screens.next(TouziXQActivity.class);
        assertEquals("301", invest.getIntent().getStringExtra("financing_id"));
    }
}
