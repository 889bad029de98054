package com.dalrarel.baitiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dalrarel.baitiao.activity.GuideActivity;
import com.dalrarel.baitiao.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import standin.BackEnd;

/**
 * The README's start command: starts the back-end stand-in, launches the launcher screen as a new
 * user would, lets the splash finish, follows the app to the screen it reaches, prints it and saves a
 * picture of it to target/start.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        BackEnd.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity guide = Screens.next(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.start_btn).performClick();
        final ShoppingMainActivity main = Screens.next(ShoppingMainActivity.class);
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("精选"));
        System.out.println("screen: " + main.getClass().getName());
        System.out.println("texts: " + Screens.texts(main.getWindow().getDecorView()));
        File png = new File("target/start.png");
        Screens.savePng(main, png);
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
