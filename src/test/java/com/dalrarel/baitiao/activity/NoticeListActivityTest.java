/*
 * Tests the messages tab, tab_second, on a 2400 dp tall screen with a new BackEnd for each test.
 * One test seeds a friend request for the signed-in user and checks the tab's latest notice, its
 * friend title and its single contact row. Another checks the prompt shown when signed out. The
 * third opens the add-friends list, checks one user's catalog letter, and asks that user to be the
 * lover.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.BackEnd;
import standin.CommunityState;
import standin.State;

/** The main screen's messages tab and the friends list it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class NoticeListActivityTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    @Test
    public void theMessagesTabShowsTheNewestMessagesAndWhoWrote() throws Exception {
        State.User me = Screens.signIn(backEnd, "13800011041");
        // Gives the user one message from 2001, so that the tab has a friend item to show.
        CommunityState.of(backEnd).tell(me.uid, "freind", "2001", "林小夏想和你成为恋人");

        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_second);

        CommunitySteps.shown(main, "论坛上线");
        CommunitySteps.shown(main, "暂无新动态");
        assertEquals("林小夏想和你成为恋人", ((TextView) main.findViewById(R.id.friend_title)).getText().toString());
        final ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        // The contact list fills after the tab loads, so its single row is waited for.
        Screens.waitFor(() -> contacts.getChildCount() == 1);
        assertEquals(Arrays.asList("林小夏", "林小夏想和你成为恋人"), Screens.texts(contacts.getChildAt(0)));
        // The index request must carry the signed-in user's uid.
        assertEquals(me.uid, backEnd.last("api-message-index").p("uid"));
    }

    @Test
    public void theMessagesTabSignedOutShowsTheServersMessage() throws Exception {
        CommunitySteps.tab(R.id.tab_second);

        assertTrue(CommunitySteps.prompt().contains("请先登录"));
    }

    @Test
    public void addFriendListsPeopleByLetterAndAsksOneToBeTheLover() throws Exception {
        // The first user signed in becomes the friend. Its nickname is set before the second
        // sign-in, which makes 13800011043 the current user.
        State.User friend = Screens.signIn(backEnd, "13800011042");
        friend.nickname = "欧阳晴";
        Screens.signIn(backEnd, "13800011043");
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_second);
        main.findViewById(R.id.add_friend_btn).performClick();
        ActivityAddFriends friends = Screens.next(ActivityAddFriends.class);

        CommunitySteps.shown(friends, "林小夏");
        TextView letter = (TextView) CommunitySteps.inRow(CommunitySteps.shown(friends, "欧阳晴"), R.id.catalog);
        // The list files this nickname under the catalog letter O.
        assertEquals("O", letter.getText().toString());
        CommunitySteps.inRow(CommunitySteps.shown(friends, "欧阳晴"), R.id.call_lover_btn).performClick();

        // last() is checked for null first because the love request may not have been made yet
        // when the wait begins.
        Screens.waitFor(() -> backEnd.last("api-friend-love") != null
                && friend.uid.equals(backEnd.last("api-friend-love").p("love_uid")));
    }
}
