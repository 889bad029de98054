/*
 * Exercises the mall tab of ShoppingMainActivity against a BackEnd whose recorded calls (path and
 * parameters) are checked after the UI acts. The @Before method builds the main screen. Tests wait
 * for goods text to appear, tap views found by text through MallViews, pull lists for the next
 * page and follow started screens with Screens.next. The special tab's sections lead to a section
 * grid, the buy text depends on the static mall sessionId, and each category tab is a child
 * fragment of ShoppingFragment found by its cid argument.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.MallViews;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;

/** The mall tab of the main screen: its special tab, its category tabs and their brand filter. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFragmentTest {

    private BackEnd backEnd;
    private ShoppingMainActivity main;
    /**
     * The decor view of main, the root that the text lookups search.
     */
    private View screen;

    @Before
    public void openMainScreen() throws Exception {
        backEnd = BackEnd.start();
        main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        screen = main.getWindow().getDecorView();
    }

    @Test
    public void specialTabShowsSectionsWhoseBannerOpensTheSectionGrid() throws Exception {
        // The first section's goods appear once the special tab has loaded.
        MallViews.waitForText(screen, "华为 Mate8 手机");
        RecyclerView sections = ((PullToRefreshRecyclerView) screen.findViewById(R.id.prrcv_search_goods_result))
                .getRefreshableView();
        // The banner of the first section row is reached through its view holder at adapter
        // position 0.
        sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head_band).performClick();

        ShoppingCacheActivity host = Screens.next(ShoppingCacheActivity.class);
        View grid = host.getWindow().getDecorView();
        MallViews.waitForText(grid, "小米 Max 手机");
        assertTrue(Screens.texts(grid).contains("手机狂欢节"));
        // The grid's goods request carries adid 51, tied to the tapped banner.
        assertEquals("51", backEnd.last("/mall/special-products").p("adid"));

        PullToRefreshRecyclerView goods = (PullToRefreshRecyclerView) grid.findViewById(R.id.prrcv_search_goods_result);
        // Pulling with false asks for the next page, as the page 2 checked below shows. That page
        // adds nothing, so the grid keeps its 4 items.
        MallViews.pull(goods, false);
        Screens.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", backEnd.last("/mall/special-products").p("page"));
        assertEquals(4, goods.getRefreshableView().getAdapter().getItemCount());
    }

    @Test
    public void theSpecialTabAsksForItsSectionAgainWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ShoppingMainActivity> controller = Robolectric.buildActivity(ShoppingMainActivity.class).setup();
        MallViews.waitForText(controller.get().getWindow().getDecorView(), "华为 Mate8 手机");
        // Counting the calls before recreate lets sectionCalls look only at the requests made
        // after it.
        int from = backEnd.calls.size();
        controller.recreate();
        // The recreated screen asks for section 1 again, and the wait ends once two such requests
        // have come in.
        Screens.waitFor(() -> sectionCalls(from).size() == 2);
        for (BackEnd.Call call : sectionCalls(from)) {
            assertEquals("1", call.p("specid"));
        }
    }

    @Test
    public void theFirstGoodsBuyTextSendsAGuestToLogInAndOpensTheGoodsForAMember() throws Exception {
        MallViews.waitForText(screen, "华为 Mate8 手机");
        View buy = screen.findViewById(R.id.tv_immediately_pay_search_result);
        // Without a session, the tap opens the mall LoginActivity instead of the goods.
        buy.performClick();
        assertEquals(shopping.activity.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Setting the static sessionId to the token from MallSteps.signIn makes the next tap act
        // for a member; being static, the value outlives this activity.
        shopping.activity.BaseActivity.sessionId = shopping.MallSteps.signIn(backEnd, "13900001501").tourToken;
        buy.performClick();
        // The goods screen gets the first product, id 101.
        assertEquals("101", Screens.next(ShoppingCacheActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void categoryTabListsItsGoodsAndTheBrandFilterNarrowsThemFromTheFirstPage() throws Exception {
        MallViews.tap(screen, "手机数码");
        // The tab tapped above is the page whose cid argument is 5.
        final View page = categoryPage("5");
        MallViews.tap(page, "小米5 手机");
        // Goods opened from a category list are started with type 1.
        assertEquals("1", Screens.next(ShoppingCacheActivity.class).getIntent().getStringExtra("type"));
        MallViews.pull(page.findViewById(R.id.prrcv_search_goods_result), false);
        Screens.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // Loading more asks /product/list for page 2.
        assertEquals("2", backEnd.last("/product/list").p("page"));

        MallViews.tap(page, "品牌");
        // The brand filter opens in a PopupWindow, reached as the application's latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MallViews.tap(popup.getContentView(), "华为");
        RecyclerView goods = ((PullToRefreshRecyclerView) page.findViewById(R.id.prrcv_search_goods_result)).getRefreshableView();
        // Two goods remain after filtering by the brand.
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        goods.scrollToPosition(0);
        // Scrolling to the top and idling the main looper lays out the first rows, so their texts
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("华为", "华为 P9 手机", "华为 Mate8 手机")));
        assertNull(MallViews.find(page, "小米5 手机"));
        assertEquals("1", backEnd.last("/product/list").p("bid"));
        // The filter request has bid 1 and starts again at page 1, not at the page 2 reached
        // before.
        assertEquals("1", backEnd.last("/product/list").p("page"));
    }

    /** The special-section requests after the first from calls. */
    private java.util.List<BackEnd.Call> sectionCalls(int from) {
        // Walks backEnd.calls from index from onward and keeps, in call order, those whose path
        // ends with the section path.
        java.util.List<BackEnd.Call> calls = new java.util.ArrayList<BackEnd.Call>();
        for (int i = from; i < backEnd.calls.size(); i++) {
            if (backEnd.calls.get(i).path.endsWith("/mall/special-sections")) {
                calls.add(backEnd.calls.get(i));
            }
        }
        return calls;
    }

    /** The view of the mall tab's page of category cid. */
    private View categoryPage(String cid) {
        // Searches the activity's fragments for ShoppingFragment, then its child fragments for the
        // one whose cid argument matches; pages without arguments are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.getArguments() != null && cid.equals(page.getArguments().getString("cid"))) {
                        return page.getView();
                    }
                }
            }
        }
        // Reaching here means no attached page has that cid, which fails the test with the cid
        // named.
        throw new AssertionError("no page of category " + cid);
    }
}
