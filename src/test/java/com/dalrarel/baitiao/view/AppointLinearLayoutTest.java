/*
 * Drives the couple panel of the targets tab through Robolectric against a BackEnd, with
 * TargetState exposing its invites map (inviter uid to invitee uid) and couples map (uid to
 * partner uid). Each test seeds these maps, opens the tab with TargetSteps.openTargetsTab and acts
 * through the phone field, the round invite button, dialogs and avatars. It then checks which
 * panel is visible and what the maps or the BackEnd's last call hold. rl_phone is shown with no
 * relation, rl_phone_cancel with a pending invitation, rl_heaher_two for a couple, and
 * rl_heaher_one after breaking up.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackEnd;
import standin.State;
import standin.TargetState;

/** Binding a couple on the targets tab: inviting by phone, sharing with a number not registered,
 *  cancelling an invitation, answering one, and breaking up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppointLinearLayoutTest {

    /**
     * Its last(path).p(name) is used to read a parameter of the latest call to a path.
     */
    private BackEnd backEnd;
    /**
     * Tests seed invites and couples before opening the tab, so the tab starts from the state it
     * loads.
     */
    private TargetState couples;
    private State.User me;
    private State.User other;

    @Before
    public void twoUsers() {
        backEnd = BackEnd.start();
        couples = TargetState.of(backEnd);
        // other exists only at the BackEnd, while me is the signed-in user, so the tab shows me's
        // side of every relation.
        other = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
        me = Screens.signIn(backEnd, TargetSteps.newPhone(backEnd));
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(View tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the phone field and taps the round invite button, the one action behind both inviting
     * and sharing.
     */
    private static void typeAndTap(View tab, String phone) {
        ((EditText) tab.findViewById(R.id.et_phone)).setText(phone);
        tab.findViewById(R.id.iv_semicircle).performClick();
    }

    @Test
    public void invitingAMemberByPhoneWaitsForTheAnswer() throws Exception {
        View tab = TargetSteps.openTargetsTab();
        typeAndTap(tab, other.phone);
        // The dialog shows the typed number above the confirmation question, so matching the whole
        // line ties the dialog to this number.
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains(other.phone + "\n确认与TA建立情侣关系？"));
        TargetSteps.tapDialog(R.id.ok_btn);

        Screens.waitFor(() -> shown(tab, R.id.rl_phone_cancel));
        assertFalse(shown(tab, R.id.rl_phone));
        // The invitation is held under the inviter, me, pointing at other.
        assertEquals(other.uid, couples.invites.get(me.uid));
    }

    @Test
    public void aNumberNotRegisteredIsInvitedBySharing() throws Exception {
        View tab = TargetSteps.openTargetsTab();
        // This number was never registered, so the tab offers sharing instead of an invitation.
        typeAndTap(tab, "13912345678");
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("分享"));
        TargetSteps.tapDialog(R.id.ok_btn);

        Intent share = TargetSteps.nextIntent();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.sharehost.example/api-share-download", share.getStringExtra("shareUrl"));
        // After sharing, the tab still switches to the pending panel.
        assertTrue(shown(tab, R.id.rl_phone_cancel));
    }

    @Test
    public void aPendingInvitationIsCancelled() throws Exception {
        // Seeded before the tab opens, the invitation puts the tab in the pending state as soon as
        // it loads.
        couples.invites.put(me.uid, other.uid);
        View tab = TargetSteps.openTargetsTab();
        Screens.waitFor(() -> shown(tab, R.id.rl_phone_cancel));

        tab.findViewById(R.id.iv_semicircle_cancel).performClick();
        Screens.waitFor(() -> shown(tab, R.id.rl_phone));
        assertFalse(couples.invites.containsKey(me.uid));
    }

    @Test
    public void theInvitedAcceptsAndSeesTheirPartner() throws Exception {
        // An invitation from other to me makes the tab ask me on opening, without any tap.
        couples.invites.put(other.uid, me.uid);
        View tab = TargetSteps.openTargetsTab();
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains(other.phone + "\n" + other.phone + "邀请你成为情侣"));
        TargetSteps.tapDialog(R.id.ok_btn);

        Screens.waitFor(() -> shown(tab, R.id.rl_heaher_two));
        assertTrue(Screens.texts(tab).contains(other.phone));
        // Accepting writes the couple under me's uid pointing at other.
        assertEquals(other.uid, couples.couples.get(me.uid));
    }

    @Test
    public void theInvitedMayRefuse() throws Exception {
        couples.invites.put(other.uid, me.uid);
        TargetSteps.openTargetsTab();
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("拒绝"));
        // cancel_btn is the refuse choice of the same dialog.
        TargetSteps.tapDialog(R.id.cancel_btn);

        Screens.waitFor(() -> !couples.invites.containsKey(other.uid));
        // The refusal request names the inviter as love_uid.
        assertEquals(other.uid, backEnd.last("api-love-refuseinvite").p("love_uid"));
    }

    @Test
    public void partnersBreakUpFromThePartnersAvatar() throws Exception {
        // Both directions are seeded, because a couple is held under each partner's uid.
        couples.couples.put(me.uid, other.uid);
        couples.couples.put(other.uid, me.uid);
        View tab = TargetSteps.openTargetsTab();
        Screens.waitFor(() -> shown(tab, R.id.rl_heaher_two));

        // The partner's avatar opens the break-up dialog at once, so it is read without waiting.
        tab.findViewById(R.id.sdv_header_man).performClick();
        assertTrue(TargetSteps.dialogTexts().contains("解除"));
        assertTrue(TargetSteps.dialogTexts().stream().anyMatch(t -> t.endsWith("\n确认解除情侣关系？")));
        TargetSteps.tapDialog(R.id.ok_btn);
        Screens.waitFor(() -> "已解除情侣关系".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitFor(() -> shown(tab, R.id.rl_heaher_one));
        // me's entry is removed from couples.
        assertFalse(couples.couples.containsKey(me.uid));
    }

    @Test
    public void aWrongNumberAndAPartneredMemberAreTold() throws Exception {
        State.User third = backEnd.state.register(TargetSteps.newPhone(backEnd), "pass1234");
        couples.couples.put(other.uid, third.uid);
        couples.couples.put(third.uid, other.uid);
        View tab = TargetSteps.openTargetsTab();
        // The seven-digit number is refused with a toast that is read right after the tap, without
        // waitFor.
        typeAndTap(tab, "1391234");
        assertEquals("请确认手机号是否正确", ShadowToast.getTextOfLatestToast());

        typeAndTap(tab, other.phone);
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains("确认"));
        TargetSteps.tapDialog(R.id.ok_btn);
        // other already has third as partner, so the confirmation is followed by a refusal naming
        // other's number, and the tab stays on rl_phone.
        Screens.waitFor(() -> TargetSteps.dialogTexts().contains(other.phone + "已有情侣关系，无法邀请"));
        assertTrue(shown(tab, R.id.rl_phone));
    }
}
