/*
 * Opens ShoppingCacheActivity on a product's goods detail, either from a row of the main screen or
 * straight from the intent that openDetail builds. It checks what the detail shows and what it
 * sends to the BackEnd. Product 101 has reviews and a SKU choice, while 102 has no reviews and is
 * bought in instalments. Where a test checks guest behaviour, that comes first; Screens.signIn
 * then makes the user known, and the same screen is tapped again. The purchase dialog is a
 * GoodsDetailDialogFragment found by its tag, and requests are checked by their parameters through
 * backEnd.last or MallViews.callAfter.
 */
package shopping.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.fragment.shopping.MallViews;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackEnd;
import standin.State;

/** Goods detail: what it shows, its reviews, the purchase dialog, the cart, buying now and the service chat. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailFragmentTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /** The detail of a product as a mall row opens it. */
    static ShoppingCacheActivity openDetail(String productId) {
        // Builds the intent a row would send, so the test skips the list and its loading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCacheActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("product_id", productId);
        return Robolectric.buildActivity(ShoppingCacheActivity.class, intent).setup().get();
    }

    @Test
    public void specialTabGoodsOpensItsDetailWithPriceAndFirstReview() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        // MallViews.tap taps the view that shows this title in the main screen's mall list.
        MallViews.tap(main.getWindow().getDecorView(), "华为 P9 手机");
        ShoppingCacheActivity host = Screens.next(ShoppingCacheActivity.class);
        View screen = host.getWindow().getDecorView();

        // The first review comes from its own /product/ratings request after /product, so once its
        // text is drawn both answers are in.
        MallViews.waitForText(screen, "拍照清晰，物流很快");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("商品详情", "华为 P9 手机", "224.00", " + x 12期",
                "首付￥268.80", "￥2988.00", "320", "华为", "李**")));
        assertEquals("101", backEnd.last("/product").p("id"));
        // The detail asks for a single rating (psize 1), which is why only the first review shows.
        assertEquals("1", backEnd.last("/product/ratings").p("psize"));
    }

    @Test
    public void theDetailAndParameterPagesOpenFromTheGoods() throws Exception {
        View screen = openDetail("101").getWindow().getDecorView();
        MallViews.waitForText(screen, "首付￥268.80");
        MallViews.tap(screen, "图文详情与规格参数");
        // The graphic-detail row loads the mobile-detail3 page for id 101, and the
        // rb_graphic_parameter tab then loads mobile-detail2.
        assertTrue(pageShown(screen).matches(".*/product/mobile-detail3\\?.*id=101.*"));
        screen.findViewById(R.id.rb_graphic_parameter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pageShown(screen).matches(".*/product/mobile-detail2\\?.*id=101.*"));
    }

    /** The address of the page the graphic-detail page's web view shows. */
    private static String pageShown(View screen) {
        // The newest page is the container's last child. Its chain of first children is followed
        // down to the WebView, whose shadow reports the URL last loaded. Each level on the way
        // must be a ViewGroup, or the cast fails.
        android.view.ViewGroup pages = (android.view.ViewGroup) screen.findViewById(R.id.ll_container_graphic_detail);
        android.view.View page = pages.getChildAt(pages.getChildCount() - 1);
        while (!(page instanceof android.webkit.WebView)) {
            page = ((android.view.ViewGroup) page).getChildAt(0);
        }
        return shadowOf((android.webkit.WebView) page).getLastLoadedUrl();
    }

    @Test
    public void allReviewsPageListsThemAndAPullUpAddsTheNextPage() throws Exception {
        View screen = openDetail("101").getWindow().getDecorView();
        MallViews.tap(screen, "查看全部评价");
        MallViews.waitForText(screen, "评价详情");
        MallViews.waitForText(screen, "拍照清晰，物流很快");
        // The date is formatted with the app's own DateUtils, so the expected text follows that
        // pattern and the local time zone instead of being a fixed string.
        assertTrue(Screens.texts(screen).contains(shopping.util.DateUtils.formatTime(1451606400000L)));

        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(R.id.prrcv);
        // Pulls the list to load more. The wait then expects 12 rows, and the last ratings request
        // must carry page 2.
        MallViews.pull(list, false);
        Screens.waitFor(() -> list.getRefreshableView().getAdapter().getItemCount() == 12);
        assertEquals("2", backEnd.last("/product/ratings").p("page"));
        // Only rows in view are bound, so scrolling to position 11, the twelfth row, binds the
        // last row before its text is looked for.
        list.getRefreshableView().scrollToPosition(11);
        MallViews.waitForText(screen, "值得购买");
    }

    @Test
    public void productWithoutReviewsSaysSo() throws Exception {
        View screen = openDetail("102").getWindow().getDecorView();
        MallViews.waitForText(screen, "暂无评价");
        // find returns null when no shown TextView carries the text.
        assertNull(MallViews.find(screen, "拍照清晰，物流很快"));
    }

    @Test
    public void addToCartAsksAGuestToLogInThenSendsTheChosenSkuQuantityAndFullPayment() throws Exception {
        ShoppingCacheActivity host = openDetail("101");
        View screen = host.getWindow().getDecorView();
        MallViews.waitForText(screen, "首付￥268.80");
        MallViews.tap(screen, "加入购物车");
        // A guest who taps 加入购物车 gets the login prompt instead of the purchase dialog.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，去登录？"));
        ShadowDialog.getLatestDialog().dismiss();

        State.User user = Screens.signIn(backEnd, "13800000001");
        MallViews.tap(screen, "加入购物车");
        View dialog = purchaseDialog(host);
        assertTrue(Screens.texts(dialog).containsAll(Arrays.asList("华为 P9 手机", "￥2688.00", "库存：30", "3G+32G", "4G+64G")));
        // 金色 becomes selected, but 4G+64G has no stock, so tapping it only raises the 库存为0 toast.
        MallViews.tap(dialog, "金色");
        assertTrue(MallViews.find(dialog, "金色").isSelected());
        MallViews.tap(dialog, "4G+64G");
        assertEquals("库存为0", ShadowToast.getTextOfLatestToast());
        // add raises the quantity from 1 to 2, and cb_hold_pay switches to full payment, which is
        // why instalments and shoufu go out as 0.
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.cb_hold_pay).performClick();
        // The call count is taken before 确定 so that callAfter only matches a /cart/add made after
        // this point.
        int before = backEnd.calls.size();
        MallViews.tap(dialog, "确定");

        BackEnd.Call add = MallViews.callAfter(backEnd, before, "/cart/add");
        // pid carries the SKU chosen in the dialog, not the bare product id 101.
        assertEquals("101.1", add.p("pid"));
        assertEquals("2", add.p("quantity"));
        assertEquals("0", add.p("instalments"));
        assertEquals("0", add.p("shoufu"));
        assertEquals("7", add.p("loan_id"));
        assertEquals(user.tourToken, add.p("tour_token"));
        Screens.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyNowDialogShowsTheMonthlyAmountOfPeriodAndQuantityThenOpensTheOrder() throws Exception {
        Screens.signIn(backEnd, "13800000002");
        ShoppingCacheActivity host = openDetail("102");
        View screen = host.getWindow().getDecorView();
        MallViews.waitForText(screen, "首付￥199.90");
        MallViews.tap(screen, "立即购买");
        View dialog = purchaseDialog(host);
        // Six periods are preselected, showing 310.52 X 6期.
        assertTrue(Screens.texts(dialog).containsAll(Arrays.asList("3期", "6期", "12期", "￥199.90", "310.52 X 6期")));
        assertTrue(MallViews.find(dialog, "6期").isSelected() && !MallViews.find(dialog, "3期").isSelected());

        MallViews.tap(dialog, "12期");
        // Twelve periods give 160.24 a month for one item. After add the quantity is 2, so the
        // down payment doubles from 199.90 to 399.80 and the monthly amount from 160.24 to 320.48.
        assertTrue(Screens.texts(dialog).contains("160.24 X 12期"));
        dialog.findViewById(R.id.add).performClick();
        assertTrue(Screens.texts(dialog).containsAll(Arrays.asList("2", "￥399.80", "320.48 X 12期")));

        MallViews.tap(dialog, "确定");
        // idleFor 300 ms runs the delayed work the tap posted, so the dialog closes and the
        // OrderConfirmationFragment transaction has committed before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(OrderConfirmationFragment.TAG).isAdded());
    }

    @Test
    public void buyNowAndServiceNeedALoginAndABoundPhone() throws Exception {
        ShoppingCacheActivity host = openDetail("102");
        View screen = host.getWindow().getDecorView();
        MallViews.waitForText(screen, "首付￥199.90");
        MallViews.tap(screen, "立即购买");
        // 立即购买 from a guest shows the same login prompt as 加入购物车.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，去登录？"));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.signIn(backEnd, "13800000003");
        // With the username preference empty, 客服 asks for a phone number to be bound instead of
        // opening the chat.
        PreferenceUtils.putString(host, "username", "");
        MallViews.tap(screen, "客服");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未绑定手机号码，去绑定？"));
        ShadowDialog.getLatestDialog().dismiss();

        PreferenceUtils.putString(host, "username", "13800000003");
        MallViews.tap(screen, "客服");
        // Once a username is set, 客服 starts the help-desk LoginActivity with img_selected 3 and a
        // mytrack extra whose text names the product and its price.
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(easemob.helpdeskdemo.ui.LoginActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(3, chat.getIntExtra("img_selected", 0));
        assertEquals("我正在看： 小米5 手机 1999.00", chat.getSerializableExtra("mytrack").toString());
    }

    @Test
    public void quantityOfTheDetailStaysAtLeastOneAndIsTheDialogsFirstQuantity() throws Exception {
        Screens.signIn(backEnd, "13800000004");
        ShoppingCacheActivity host = openDetail("102");
        View screen = host.getWindow().getDecorView();
        MallViews.waitForText(screen, "首付￥199.90");
        // At quantity 1 the cut-down button is refused with a toast. Two adds and one cut then
        // leave 2.
        screen.findViewById(R.id.iv_cut_down).performClick();
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_add).performClick();
        screen.findViewById(R.id.iv_add).performClick();
        screen.findViewById(R.id.iv_cut_down).performClick();
        assertEquals("2", ((android.widget.TextView) screen.findViewById(R.id.tv_goods_number)).getText().toString());
        MallViews.tap(screen, "立即购买");
        // The detail's quantity of 2 carries into the dialog, giving 2 × 199.90 = 399.80.
        assertTrue(Screens.texts(purchaseDialog(host)).containsAll(Arrays.asList("2", "￥399.80")));
    }

    /** The purchase dialog the detail has opened. */
    private static View purchaseDialog(ShoppingCacheActivity host) throws Exception {
        // Idling runs the fragment transaction that shows the dialog. Without it,
        // findFragmentByTag may return null and the cast call below fails.
        shadowOf(Looper.getMainLooper()).idle();
        GoodsDetailDialogFragment f = (GoodsDetailDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(GoodsDetailDialogFragment.TAG);
        return f.getDialog().getWindow().getDecorView();
    }
}
