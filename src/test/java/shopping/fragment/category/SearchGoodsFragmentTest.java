/*
 * Robolectric tests of the goods search page, reached from the mall tab's search icon or by
 * starting ShoppingCacheActivity directly. Each test starts a fresh BackEnd, drives the real views
 * through typing, Enter presses, taps and pulls, and then checks two things: the request
 * parameters the back end recorded and the history string kept in Prefs. The history is
 * '#'-terminated and newest first, and a delete or clear rewrites it in place. One test routes
 * HTTP through a local socket that drops every connection, to show that a failed pull-up does not
 * advance the page number.
 */
package shopping.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import shopping.util.Prefs;
import standin.BackEnd;

/** Searching goods: the mall tab's search icon, hot keywords, typed keywords, the history and the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsFragmentTest {

    /**
     * Recorder of every request the app makes; tests read parameters back through
     * last(path).p(name) and count requests through calls.
     */
    private BackEnd backEnd;

    /**
     * Runs before each test so no recorded call or served data leaks from one test into the next.
     */
    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
    }

    /** The search page as the mall tab's search icon opens it. */
    private ShoppingCacheActivity openSearch() {
        // Builds the intent by hand so a test can open the search page without going through the
        // mall tab first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCacheActivity.class);
        intent.putExtra("type", "7");
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and attached when this returns.
        return Robolectric.buildActivity(ShoppingCacheActivity.class, intent).setup().get();
    }

    /**
     * Enters a keyword the way the keyboard would, by setting the text and pressing Enter in the
     * search box.
     */
    private static void typeAndEnter(View screen, String text) {
        EditText box = (EditText) screen.findViewById(R.id.et_search_goods_name);
        box.setText(text);
        // Both the down and the up event are sent, as a real key press would send them; the
        // listener may act on either one.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs the main-thread work the key press posted, so the search has started by the time
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotKeywordFromTheMallTabSearchesAndIsKeptInTheHistory() throws Exception {
        // Starts from the shopping main screen so the icon's real click handler opens the search
        // page.
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        // Screens.next returns the next activity of that class the main screen started, already
        // set up.
        ShoppingCacheActivity host = Screens.next(ShoppingCacheActivity.class);
        View screen = host.getWindow().getDecorView();

        // Tapping the hot keyword "华为" must run a search with it; waiting for a matching product
        // proves the results arrived.
        MallViews.tap(screen, "华为");
        MallViews.waitForText(screen, "华为 P9 手机");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("华为", "华为 平板 M2")));
        // The keyword travels to /product/list as the "key" parameter.
        assertEquals("华为", backEnd.last("/product/list").p("key"));

        // Going back from the results returns to the keyword page, which now lists the search in
        // its history.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> texts = Screens.texts(screen);
        // The three texts that follow the history header must be the header itself, the single
        // keyword just searched, and the clear button, in that order.
        assertEquals(Arrays.asList("历史搜索", "华为", "清除历史记录"),
                texts.subList(texts.indexOf("历史搜索"), texts.indexOf("历史搜索") + 3));
    }

    @Test
    public void typedKeywordSearchesAndAResultOpensItsDetail() throws Exception {
        // Opens the search page directly, without going through the mall tab.
        View screen = openSearch().getWindow().getDecorView();
        typeAndEnter(screen, "电视");
        MallViews.tap(screen, "海尔 55英寸 电视");

        ShoppingCacheActivity detail = Screens.next(ShoppingCacheActivity.class);
        MallViews.waitForText(detail.getWindow().getDecorView(), "海尔 55英寸 电视");
        // The detail page loads its product by id; the TV result tapped here has id 108.
        assertEquals("108", backEnd.last("/product").p("id"));
    }

    @Test
    public void emptyKeywordIsRefusedAndAKeywordWithoutGoodsShowsNoneFound() throws Exception {
        View screen = openSearch().getWindow().getDecorView();
        // Waits for the hot keywords to load first, so that request is already counted before
        // calls is read.
        MallViews.waitForText(screen, "笔记本");
        // Call count before the empty search; it must not grow.
        int calls = backEnd.calls.size();
        typeAndEnter(screen, "");
        // An empty keyword is refused with an error on the box itself, not with a toast.
        assertEquals("不能为空", ((EditText) screen.findViewById(R.id.et_search_goods_name)).getError().toString());
        // No request may be sent for the refused keyword.
        assertEquals(calls, backEnd.calls.size());

        // A keyword with no goods shows the none-found text in place of a list.
        typeAndEnter(screen, "洗衣机");
        MallViews.waitForText(screen, "没有找到相关商品");
        typeAndEnter(screen, "冰箱");
        MallViews.waitForText(screen, "海尔 对开门 冰箱");
        // A later search that does find goods must remove the none-found text.
        assertNull(MallViews.find(screen, "没有找到相关商品"));
        // Both successful keywords are saved newest first, each followed by '#'. Searching 洗衣机 and
        // then 冰箱 gives "冰箱#洗衣机#".
        assertEquals("冰箱#洗衣机#", Prefs.getPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aPullUpWhoseConnectionDropsIsAskedForAgainByTheNextPullUp() throws Exception {
        View screen = openSearch().getWindow().getDecorView();
        typeAndEnter(screen, "手机");
        MallViews.waitForText(screen, "华为 P9 手机");
        final View list = screen.findViewById(R.id.prrcv_search_goods_result);
        // Port 0 picks any free port, and the backlog of 1 binds the socket to the loopback
        // address only; try-with-resources closes it before the retries below.
        try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // accept fails after 20 seconds rather than blocking the test forever if the pull-up
            // never sends its request.
            dropping.setSoTimeout(20000);
            // Points the http.proxyPort system property at the dropping socket, so requests that
            // follow the proxy settings reach it instead of the back end.
            System.setProperty("http.proxyPort", String.valueOf(dropping.getLocalPort()));
            // A pull-up on the result list (false selects pull-up rather than pull-down) asks for
            // the next page of results.
            MallViews.pull(list, false);
            // drops every connection (an image load may come first) until the pull-up's own
            String request;
            // Reads only the request line and then closes the socket without answering. A
            // connection that sends nothing yields null and is dropped too.
            do {
                try (Socket s = dropping.accept()) {
                    request = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                }
            } while (request == null || !request.contains("/product/list"));
        } finally {
            // Runs even when accept times out, so the retries below are served rather than
            // dropped.
            BackEnd.start();
        }
        // Only calls recorded after this point count as the retried pull-up.
        final int from = backEnd.calls.size();
        // Keeps pulling until a /product/list request shows up, because pulls made before the list
        // has recovered from the failure may send nothing.
        Screens.waitFor(() -> {
            MallViews.pull(list, false);
            return backEnd.calls.stream().skip(from).anyMatch(c -> c.path.endsWith("/product/list"));
        });
        // The retry asks for the same page as the dropped pull-up. The search itself loaded page 1
        // and the failed pull asked for page 2, so the next pull asks for page 2 again rather than
        // 3.
        assertEquals("2", MallViews.callAfter(backEnd, from, "/product/list").p("page"));
    }

    @Test
    public void historyKeywordIsDeletedAloneAndTheHistoryCleared() throws Exception {
        // Seeds two history keywords before the page opens, so it shows them at once.
        Prefs.putPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, "手机#华为手机#", RuntimeEnvironment.getApplication());
        View screen = openSearch().getWindow().getDecorView();
        // Starts from the parent of the "手机" text and climbs up to the row that holds that
        // keyword's delete button.
        View row = (View) MallViews.waitForText(screen, "手机").getParent();
        // Stops at the first ancestor that holds the other keyword, the clear button or a delete
        // button, so the climb never goes past the keyword's own row.
        while (MallViews.find(row, "华为手机") == null && MallViews.find(row, "清除历史记录") == null
                && row.findViewById(R.id.dele) == null) {
            row = (View) row.getParent();
        }
        // Deletes only "手机"; "华为手机" contains that text but must survive.
        row.findViewById(R.id.dele).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved history loses exactly the deleted entry and its '#'.
        assertEquals("华为手机#", Prefs.getPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, RuntimeEnvironment.getApplication()));
        assertTrue(Screens.texts(screen).contains("华为手机"));

        MallViews.tap(screen, "清除历史记录");
        // Clearing the history hides the whole history section, including its header.
        assertFalse(Screens.texts(screen).contains("历史搜索"));
        // Clearing removes the stored key entirely rather than saving an empty string.
        assertNull(Prefs.getPref(SearchGoodsFragment.KEY_SEARCH_HISTORY, RuntimeEnvironment.getApplication()));
    }
}
