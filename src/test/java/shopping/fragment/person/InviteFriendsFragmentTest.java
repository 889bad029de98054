/*
 * A Robolectric test of the invite-friends page, opened from the main screen's sixth tab, which
 * loads an invite link and QR code and shares the link to QQ. It reads the fragment's shareUrl,
 * the /prom/qrcode request's token, and the toasts shown after QQ sharing. Tencent.setAnswer
 * controls the share's outcome: null gives a cancelled share, any object a successful one, and it
 * is reset after each test.
 */
package shopping.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopping.MallSteps;
import standin.BackEnd;
import standin.State;

/** Invite friends, opened from the "me" tab's 邀请好友 row: the invite QR code and sharing the invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsFragmentTest {

    /**
     * Puts the share answer back to null so a later test starts with shares cancelled.
     */
    @After
    public void cancelAgain() {
        Tencent.setAnswer(null);
    }

    @Test
    public void theInviteLinkIsSharedToQq() throws Exception {
        BackEnd backEnd = BackEnd.start();
        State.User user = MallSteps.signIn(backEnd, "13900600801");
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        // The sixth tab holds the "me" page with the invite row.
        main.findViewById(R.id.tab_sixth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.invite_friends_view).performClick();
        ShoppingCacheActivity host = Screens.next(ShoppingCacheActivity.class);
        // The fragment is found by its TAG so the test can read its shareUrl field.
        InviteFriendsFragment invite = (InviteFriendsFragment) host.getSupportFragmentManager().findFragmentByTag(InviteFriendsFragment.TAG);
        // The link and the QR code load separately, so the test waits for both.
        Screens.waitFor(() -> !invite.shareUrl.isEmpty() && backEnd.last("/prom/qrcode") != null);
        // The link carries the signed-in user's id and channel 1.
        assertEquals("http://tour.mallservice.example/prom/invite?userid=" + user.uid + "&channel=1", invite.shareUrl);
        // The QR request is made with the user's tour token.
        assertEquals(user.tourToken, backEnd.last("/prom/qrcode").p("tour_token"));

        // With no answer set, the QQ share ends as cancelled.
        host.findViewById(R.id.tv_share_qq_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已取消分享!", ShadowToast.getTextOfLatestToast());
        // Any non-null answer makes the next share report success.
        Tencent.setAnswer(new Object());
        host.findViewById(R.id.tv_share_qq_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }
}
