/*
 * From the forum tab's 动态 feed, the test taps the first target-type tile and checks the forum page
 * it opens. It checks the page's heading and a thread title, and that the request asked for forum
 * 1. It also checks the names of the other forums, the seeded thread on both pages of the pager,
 * and the two thread queries the page sent.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class TourInfoListActivityTest {

    @Test
    public void aTargetTypeTileOpensItsForumWithBannerOtherForumsAndTwoThreadLists() throws Exception {
        BackEnd backEnd = BackEnd.start();
        // the forum tab's news feed (动态), whose four target-type tiles open their forums
        ShoppingMainActivity main = CommunitySteps.tab(R.id.tab_first);
        main.findViewById(R.id.tv_dynamic).performClick();
        Activity feed = Screens.next(com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity.class);
        // The tile gets its click listener only once the feed has loaded, so an earlier click
        // would do nothing.
        Screens.waitFor(() -> feed.findViewById(R.id.item_one) != null && feed.findViewById(R.id.item_one).hasOnClickListeners());
        feed.findViewById(R.id.item_one).performClick();

        final TourInfoListActivity page = Screens.next(TourInfoListActivity.class);
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("旅行", "第一次一起看海")));
        // The first tile stands for forum id 1.
        assertEquals("1", backEnd.last("api-thread-forum").p("fid"));
        // the other forums, and the forum's threads under both tabs
        assertTrue(Screens.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("求婚", "旅行", "最新", "最热")));
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        // Both pager pages list the same seeded thread, so the same title is expected on each.
        assertTrue(Screens.texts(pager.getChildAt(0)).contains("存钱计划第三个月"));
        assertTrue(Screens.texts(pager.getChildAt(1)).contains("存钱计划第三个月"));
        // Each api-thread-dorun call is reduced to "orderby/perpage", for example "lastpost/5".
        List<String> orders = new ArrayList<String>();
        for (BackEnd.Call c : backEnd.calls) {
            if (c.path.endsWith("api-thread-dorun")) {
                orders.add(c.p("orderby") + "/" + c.p("perpage"));
            }
        }
        // containsAll ignores order and any extra calls. The page must have asked once by lastpost
        // with 5 per page and once by postdate with 2. On failure the message prints the collected
        // list.
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("lastpost/5", "postdate/2")));
    }
}
