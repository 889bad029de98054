/*
 * Taps each option of the targets tab's bottom bar in turn and checks the screen it starts,
 * reading one intent at a time from TargetSteps.nextIntent. A user signed in with a new phone is
 * needed before the tab opens. The insurance option opens HelpActivity on a page under
 * AppConstants.BASE_URL, and the next-step button opens TargetInfoActivity with a target type.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.activity.SaveMoneyActivity;
import com.dalrarel.baitiao.activity.TargetInfoActivity;
import com.dalrarel.baitiao.activity.TravelMainActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.superwebview.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackEnd;

/** The bottom bar of the targets tab: tour, insurance, propose, and the next step with the type
 *  chosen last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TargetBottomViewTest {

    @Test
    public void optionsOpenTheirScreensAndNextStepCarriesTheChosenType() throws Exception {
        BackEnd backEnd = BackEnd.start();
        Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        // Each tap below starts one screen, and nextIntent is called once per tap so the intents
        // stay in step with the taps.
        View tab = TargetSteps.openTargetsTab();

        tab.findViewById(R.id.tour_option).performClick();
        assertEquals(TravelMainActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());
        tab.findViewById(R.id.baoxian).performClick();
        // The insurance intent carries its page as the url extra.
        Intent insurance = TargetSteps.nextIntent();
        assertEquals(HelpActivity.class.getName(), insurance.getComponent().getClassName());
        assertEquals(AppConstants.BASE_URL + "insurance-Insurance-loveInsurance", insurance.getStringExtra("url"));
        tab.findViewById(R.id.propose_option).performClick();
        assertEquals(SaveMoneyActivity.class.getName(), TargetSteps.nextIntent().getComponent().getClassName());
        // Tapped right after propose_option, the next-step intent carries type 5.
        tab.findViewById(R.id.next_step_btn).performClick();
        Intent next = TargetSteps.nextIntent();
        assertEquals(TargetInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("type"));
    }
}
