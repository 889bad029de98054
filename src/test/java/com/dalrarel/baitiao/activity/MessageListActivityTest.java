package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackEnd;

/** The system notices, from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void theMeTabsMessagesListTheNoticesAndMarkNewOnes() throws Exception {
        Screens.signIn(BackEnd.start(), "13800011051");
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_sixth);
        main.findViewById(R.id.shopping_message).performClick();
        MessageListActivity first = Screens.next(MessageListActivity.class);

        View unread = CommunitySteps.inRow(CommunitySteps.shown(first, "欢迎来到白付美"), R.id.read_flag);
        assertEquals(View.VISIBLE, unread.getVisibility());
        CommunitySteps.shown(first, "论坛上线");

        main.findViewById(R.id.shopping_message).performClick();
        MessageListActivity again = Screens.next(MessageListActivity.class);
        View read = CommunitySteps.inRow(CommunitySteps.shown(again, "欢迎来到白付美"), R.id.read_flag);
        assertEquals(View.INVISIBLE, read.getVisibility());
    }
}
