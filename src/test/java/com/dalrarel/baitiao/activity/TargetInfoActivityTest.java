/*
 * Creates targets through the form that follows the type choice on the targets tab. The @Before
 * signs in a new phone and opens the tab, which each test then clicks from; the tab view and
 * TargetSteps.mainScreen stay live so the tab can be refreshed after a save. One test saves a
 * filled form and checks the stored TargetState.Target, and the other checks the refusals for an
 * empty title and a zero amount.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.view.TargetSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** Writing a target down after choosing its type on the targets tab's bottom bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TargetInfoActivityTest {

    private BackEnd backEnd;
    private State.User me;
    private android.view.View tab;

    @Before
    public void openTheTargetsTab() throws Exception {
        backEnd = BackEnd.start();
        me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
        tab = TargetSteps.openTargetsTab();
    }

    @Test
    public void aProposalWithTitleDateAndAmountIsSaved() throws Exception {
        tab.findViewById(R.id.propose_option).performClick();
        TargetSteps.nextIntent();
        tab.findViewById(R.id.next_step_btn).performClick();
        TargetInfoActivity info = Screens.next(TargetInfoActivity.class);
        ((EditText) info.findViewById(R.id.target_title)).setText("十周年");
        ((EditText) info.findViewById(R.id.target_money)).setText("8888.888");
        info.findViewById(R.id.target_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the field shows 2027-3-5
        // without zero padding.
        picker.updateDate(2027, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 8888.888 typed into the amount is shown as 8888.88, so it is cut to two decimals rather
        // than rounded to 8888.89.
        assertTrue(Screens.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("2027-3-5", "8888.88")));
        info.findViewById(R.id.next_btn).performClick();

        Screens.waitFor(() -> "约定已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());
        TargetState.Target saved = TargetState.of(backEnd).targets.get(TargetState.of(backEnd).targets.size() - 1);
        // The saved target is the last one in the list, and choosing propose_option stored it with
        // fid 5.
        assertEquals(Arrays.asList(me.uid, "5", "十周年", "2027-3-5"), Arrays.asList(saved.uid, saved.fid, saved.title, saved.date));
        assertEquals(8888.88, saved.amount, 0.001);
        // Pausing and resuming the main screen is followed by waiting for the new title to be
        // listed on the tab.
        TargetSteps.mainScreen.pause().resume();
        TargetSteps.waitForText(tab, "十周年");
    }

    @Test
    public void anEmptyTitleAndANoughtAmountAreTold() throws Exception {
        tab.findViewById(R.id.tour_option).performClick();
        TargetSteps.nextIntent();
        tab.findViewById(R.id.next_step_btn).performClick();
        TargetInfoActivity info = Screens.next(TargetInfoActivity.class);
        info.findViewById(R.id.next_btn).performClick();
        // Both fields are empty, yet the toast names only the title, so the title is checked
        // first.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.target_title)).setText("存钱");
        ((EditText) info.findViewById(R.id.target_money)).setText("0");
        info.findViewById(R.id.next_btn).performClick();
        // A zero amount is refused in a dialog rather than a toast, and next_btn stays enabled so
        // the form can be corrected and sent again.
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("约定金额需大于0"));
        assertTrue(info.findViewById(R.id.next_btn).isEnabled());
    }
}
