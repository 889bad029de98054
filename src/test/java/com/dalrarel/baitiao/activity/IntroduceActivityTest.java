/*
 * Covers two first-run overlays. One test sets the showIntroInfo preference, opens the targets tab
 * as a signed-in user, and checks that the introduction starts, clears the flag and closes on its
 * next button. The other builds StartUpFragement and lets a second of looper time pass so its
 * buttons appear. It then checks that a choice starts PublishStoryActivity, while the overlay
 * finishes only after a further 200 ms.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.BackEnd;

/** The first-time overlays: the introduction after the first profile, and the start-up overlay. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceActivityTest {

    @Test
    public void theIntroductionShowsOnceOnTheTargetsTabAfterTheFirstProfile() throws Exception {
        BackEnd backEnd = AccountSteps.start();
        Screens.signIn(backEnd, "13900000481");
        // Sets the flag so that this run shows the introduction.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "showIntroInfo", true);
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        IntroduceActivity intro = Screens.next(IntroduceActivity.class);
        // The flag is read with a default of true, so false here means the screen wrote false, not
        // that the key was missing.
        assertFalse(PreferenceUtils.getBooleanWithDefault(main, "showIntroInfo", true));
        intro.findViewById(R.id.introduce_next).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theStartUpOverlayRevealsItsButtonsAndSlidesAwayOnAChoice() throws Exception {
        StartUpFragement overlay = Robolectric.buildActivity(StartUpFragement.class).setup().get();
        ViewGroup buttons = (ViewGroup) overlay.findViewById(R.id.start_bg);
        // One second of looper time lets the overlay's delayed reveal run before the buttons are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every child of start_bg must be visible, not only the button clicked below.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertEquals(View.VISIBLE, buttons.getChildAt(i).getVisibility());
        }
        overlay.findViewById(R.id.love_btn).performClick();
        assertEquals(PublishStoryActivity.class.getName(),
                shadowOf(overlay).getNextStartedActivity().getComponent().getClassName());
        // Just after the click the overlay is still open. It finishes only once 200 ms of looper
        // time have passed.
        assertFalse(overlay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(overlay.isFinishing());
    }
}
