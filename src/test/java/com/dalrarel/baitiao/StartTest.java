/*
 * Robolectric tests of how the app starts and of its main screen. Each test starts the BackEnd
 * with server version "1.0.0" and no update text. The launch tests build SplashActivity, run five
 * seconds of the main looper's clock and follow the screens it starts. A first run shows the
 * guide, whose button opens ShoppingMainActivity. A later run goes straight to the main screen and
 * offers no update for the same version, while a newer server version brings up a PromptDialog.
 * The remaining tests build the main screen directly, clicking each bottom tab and pressing back
 * twice.
 */
package com.dalrarel.baitiao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dalrarel.baitiao.activity.GuideActivity;
import com.dalrarel.baitiao.activity.SplashActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start();
        // Set before any launch because the launch asks the BackEnd for its version; a test that
        // wants an update offer overwrites both values first, as
        // aNewerServerVersionIsOfferedAsAnUpdate does with "1.0.1".
        backEnd.state.serverVersion = "1.0.0";
        backEnd.state.updateContent = "";
    }

    private void launch() {
        // setup() runs the splash through create, start and resume, as the system would on launch.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock by five seconds, so tasks the splash posted with a
        // delay up to that run before the next screen is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void firstRunShowsTheGuideWhoseButtonOpensTheMainScreen() throws Exception {
        // No isFirstIn value is stored, so this run counts as the first and the splash hands over
        // to the guide.
        launch();
        GuideActivity guide = Screens.next(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        // Paging to index 2, the third page, comes before the click on start_btn; the idle lets
        // the page change settle first.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.start_btn).performClick();

        final ShoppingMainActivity main = Screens.next(ShoppingMainActivity.class);
        // The category labels appear only after the main screen has loaded them, so the test waits
        // before checking all four.
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("手机数码"));
        assertTrue(Screens.texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("精选", "手机数码", "电脑办公", "家用电器")));
        // The default true is returned only when the key is missing, so false shows the guide
        // stored isFirstIn as false.
        assertFalse(PreferenceUtils.getBooleanWithDefault(main, "isFirstIn", true));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreenAndOffersNoUpdateOfTheSameVersion() throws Exception {
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstIn", false);
        launch();
        final ShoppingMainActivity main = Screens.next(ShoppingMainActivity.class);
        // The version answer and the screen's content arrive separately; both must be in before
        // checking that no offer appeared.
        Screens.waitFor(() -> backEnd.last("api-version-check") != null
                && Screens.texts(main.getWindow().getDecorView()).contains("精选"));
        // One more idle runs anything the version answer posted, so a dialog shown late would
        // still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog());
    }

    /** The shown PromptDialog (the update offer), or null. */
    private static Dialog updateDialog() {
        // Only a PromptDialog counts; other dialogs shown during the test are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aNewerServerVersionIsOfferedAsAnUpdate() throws Exception {
        backEnd.state.serverVersion = "1.0.1";
        // The "##" in the update text must be shown as a line break, giving "修复问题\n提升速度" in the
        // dialog.
        backEnd.state.updateContent = "修复问题##提升速度";
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstIn", false);
        launch();
        Screens.next(ShoppingMainActivity.class);
        Screens.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("修复问题\n提升速度", "立即更新")));
    }

    @Test
    public void everyBottomTabShowsItsScreen() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        int[] tabs = {R.id.tab_category, R.id.tab_tour, R.id.tab_fourth, R.id.tab_fifth, R.id.tab_sixth,
                R.id.tab_first, R.id.tab_second, R.id.tab_shopping};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only visible fragments in id_contents count; a second one in the same pass fails
                // as two tabs shown at once.
                if (f.getId() == R.id.id_contents && f.isVisible()) {
                    assertNull("two tabs shown at once", shown);
                    shown = f;
                }
            }
            // The failure message is the tab's resource entry name, such as "tab_tour", naming the
            // tab that showed nothing.
            assertNotNull(main.getResources().getResourceEntryName(tab), shown);
        }
    }

    @Test
    public void aSecondBackPressWithinTheIntervalLeavesTheApp() throws Exception {
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press only arms the exit; the activity must not finish yet.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // No clock time passes between the presses, so the second falls within the interval and
        // finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
