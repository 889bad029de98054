package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.view.TargetTypeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // the four target-type tiles (no screen of the app shows them; they open this page)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TargetTypeView tiles = new TargetTypeView(host);
        ArrayList<TargetEntity> types = new ArrayList<TargetEntity>();
        for (String fid : new String[] {"11", "1", "12", "1"}) {
            TargetEntity t = new TargetEntity();
            t.setFid(fid);
            t.setLogo("http://img.community.example/f/" + fid + ".png");
            types.add(t);
        }
        tiles.setValue(types);
        tiles.findViewById(R.id.item_two).performClick();

        final TourInfoListActivity page = Screens.next(TourInfoListActivity.class);
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("旅行", "第一次一起看海")));
        assertEquals("1", backEnd.last("api-thread-forum").p("fid"));
        // the other forums, and the forum's threads under both tabs
        assertTrue(Screens.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("求婚", "旅行", "最新", "最热")));
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        assertTrue(Screens.texts(pager.getChildAt(0)).contains("存钱计划第三个月"));
        assertTrue(Screens.texts(pager.getChildAt(1)).contains("存钱计划第三个月"));
        List<String> orders = new ArrayList<String>();
        for (BackEnd.Call c : backEnd.calls) {
            if (c.path.endsWith("api-thread-dorun")) {
                orders.add(c.p("orderby") + "/" + c.p("perpage"));
            }
        }
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("lastpost/5", "postdate/2")));
    }
}
