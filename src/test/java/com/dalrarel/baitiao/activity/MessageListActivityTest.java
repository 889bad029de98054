/*
 * Signs in and opens the me tab's notice list twice. A notice marked unread on the first visit
 * must show as read on the second. Tapping the first row then opens that notice's detail, with its
 * title and body.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackEnd;

/** The system notices, from the "me" tab, and one notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void theMeTabsMessagesListTheNoticesAndMarkNewOnes() throws Exception {
        Screens.signIn(BackEnd.start(), "13800011051");
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_sixth);
        main.findViewById(R.id.shopping_message).performClick();
        MessageListActivity first = Screens.next(MessageListActivity.class);

        // The unread marker must be visible and have a real width and height, not be visible at
        // zero size.
        View unread = CommunitySteps.inRow(CommunitySteps.shown(first, "欢迎来到白付美"), R.id.read_flag);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertTrue(unread.getLayoutParams().width > 0 && unread.getLayoutParams().height > 0);
        CommunitySteps.shown(first, "论坛上线");

        // On the second visit the same notice's marker is INVISIBLE, so showing the list once is
        // enough to clear it.
        main.findViewById(R.id.shopping_message).performClick();
        MessageListActivity again = Screens.next(MessageListActivity.class);
        View read = CommunitySteps.inRow(CommunitySteps.shown(again, "欢迎来到白付美"), R.id.read_flag);
        assertEquals(View.INVISIBLE, read.getVisibility());

        // a tapped notice opens in its detail
        android.widget.ListView notices = (android.widget.ListView) again.findViewById(R.id.message_list);
        // Row 0 is the notice whose title the detail screen shows below.
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        MessageInfoActivity notice = Screens.next(MessageInfoActivity.class);
        CommunitySteps.shown(notice, "论坛上线啦，快去分享你们的故事。");
        assertEquals("论坛上线", ((android.widget.TextView) notice.findViewById(R.id.message_info_title)).getText().toString());
    }
}
