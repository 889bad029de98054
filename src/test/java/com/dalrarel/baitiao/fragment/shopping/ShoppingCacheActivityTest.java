/*
 * Opens the mall host activity with different "type" extras and checks which fragment ends up in
 * its container. It also checks that an unrecognised type finishes the host, that the forum tab's
 * discovery link reaches it with forum id 1, and that back on the first page finishes it. Each
 * open builds a fresh host and drains the main looper, so the fragment transaction has run before
 * the container is read.
 */
package com.dalrarel.baitiao.fragment.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopping.fragment.category.GoodsDetailFragment;
import shopping.fragment.category.SearchGoodsFragment;
import shopping.fragment.person.AddressManagerFragment;
import shopping.fragment.person.InviteFriendsFragment;
import shopping.fragment.person.OrderFragment;
import shopping.fragment.shoppingcart.ShoppingCartFragment;
import standin.BackEnd;

/** The mall host the rest of the app opens: its extra "type" picks the first page. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCacheActivityTest {

    /**
     * The fixed product_id, space_id and name extras go with every type, so any page that reads
     * them finds values whichever type is chosen.
     */
    private static ShoppingCacheActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCacheActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("product_id", "101");
        intent.putExtra("space_id", "51");
        intent.putExtra("name", "手机狂欢节");
        ShoppingCacheActivity host = Robolectric.buildActivity(ShoppingCacheActivity.class, intent).setup().get();
        // Idling runs the posted fragment transaction, so findFragmentById in the caller sees the
        // page the type chose.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void typePicksTheFirstPageAndAnUnknownTypeClosesTheHost() throws Exception {
        Screens.signIn(BackEnd.start(), "13800000009");
        // Each pair holds a type value and the fragment class expected in R.id.container. "2" is
        // left out because it is checked separately as closing the host.
        Object[][] pages = {{"1", GoodsDetailFragment.class}, {"3", OrderFragment.class},
                {"4", AddressManagerFragment.class}, {"5", InviteFriendsFragment.class},
                {"6", ShoppingVipListFragment.class}, {"7", SearchGoodsFragment.class},
                {"10", ShoppingCartFragment.class}};
        for (Object[] page : pages) {
            ShoppingCacheActivity host = open((String) page[0]);
            assertEquals(page[1], host.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        }
        // Type "2" gets no page, and the host finishes instead.
        assertTrue(open("2").isFinishing());
    }

    @Test
    public void theForumTabOpensItsForumsDiscoveryPage() throws Exception {
        BackEnd backEnd = BackEnd.start();
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        // The looper is drained after the tab switch, so tv_discovery is shown before it is
        // clicked.
        main.findViewById(R.id.tab_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_discovery).performClick();
        ShoppingCacheActivity host = Screens.next(ShoppingCacheActivity.class);
        MallViews.waitForText(host.getWindow().getDecorView(), "求婚");
        // Both the forum request and the thread request carry fid 1.
        assertEquals("1", backEnd.last("api-thread-forum").p("fid"));
        assertEquals("1", backEnd.last("api-thread-dorun").p("fid"));
    }

    @Test
    public void backFromTheFirstPageClosesTheHost() throws Exception {
        BackEnd.start();
        ShoppingCacheActivity host = open("7");
        // Back is pressed on the page type 7 opened, with nothing opened after it, and it finishes
        // the host.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
