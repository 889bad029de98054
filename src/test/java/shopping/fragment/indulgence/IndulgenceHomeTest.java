/*
 * Robolectric tests of the mall home feed, opened from the shopping main screen's 放肆购 entry into
 * ShoppingCacheActivity. Setup waits for the daily-discount text so every test starts with a
 * loaded feed. Tests scroll the RecyclerView to a section, since only bound rows have views to
 * click, and then check the screens opened and the /product/list filters (cid, bid) the back end
 * recorded. Empty feed slots must leave the feed in place.
 */
package shopping.fragment.indulgence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.MallViews;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import shopping.activity.LoginActivity;
import standin.BackEnd;

/** The mall's home feed, opened from the mall tab's 放肆购 in the mall host ShoppingCacheActivity. */
@RunWith(RobolectricTestRunner.class)
public class IndulgenceHomeTest {

    /**
     * Shared by every test and replaced in setup, so recorded calls start empty each time.
     */
    private BackEnd backEnd;
    private ShoppingCacheActivity host;
    private View screen;

    /**
     * The host activity and its decor view are kept in fields so tests can press back on the host
     * and search the whole window.
     */
    @Before
    public void showHomeFeed() throws Exception {
        backEnd = BackEnd.start();
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tv_indulgence).performClick();
        host = Screens.next(ShoppingCacheActivity.class);
        screen = host.getWindow().getDecorView();
        // Waiting for this daily-discount product proves the feed request finished and the list
        // was bound.
        MallViews.waitForText(screen, "每日特惠 小米5");
    }

    /** Scrolls the feed to its row (0 banners, 1 daily discounts, 2 hot categories, 3 brands, 4 goods). */
    private void scrollTo(int row) {
        ((RecyclerView) screen.findViewById(R.id.rcv)).scrollToPosition(row);
        // Idling the main looper lets the RecyclerView lay out and bind the rows it scrolled to
        // before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedShowsItsSectionsAndAHotCategoryOpensItsGoodsNarrowedByBrand() throws Exception {
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("放肆购", "每日特惠", "每日特惠 联想小新")));
        ImageView discount = (ImageView) screen.findViewById(R.id.iv_1_every_day_discount);
        // The discount image loads asynchronously, so the test waits until the ImageView has a
        // drawable.
        Screens.waitFor(() -> discount.getDrawable() != null);
        // The hot-category row sits below the fold and has no views until it is scrolled into
        // view.
        scrollTo(2);
        MallViews.waitForText(screen, "新品首发");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("热门分类", "手机数码", "电脑办公", "轻薄本")));
        // The first hot category replaces the feed with its goods list in the same host.
        screen.findViewById(R.id.iv_1_hot_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MallViews.waitForText(screen, "小米5 手机");
        // The category is sent as cid; the first hot category maps to 5 in the back end's data.
        assertEquals("5", backEnd.last("/product/list").p("cid"));
        MallViews.tap(screen, "品牌");
        // The brand filter opens as a PopupWindow, which is not part of the screen's views, so it
        // is read from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking a brand in the popup reloads the list narrowed to that brand.
        MallViews.tap(popup.getContentView(), "小米");
        MallViews.waitForText(screen, "小米 Max 手机");
        assertTrue(Screens.texts(screen).contains("小米"));
        // The chosen brand goes out as bid alongside the category, here 2 for 小米.
        assertEquals("2", backEnd.last("/product/list").p("bid"));
    }

    @Test
    public void brandLogoOpensTheBrandsGoodsAndRecommendedGoodsOpenTheirDetail() throws Exception {
        // Row 3 holds the brand logos.
        scrollTo(3);
        screen.findViewById(R.id.iv_1_brand_direct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MallViews.waitForText(screen, "华为 平板 M2");
        // The first brand logo opens that brand's goods, sent as bid 1.
        assertEquals("1", backEnd.last("/product/list").p("bid"));
        // Going back returns to the feed so the goods row can be reached.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        scrollTo(4);
        // Waiting for a price shows the recommended goods row is bound.
        MallViews.waitForText(screen, "￥2988.00");
        // Buying while not signed in must start LoginActivity rather than an order.
        screen.findViewById(R.id.tv_1_buy_now_single_product_recommendation).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The product image instead opens its detail in the same host, which shows the down
        // payment.
        screen.findViewById(R.id.iv_1_single_product_recommendation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MallViews.waitForText(screen, "首付￥268.80");
    }

    @Test
    public void emptySlotsOfTheFeedDoNothing() throws Exception {
        // Slot 4 of the hot categories and slot 5 of the brands are taps on positions the feed
        // leaves empty.
        scrollTo(2);
        MallViews.waitForText(screen, "新品首发");
        screen.findViewById(R.id.iv_4_hot_shop).performClick();
        scrollTo(3);
        screen.findViewById(R.id.iv_5_brand_direct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The brand header is still on screen, so neither tap navigated away from the feed.
        assertTrue(Screens.texts(screen).contains("品牌直达"));
    }
}
