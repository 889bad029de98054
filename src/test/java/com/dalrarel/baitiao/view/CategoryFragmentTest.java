/*
 * Opens the main screen, switches to its category tab and checks the two-level category tree. Top
 * categories sit beside the children of the chosen one. A leaf category answers with a toast, and
 * the search bar opens ShoppingCacheActivity.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.MallViews;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;

/** The category tab of the main screen: the category tree and its search bar. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Test
    public void categoryTabShowsTopCategoriesWithTheChildrenOfTheChosenOne() throws Exception {
        // The BackEnd serves the category data; its reference is not kept because no call is
        // checked.
        BackEnd.start();
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        main.findViewById(R.id.ll_category).performClick();

        // A child of the first top category appears before any tap, so that category is chosen
        // once the tree loads.
        MallViews.waitForText(screen, "数码相机");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("手机数码", "电脑办公", "家用电器", "手机")));
        MallViews.tap(screen, "电脑办公");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("笔记本", "平板电脑")));
        // Choosing another top category replaces the children list, so the first category's child
        // is gone.
        assertNull(MallViews.find(screen, "数码相机"));
        MallViews.tap(screen, "笔记本");
        // Tapping a leaf opens nothing and only shows a toast.
        assertEquals("暂末开放！", ShadowToast.getTextOfLatestToast());

        MallViews.tap(screen, "搜索商品");
        // The search bar's screen is the next ShoppingCacheActivity started.
        ShoppingCacheActivity search = Screens.next(ShoppingCacheActivity.class);
        MallViews.waitForText(search.getWindow().getDecorView(), "热门搜索");
    }
}
