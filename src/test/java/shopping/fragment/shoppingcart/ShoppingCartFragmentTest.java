/*
 * Drives the shopping cart screen under Robolectric against a BackEnd that is started and signed
 * into before each test. Goods reach the cart either through the product detail screen or directly
 * through OrderRoutes. The cart is then opened the way a user reaches it, and its rows, totals,
 * toasts and next started activity are checked against the back end's recorded requests and state.
 * The helpers openCart, text and row are shared by the tests.
 */
package shopping.fragment.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.activity.CommodityListActivity;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopping.MallSteps;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.OrderState;
import standin.State;

/** The shopping cart, opened from the "me" tab's 购物车 row. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    /**
     * Post-increment hands out 13900600300 first and a higher number on each later sign-in, so
     * tests that run in the same class loader don't reuse a phone.
     */
    private static long phone = 13900600300L;

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        // The user is kept so tests can add goods for it and read its cart back through OrderState
        // by uid.
        user = MallSteps.signIn(backEnd, String.valueOf(phone++));
    }

    @Test
    public void goodsAddedOnTheirDetailAreListedInTheCart() throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ShoppingCacheActivity.class);
        detail.putExtra("type", "1");
        detail.putExtra("product_id", "102");
        // setup() runs the activity through create, start and resume before the detail screen is
        // polled.
        ShoppingCacheActivity goods = Robolectric.buildActivity(ShoppingCacheActivity.class, detail).setup().get();
        Screens.waitFor(() -> Screens.texts(goods.getWindow().getDecorView()).contains("小米5 手机"));
        goods.findViewById(R.id.tv_add_to_shopping_cart).performClick();
        // Idling the main looper lets the dialog posted by the click be shown, so getLatestDialog
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        ShoppingCacheActivity cart = openCart();
        // The cart loads its rows asynchronously, so the test polls until the row appears.
        Screens.waitFor(() -> row(cart, "小米5 手机") != null);
        assertEquals(Arrays.asList("小米5 手机", "￥1999.00", "x1", "编辑"), Screens.texts(row(cart, "小米5 手机")));
        // A freshly listed line is not checked, so the settle count stays at zero.
        assertEquals("结算(0)", text(cart, R.id.tv_settle_shopping_cart));
    }

    @Test
    public void checkAllTotalsTheCartAndALineChangesItsQuantityOrIsRemoved() throws Exception {
        OrderRoutes.addToCart(backEnd, user, "102", 1, "0", "0", "0");
        OrderRoutes.addToCart(backEnd, user, "101.1", 29, "0", "0", "0");
        ShoppingCacheActivity cart = openCart();
        Screens.waitFor(() -> row(cart, "华为 P9 手机") != null);
        // Settling with no line checked is refused with a toast rather than opening the order
        // screen.
        cart.findViewById(R.id.tv_settle_shopping_cart).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.ck_check_all_shopping_cart).performClick();
        assertEquals("结算(2)", text(cart, R.id.tv_settle_shopping_cart));
        // 1 of product 102 at 1999.00 plus 29 of 101.1 gives 79951.00, so each 101.1 costs (79951
        // − 1999) / 29 = 2688.00.
        assertEquals("总额：￥79951.00", text(cart, R.id.tv_total_price_shopping_cart));
        assertEquals("合计：￥79951.00", text(cart, R.id.tv_pay_price_shopping_cart));

        // The quantity buttons are used only after the row's edit toggle is clicked, and the same
        // sequence is repeated for each change.
        row(cart, "华为 P9 手机").findViewById(R.id.tv_edit_goods_shopping_cart).performClick();
        row(cart, "华为 P9 手机").findViewById(R.id.tv_add_shopping_cart).performClick();
        Screens.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101.1", backEnd.last("/cart/update").p("pid"));
        // Raising 101.1 to 30 gives 1999 + 30 × 2688 = 82639.00.
        Screens.waitFor(() -> "总额：￥82639.00".equals(text(cart, R.id.tv_total_price_shopping_cart)));
        row(cart, "华为 P9 手机").findViewById(R.id.tv_edit_goods_shopping_cart).performClick();
        row(cart, "华为 P9 手机").findViewById(R.id.tv_add_shopping_cart).performClick();
        // The second raise, to 31, is refused by the back end for lack of stock.
        Screens.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // a refused quantity leaves the row at the cart's own
        assertEquals("30", ((TextView) row(cart, "华为 P9 手机").findViewById(R.id.tv_goods_number_shopping_cart)).getText().toString());

        row(cart, "小米5 手机").findViewById(R.id.tv_edit_goods_shopping_cart).performClick();
        row(cart, "小米5 手机").findViewById(R.id.tv_remove_shopping_cart).performClick();
        Screens.waitFor(() -> row(cart, "小米5 手机") == null && row(cart, "华为 P9 手机") != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With product 102 removed, only 30 × 2688 = 80640.00 remains.
        assertEquals("总额：￥80640.00", text(cart, R.id.tv_total_price_shopping_cart));
        // The back end's own cart must also have dropped to one line.
        assertEquals(1, OrderState.of(backEnd).cart(user.uid).size());
    }

    @Test
    public void theCartIsEmptied() throws Exception {
        OrderRoutes.addToCart(backEnd, user, "102", 1, "0", "0", "0");
        ShoppingCacheActivity cart = openCart();
        Screens.waitFor(() -> row(cart, "小米5 手机") != null);
        cart.findViewById(R.id.tv_empty_cart_shopping_cart).performClick();
        Screens.waitFor(() -> "购物车已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cart.findViewById(R.id.rl_empty).isShown());
        assertTrue(OrderState.of(backEnd).cart(user.uid).isEmpty());
    }

    @Test
    public void theCheckedLinesAreSettledOnTheOrderConfirmation() throws Exception {
        OrderRoutes.addToCart(backEnd, user, "102", 1, "6", "199.90", "7");
        OrderRoutes.addToCart(backEnd, user, "105", 1, "0", "0", "0");
        ShoppingCacheActivity cart = openCart();
        Screens.waitFor(() -> row(cart, "小米5 手机") != null);
        // Only the 102 row is checked, so the settle count and the pay total leave out product
        // 105.
        row(cart, "小米5 手机").findViewById(R.id.ck_goods_shopping_cart).performClick();
        assertEquals("结算(1)", text(cart, R.id.tv_settle_shopping_cart));
        assertEquals("合计：￥1999.00", text(cart, R.id.tv_pay_price_shopping_cart));

        cart.findViewById(R.id.tv_settle_shopping_cart).performClick();
        // getNextStartedActivity returns the Intent that the settle click started.
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), settle.getComponent().getClassName());
        // The checked lines travel as a JSON string in the "list" extra; the unchecked 105 must be
        // absent from it.
        assertTrue(settle.getStringExtra("list").contains("\"product_id\":\"102\""));
        assertTrue(!settle.getStringExtra("list").contains("\"105\""));
    }

    /** The cart as the "me" tab's row opens it. */
    static ShoppingCacheActivity openCart() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_sixth).performClick();
        // Idling lets the tab switch finish, so the cart row exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_shoppingCart_view).performClick();
        // Screens.next is given the activity class that the row click is expected to start.
        return Screens.next(ShoppingCacheActivity.class);
    }

    /**
     * Reads the current text of a TextView on the cart screen, such as the settle button or a
     * total.
     */
    private static String text(ShoppingCacheActivity cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** The shown cart row of the product, or null. */
    private static View row(ShoppingCacheActivity cart, String name) {
        RecyclerView list = ((PullToRefreshRecyclerView) cart.findViewById(R.id.prrcv)).getRefreshableView();
        // An empty cart hides the list, so null here lets waitFor conditions treat that case as
        // having no row.
        if (!list.isShown()) {
            return null;
        }
        // Only the RecyclerView's attached children are scanned, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name_shopping_cart)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
