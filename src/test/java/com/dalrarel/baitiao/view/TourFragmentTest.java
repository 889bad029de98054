/*
 * Drives the tour tab of the main screen against the BackEnd, checking category paging and a
 * route's voice guide. The first test pages through a category with ibt_next, then switches
 * category both through the popup's list and through the popup's own wedding button, reading
 * tv_sel, tv_city and the ll_circles page dots after each step. The second test waits for a
 * route's guide file to be written to external storage, then taps the page's voice button to start
 * and to stop playback.
 */
package com.dalrarel.baitiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.TourPages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class TourFragmentTest {

    private ShoppingMainActivity main;

    @Before
    public void openTheTourTab() throws Exception {
        // Starts the BackEnd before the tab opens, so the tab's first requests find it running.
        BackEnd.start();
        main = TourPages.openTourTab();
    }

    private String city() {
        return ((TextView) main.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void theTabShowsTheFirstCategoryPageByPageAndThePopupSwitchesCategory() throws Exception {
        assertEquals("旅拍", ((TextView) main.findViewById(R.id.tv_sel)).getText().toString());
        assertEquals("三亚", city());
        // Each page of the category has one dot: two for 旅拍 here, and one for 蜜月 further down.
        assertEquals(2, ((android.view.ViewGroup) main.findViewById(R.id.ll_circles)).getChildCount());
        main.findViewById(R.id.ibt_next).performClick();
        // Idling the main looper runs the page change the click posted, before the pager's current
        // item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("大理", city());

        main.findViewById(R.id.ll_pop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView categories = (ListView) popup.getContentView().findViewById(R.id.pp_list);
        assertTrue(Screens.texts(categories).containsAll(Arrays.asList("旅拍", "蜜月", "婚礼")));
        // Position 1 of the popup list is the second category, 蜜月. The wait then holds until that
        // category's first route title has been drawn, which means its data has come back.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("马尔代夫蜜月7日游"));
        assertFalse(popup.isShowing());
        assertEquals("蜜月", ((TextView) main.findViewById(R.id.tv_sel)).getText().toString());
        assertEquals("马尔代夫", city());
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.ll_circles)).getChildCount());

        // the popup's own 婚礼 button switches too
        main.findViewById(R.id.ll_pop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // There is no idle here, because the asserts below expect the popup to close and the
        // category to change within the click itself.
        again.getContentView().findViewById(R.id.tv_pop_wedding).performClick();
        assertFalse(again.isShowing());
        assertEquals("婚礼", ((TextView) main.findViewById(R.id.tv_sel)).getText().toString());
        assertEquals("巴厘岛", city());
    }

    @Test
    public void aRoutesVoiceGuideIsDownloadedAndATapPlaysOrStopsIt() throws Exception {
        final File voice = new File(Environment.getExternalStorageDirectory(), "travelvoice/701.mp3");
        // File.length is 0 while the file is missing, so this waits until the whole 2048-byte
        // guide has been written.
        Screens.waitFor(() -> voice.length() == 2048);
        View page = ((ViewPager) main.findViewById(R.id.viewpager)).getChildAt(0);
        final ImageView icon = (ImageView) page.findViewById(R.id.iv_voice);
        final View voiceButton = page.findViewById(R.id.ll_voice);
        // a tap plays once the downloaded guide is prepared
        Screens.waitFor(() -> {
            voiceButton.performClick();
            return icon.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) icon.getDrawable()).isRunning();
        });
        page.findViewById(R.id.ll_voice).performClick();
        // A second tap stops playback, and the icon then no longer holds the animated drawable.
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
    }
}
