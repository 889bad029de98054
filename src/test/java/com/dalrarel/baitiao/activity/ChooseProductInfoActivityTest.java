package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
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

/** The financing plan of the target kept in the preferences: the amount still to save, which must
 *  not be left empty. */
@RunWith(RobolectricTestRunner.class)
public class ChooseProductInfoActivityTest {

    @Test
    public void planProposesTheAmountStillToSave() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        TargetState targets = TargetState.of(backEnd);
        TargetState.Target car = targets.addTarget(me.uid, "15", "买车", "", 50000, "2028-01-01");
        targets.invest(me.uid, car.id, "304", 12000, false);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "target_id", car.id);
        ChooseProductInfoActivity plan = Robolectric.buildActivity(ChooseProductInfoActivity.class).setup().get();
        EditText amount = (EditText) plan.findViewById(R.id.amount);
        Screens.waitFor(() -> "38000".equals(amount.getText().toString()));

        amount.setText("");
        plan.findViewById(R.id.complete_btn).performClick();
        assertEquals("请输入要投资金额", ShadowToast.getTextOfLatestToast());
    }
}
