package com.dalrarel.baitiao.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.BackEnd;

/** Steps of the targets tests: the targets tab of the main screen, finding shown texts, answering
 *  the app's prompt dialogs. */
public final class TargetSteps {

    private TargetSteps() {
    }

    /** A phone number no user of the stand-in has yet. */
    public static String newPhone(BackEnd backEnd) {
        long phone = 13700010000L;
        while (backEnd.state.users.containsKey(String.valueOf(phone))) {
            phone++;
        }
        return String.valueOf(phone);
    }

    /** The main screen opened last by openTargetsTab. */
    public static ActivityController<ShoppingMainActivity> mainScreen;

    /** Opens the main screen and its targets tab, and waits for the tab's answer. */
    public static View openTargetsTab() throws Exception {
        mainScreen = Robolectric.buildActivity(ShoppingMainActivity.class).setup();
        ShoppingMainActivity main = mainScreen.get();
        main.findViewById(R.id.tab_fourth).performClick();
        final View screen = main.getWindow().getDecorView();
        Screens.waitFor(() -> screen.findViewById(R.id.target_top_view) != null
                && screen.findViewById(R.id.viewpager) != null);
        return screen;
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife's click
     *  listeners take one tap at a time until then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the view shows the text. */
    public static void waitForText(final View root, final String text) throws Exception {
        Screens.waitFor(() -> Screens.texts(root).contains(text));
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The target row (its top_view) showing the title. */
    public static View row(View root, String title) {
        View v = find(root, title);
        while (v.getId() != R.id.top_view) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits for the next screen the app starts and answers its intent, without creating it. */
    public static Intent nextIntent() throws Exception {
        final Intent[] started = new Intent[1];
        Screens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0];
    }

    /** Drags the ruler by this many ticks (to higher values when positive). */
    public static void dragRuler(View ruler, int ticks) {
        float spacing = 10 * ruler.getResources().getDisplayMetrics().density;
        float x = ruler.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - ticks * spacing, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - ticks * spacing, 10, 0));
    }

    /** The view of the dialog shown last. */
    public static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the dialog shown last. */
    public static java.util.List<String> dialogTexts() {
        return Screens.texts(dialogRoot());
    }

    /** Taps a button (ok_btn, cancel_btn) of the prompt dialog shown last. */
    public static void tapDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
    }
}
