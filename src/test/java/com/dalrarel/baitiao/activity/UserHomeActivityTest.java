/*
 * From the forum tab, the test taps the avatar in the row of a seeded post. It checks that the
 * member page shows the author's name, a 动态 section with that post and its month, and a 心愿 section
 * with a target and its amount. It also checks that the articles were requested for space id 2002.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackEnd;

/** A member's page: their posts and their targets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class UserHomeActivityTest {

    @Test
    public void anAuthorsAvatarInTheForumOpensTheirPostsAndTargets() throws Exception {
        BackEnd backEnd = BackEnd.start();
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_first);
        // inRow finds the profile view in the same list row as the shown post title.
        CommunitySteps.inRow(CommunitySteps.shown(main, "存钱计划第三个月"), R.id.profile).performClick();
        UserHomeActivity home = Screens.next(UserHomeActivity.class);

        CommunitySteps.shown(home, "周一鸣");
        CommunitySteps.shown(home, "动态");
        CommunitySteps.shown(home, "存钱计划第三个月");
        CommunitySteps.shown(home, "五月");
        CommunitySteps.shown(home, "心愿");
        CommunitySteps.shown(home, "海边的婚礼");
        CommunitySteps.shown(home, "50000元");
        // The author's posts are requested by their space id, 2002.
        assertEquals("2002", backEnd.last("api-my-article").p("space_id"));
    }
}
